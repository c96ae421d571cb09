/*
 * Completes the rental binding: the view tree is mapped into an array, and each slot is cast into
 * the parent's fields. A dirty flag is kept under a lock. invalidateAll sets the flag and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. No
 * expression is bound here, so running the bindings changes no view, and setting the view model
 * only stores it.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterRentalBindingImpl extends RentalandsalescenterRentalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example, R.id.del lands in bindings[9] and becomes the del button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.status_line, 3);
        sViewsWithIds.put(R.id.base_info_header, 4);
        sViewsWithIds.put(R.id.base_info, 5);
        sViewsWithIds.put(R.id.base_info_footer, 6);
        sViewsWithIds.put(R.id.base_info_com_footer, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.del, 9);
        sViewsWithIds.put(R.id.publish, 10);
    }

    public RentalandsalescenterRentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root plus the ten ids above; mapBindings fills the array by walking
        // the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalandsalescenterRentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoView) bindings[5]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoComFooterView) bindings[7]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoFooterView) bindings[6]
            , (top.torrovio.rentalandsalescenter.widget.BaseInfoHeaderView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the root's layout tag after mapping, then setRootTag records this binding on root
        // so it can be found from the view later.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, replacing the all-ones initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; requestRebind then schedules the pending
                // bindings to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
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
        // Accepts only the rentalViewModel id; a value of another class throws ClassCastException,
        // while null is stored as null.
        if (BR.rentalViewModel == variableId) {
            setRentalViewModel((top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRentalViewModel(@Nullable top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel RentalViewModel) {
        // Stores the model without notifying listeners or requesting a rebind.
        this.mRentalViewModel = RentalViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, so hasPendingBindings returns false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
