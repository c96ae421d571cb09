/*
 * Binds layout neighbor_my_moment to a MyMomentViewModel, yet no view reads the model.
 * Construction maps the RecyclerView by its id and the SmartRefreshLayout root by its binding tag,
 * then requests one pass. executeBindings only resets mDirtyFlags, and setMyMomentFragmentVM
 * neither marks the binding dirty nor requests a rebind.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

public class NeighborMyMomentBindingImpl extends NeighborMyMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expression, so mapBindings places it in slot 1; slot 0
        // is the root.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public NeighborMyMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NeighborMyMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1. No logic tests it, so the resulting pass only resets the flags to
                // 0 and hasPendingBindings turns false.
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
        if (BR.MyMomentFragmentVM == variableId) {
            setMyMomentFragmentVM((top.torrovio.neighbor.viewmodel.MyMomentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyMomentFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MyMomentViewModel MyMomentFragmentVM) {
        // Stores the reference for the getter only; no view depends on it, so nothing is
        // scheduled.
        this.mMyMomentFragmentVM = MyMomentFragmentVM;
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
        flag 0 (0x1L): MyMomentFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
