/*
 * Binds layout neighbor_person to a PersonViewModel without using the model in any view. The
 * constructor maps seven id-only views plus the FrameLayout root into typed fields and requests
 * one pass. executeBindings only resets mDirtyFlags, and setting the model stores the reference
 * without scheduling anything. onFieldChange has no observed fields and returns false.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

public class NeighborPersonBindingImpl extends NeighborPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id-only view gets a fixed slot, 1 through 7; slot 0 is the tagged root, giving the
        // 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.collapse, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NeighborPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NeighborPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no LiveData or observable is registered. The casts follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[7]
            );
        // The root is kept only to clear its binding tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which nothing tests, so the next pass just clears the flags.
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
        boolean variableSet = true;
        if (BR.PersonFragmentVM == variableId) {
            setPersonFragmentVM((top.torrovio.neighbor.viewmodel.PersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.PersonViewModel PersonFragmentVM) {
        // Stores the reference for getPersonFragmentVM only; no dirty bit is set and no rebind is
        // requested.
        this.mPersonFragmentVM = PersonFragmentVM;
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
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PersonFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
