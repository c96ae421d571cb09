/*
 * Concrete binding for the recharge layout. A static table maps thirteen view ids to slots,
 * mapBindings walks the root and fills a fourteen-slot array, and the private constructor casts
 * each slot to its type and passes it to the parent. A dirty-flag long tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, reading no
 * variable. setVariable routes the generic data-binding entry point to the typed setter.
 */
package top.torrovio.storedvalue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;

public class StoredvalueRechargeBindingImpl extends StoredvalueRechargeBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the array indexes the private constructor reads, and slot 0 is the
        // root, so ids start at 1. Changing an entry means changing the matching cast: confirm at
        // 13, for example, becomes the SuperButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storedvalue_cardview, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.name2, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.name4, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.money_card, 7);
        sViewsWithIds.put(R.id.name5, 8);
        sViewsWithIds.put(R.id.money_recycler, 9);
        sViewsWithIds.put(R.id.storedvalue_view5, 10);
        sViewsWithIds.put(R.id.storedvalue_linearlayout, 11);
        sViewsWithIds.put(R.id.chargeMoney, 12);
        sViewsWithIds.put(R.id.confirm, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoredvalueRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoredvalueRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.allen.library.SuperButton) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag bit set here. Any non-zero value makes hasPendingBindings
                // return true until executeBindings runs.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.RechargeFragmentVM == variableId) {
            setRechargeFragmentVM((top.torrovio.storedvalue.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind; executeBindings does
     * not read it.
     */
    public void setRechargeFragmentVM(@Nullable top.torrovio.storedvalue.viewmodel.RechargeViewModel RechargeFragmentVM) {
        this.mRechargeFragmentVM = RechargeFragmentVM;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
