/*
 * Concrete binding for the center layout. The static table gives each view id a slot, mapBindings
 * walks the root to fill an 11-element array, and the private constructor casts those slots into
 * the superclass fields. One dirty-flag word tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. No expression in this class reads the view
 * model, so setting it updates no view.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterCenterBindingImpl extends RentalandsalescenterCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // R.id.area goes to slot 4, so bindings[4] becomes the area field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.fix_toolbar_back_img, 2);
        sViewsWithIds.put(R.id.input_search_text, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.filter, 7);
        sViewsWithIds.put(R.id.down_view, 8);
        sViewsWithIds.put(R.id.smart_layout, 9);
        sViewsWithIds.put(R.id.recycle_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is slot 0 for the root plus the 10 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalandsalescenterCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag inflation left on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned, so mDirtyFlags is all ones here;
        // invalidateAll replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and any nonzero value makes
                // hasPendingBindings report true.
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
        // Returns true only for the houseCenterViewModel id. An object of another class under that
        // id fails the cast with ClassCastException.
        if (BR.houseCenterViewModel == variableId) {
            setHouseCenterViewModel((top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHouseCenterViewModel(@Nullable top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel HouseCenterViewModel) {
        // Only stores the reference; it neither marks the binding dirty nor requests a rebind.
        this.mHouseCenterViewModel = HouseCenterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
