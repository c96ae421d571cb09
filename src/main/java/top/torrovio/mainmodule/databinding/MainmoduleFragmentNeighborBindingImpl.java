/*
 * Binds the neighbor fragment layout. The constructor finds the views listed in sViewsWithIds,
 * hands them to the parent's fields, tags the root and marks everything dirty. mDirtyFlags,
 * guarded by synchronized(this), records pending work. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

public class MainmoduleFragmentNeighborBindingImpl extends MainmoduleFragmentNeighborBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root FrameLayout, so the
     * ids use slots 1 to 9 and mapBindings is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainmodule_title, 1);
        sViewsWithIds.put(R.id.mainmodule_view, 2);
        sViewsWithIds.put(R.id.topic, 3);
        sViewsWithIds.put(R.id.mainmodule_topic_name, 4);
        sViewsWithIds.put(R.id.mainmodule_choose_topic, 5);
        sViewsWithIds.put(R.id.mainmodule_imageview, 6);
        sViewsWithIds.put(R.id.smart_layout, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.neighbor_add, 9);
    }

    public MainmoduleFragmentNeighborBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainmoduleFragmentNeighborBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, R.id.mainmodule_choose_topic sits in slot 5 yet is the first view argument, and
        // R.id.topic in slot 3 is the last.
        super(bindingComponent, root, 0 /*_all*/, (TextView) bindings[5], (ImageView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[9],
                (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[7], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups for that view return
        // this instance.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the neighborViewModel id. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (BR.neighborViewModel == variableId) {
            setNeighborViewModel(((NeighborViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNeighborViewModel(@Nullable NeighborViewModel NeighborViewModel) {
        // Only stores the model. executeBindings reads no view model, so setting it changes no
        // view.
        this.mNeighborViewModel = NeighborViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change can mark it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
