/*
 * Concrete binding for neighbor_attention, whose root view is itself the RecyclerView. The
 * constructor maps the views, clears and registers the root, marks everything dirty and asks for a
 * rebind. That rebind runs executeBindings, which only clears the dirty flags because the layout
 * binds no expressions.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.viewmodel.AttentionViewModel;

public class NeighborAttentionBindingImpl extends NeighborAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts nonzero so hasPendingBindings is true before the first executeBindings; every access
     * takes the instance lock.
     */
    private long mDirtyFlags = -1L;
    public NeighborAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 is the root view, so no id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NeighborAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // Removes the plain tag that mapBindings used to find the view.
        this.attentionRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        if (BR.AttentionFragmentVM == variableId) {
            setAttentionFragmentVM((AttentionViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested.
     */
    public void setAttentionFragmentVM(@Nullable AttentionViewModel AttentionFragmentVM) {
        this.mAttentionFragmentVM = AttentionFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
