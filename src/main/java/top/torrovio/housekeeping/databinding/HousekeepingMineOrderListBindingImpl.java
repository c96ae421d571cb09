/*
 * Implements the order list binding. A static table places page_tab, smart_layout and recycle_view
 * in slots 1 to 3 of a four-slot array, and slot 0 holds the ConstraintLayout root kept as
 * mboundView0. The constructor maps the views, tags the root and marks the binding dirty. The
 * setter stores the model only, and executeBindings just resets the dirty word.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingMineOrderListBindingImpl extends HousekeepingMineOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so three ids need four slots in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_tab, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // lifecycle variable to keep track of pending rebinds.
    private long mDirtyFlags = -1L;

    public HousekeepingMineOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HousekeepingMineOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 3 goes to
        // recycleView before slot 2 goes to smartLayout. Swapping them would throw
        // ClassCastException on the casts.
        super(bindingComponent, root, 0
                , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending until executeBindings writes 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.orderViewModel is accepted; other ids return false, and a non-null value of
        // another type fails the cast.
        if (BR.orderViewModel == variableId) {
            setOrderViewModel((top.torrovio.housekeeping.viewmodel.MineOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable top.torrovio.housekeeping.viewmodel.MineOrdersViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
