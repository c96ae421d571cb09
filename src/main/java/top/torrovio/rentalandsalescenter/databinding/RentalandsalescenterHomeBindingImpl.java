/*
 * Concrete binding for the home layout, with a NestedScrollView as its root. A static table gives
 * nine view ids slots 1 to 9, mapBindings fills a 10-element array with the root at slot 0, and
 * the private constructor casts each slot into its superclass field. invalidateAll sets one dirty
 * bit and requests a rebind, and executeBindings only clears it. The view model is stored but read
 * by no expression here.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterHomeBindingImpl extends RentalandsalescenterHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots must match the indexes cast in the private constructor. For example,
        // R.id.accesscontrol_selectview maps to 6, and bindings[6] becomes
        // accesscontrolSelectview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sales, 1);
        sViewsWithIds.put(R.id.rental, 2);
        sViewsWithIds.put(R.id.publish, 3);
        sViewsWithIds.put(R.id.mine, 4);
        sViewsWithIds.put(R.id.rentalandsalescenter_view, 5);
        sViewsWithIds.put(R.id.accesscontrol_selectview, 6);
        sViewsWithIds.put(R.id.rentalandsalescenter_view2, 7);
        sViewsWithIds.put(R.id.smart_layout, 8);
        sViewsWithIds.put(R.id.recycle_view, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public RentalandsalescenterHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root slot plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RentalandsalescenterHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which fits onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.SelectView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds its all-ones initial value here; invalidateAll narrows it to 0x2 and
        // schedules a rebind.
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
            // Any nonzero flag counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the homeViewModel id and returns false for others. A wrong object class
        // under that id throws ClassCastException.
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel HomeViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
