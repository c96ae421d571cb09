/*
 * Binds the shop-pay layout to a ShopPayViewModule, copying three String or SpannableString
 * LiveData values and one Integer LiveData value into four TextViews. The setter and the four
 * LiveData change handlers set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, re-registers observers for the affected LiveData under ids 0 to 3, and writes
 * only the views whose masks match. The Integer score is converted to text, so a missing value
 * appears as "0" rather than as empty text.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

public class IntegralShopPayBindingImpl extends IntegralShopPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.integral_cardview, 5);
        sViewsWithIds.put(R.id.integral_image, 6);
        sViewsWithIds.put(R.id.integral_textview13, 7);
        sViewsWithIds.put(R.id.countView, 8);
        sViewsWithIds.put(R.id.neighbor_confirm, 9);
        sViewsWithIds.put(R.id.integral_textview10, 10);
        sViewsWithIds.put(R.id.integral_view3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot-4 TextView that shows mPayScore, held in this class rather than in
     * IntegralShopPayBinding.
     */
    @NonNull
    private final android.widget.TextView integralPayScore;

    public IntegralShopPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots (0 to 11) from the view tree under root; every index in the
        // casts below must be below 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IntegralShopPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData ids (0 mName, 1 mPayScore, 2 mAddr, 3 mScore),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (top.torrovio.integral.widget.SpecificationCountView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.allen.library.SuperButton) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views.
        this.integralAddr.setTag(null);
        this.integralName.setTag(null);
        this.integralScore.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.integralPayScore = (android.widget.TextView) bindings[4];
        this.integralPayScore.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 alone, so the first pass writes all four
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every write mask, so all four LiveData are re-read and all four views
                // are rewritten.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false and changes nothing for any id other than BR.shopPayViewModule.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shopPayViewModule == variableId) {
            setShopPayViewModule((top.torrovio.integral.viewmodel.ShopPayViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopPayViewModule(@Nullable top.torrovio.integral.viewmodel.ShopPayViewModule ShopPayViewModule) {
        // Stored before 0x10 is set, so the next pass reads the new model. 0x10 is in every mask,
        // so every observer is moved; with null, each view gets null text and integralPayScore
        // gets "0".
        this.mShopPayViewModule = ShopPayViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shopPayViewModule);
        super.requestRebind();
    }

    /**
     * Casts object to the LiveData type that was registered under that id; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopPayViewModuleMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopPayViewModuleMPayScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeShopPayViewModuleMAddr((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeShopPayViewModuleMScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the bit and returns true so that a rebind follows; other field ids are
     * ignored. The handlers for ids 1 to 3 use bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeShopPayViewModuleMName(androidx.lifecycle.MutableLiveData<java.lang.String> ShopPayViewModuleMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopPayViewModuleMPayScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShopPayViewModuleMPayScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopPayViewModuleMAddr(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ShopPayViewModuleMAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopPayViewModuleMScore(androidx.lifecycle.MutableLiveData<java.lang.String> ShopPayViewModuleMScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the writes below leaves fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.integral.viewmodel.ShopPayViewModule shopPayViewModule = mShopPayViewModule;
        java.lang.String shopPayViewModuleMNameGetValue = null;
        java.lang.String shopPayViewModuleMScoreGetValue = null;
        java.lang.String shopPayViewModuleMPayScoreStringValueOf = null;
        android.text.SpannableString shopPayViewModuleMAddrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopPayViewModuleMName = null;
        java.lang.Integer shopPayViewModuleMPayScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> shopPayViewModuleMPayScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopPayViewModuleMScore = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> shopPayViewModuleMAddr = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is mName's bit 0x1 plus 0x10 (model replaced) and 0x20 (invalidateAll).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (shopPayViewModule != null) {
                        // read shopPayViewModule.mName
                        shopPayViewModuleMName = shopPayViewModule.mName;
                    }
                    updateLiveDataRegistration(0, shopPayViewModuleMName);


                    if (shopPayViewModuleMName != null) {
                        // read shopPayViewModule.mName.getValue()
                        shopPayViewModuleMNameGetValue = shopPayViewModuleMName.getValue();
                    }
            }
            // 0x32 selects the mPayScore group: its own bit 0x2 plus the model and invalidate
            // bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (shopPayViewModule != null) {
                        // read shopPayViewModule.mPayScore
                        shopPayViewModuleMPayScore = shopPayViewModule.mPayScore;
                    }
                    updateLiveDataRegistration(1, shopPayViewModuleMPayScore);


                    if (shopPayViewModuleMPayScore != null) {
                        // read shopPayViewModule.mPayScore.getValue()
                        shopPayViewModuleMPayScoreGetValue = shopPayViewModuleMPayScore.getValue();
                    }


                    // read String.valueOf(shopPayViewModule.mPayScore.getValue())
                    shopPayViewModuleMPayScoreStringValueOf = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(shopPayViewModuleMPayScoreGetValue));
            }
            // 0x34 selects the mAddr group.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (shopPayViewModule != null) {
                        // read shopPayViewModule.mAddr
                        shopPayViewModuleMAddr = shopPayViewModule.mAddr;
                    }
                    updateLiveDataRegistration(2, shopPayViewModuleMAddr);


                    if (shopPayViewModuleMAddr != null) {
                        // read shopPayViewModule.mAddr.getValue()
                        shopPayViewModuleMAddrGetValue = shopPayViewModuleMAddr.getValue();
                    }
            }
            // 0x38 selects the mScore group.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (shopPayViewModule != null) {
                        // read shopPayViewModule.mScore
                        shopPayViewModuleMScore = shopPayViewModule.mScore;
                    }
                    updateLiveDataRegistration(3, shopPayViewModuleMScore);


                    if (shopPayViewModuleMScore != null) {
                        // read shopPayViewModule.mScore.getValue()
                        shopPayViewModuleMScoreGetValue = shopPayViewModuleMScore.getValue();
                    }
            }
        }
        // Example: a change to mAddr alone gives dirtyFlags 0x4; only 0x34 matches, so only
        // integralAddr is rewritten.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralAddr, shopPayViewModuleMAddrGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralName, shopPayViewModuleMNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralScore, shopPayViewModuleMScoreGetValue);
        }
        // Always receives non-null text here: with value 25 it shows "25", and with a null value
        // or no model safeUnbox yields 0, so it shows "0".
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralPayScore, shopPayViewModuleMPayScoreStringValueOf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopPayViewModule.mName
        flag 1 (0x2L): shopPayViewModule.mPayScore
        flag 2 (0x4L): shopPayViewModule.mAddr
        flag 3 (0x8L): shopPayViewModule.mScore
        flag 4 (0x10L): shopPayViewModule
        flag 5 (0x20L): null
    flag mapping end*/
}
