/*
 * Concrete binding for the bill fragment layout. A static id table tells mapBindings which array
 * slot each view goes to, and the constructor casts the 16 slots into the parent's view fields.
 * The layout binds no expressions, so the dirty flags only record that a rebind was requested, and
 * executeBindings just clears them. Setting the view model stores it without scheduling a rebind.
 */
package top.torrovio.propertypayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertypayment.BR;
import top.torrovio.propertypayment.R;

public class PropertypaymentFragmentBillBindingImpl extends PropertypaymentFragmentBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userInfo, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.propertypayment_view, 4);
        sViewsWithIds.put(R.id.propertypayment_view2, 5);
        sViewsWithIds.put(R.id.bill_content_line, 6);
        sViewsWithIds.put(R.id.propertypayment_nickname, 7);
        sViewsWithIds.put(R.id.billRecyclerView, 8);
        sViewsWithIds.put(R.id.bill_bottom, 9);
        sViewsWithIds.put(R.id.propertypayment_view3, 10);
        sViewsWithIds.put(R.id.bill_bottom_all, 11);
        sViewsWithIds.put(R.id.bill_bottom_tip, 12);
        sViewsWithIds.put(R.id.propertypayment_textview3, 13);
        sViewsWithIds.put(R.id.bill_bottom_money, 14);
        sViewsWithIds.put(R.id.bill_bottom_pay, 15);
    }

    /**
     * All bits set marks the binding dirty from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PropertypaymentFragmentBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot index, 15, plus one; mapBindings sizes its array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PropertypaymentFragmentBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            );
        // setRootTag then tags the root with this binding so DataBindingUtil.getBinding can find
        // it from the root view.
        this.collapsingAppBar.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only resets the flags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag set; any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Any other id returns false and leaves state untouched; a value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.billViewModel == variableId) {
            setBillViewModel((top.torrovio.propertypayment.viewmodel.BillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBillViewModel(@Nullable top.torrovio.propertypayment.viewmodel.BillViewModel BillViewModel) {
        this.mBillViewModel = BillViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so hasPendingBindings on
            // another thread never reads a half-written long.
            mDirtyFlags = 0;
        }
    }

}
