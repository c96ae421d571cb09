/*
 * Locates every view of the shop details layout, watches four LiveData strings on
 * ShopDetailsViewModule and copies their values into four text views. Each change is recorded as a
 * bit in mDirtyFlags. setShopDetailsModule sets a bit for a new model, and onFieldChange sets one
 * when a watched LiveData reports a change. executeBindings later reads and clears those bits and
 * updates only the views whose bits are set. invalidateAll sets a bit that every view depends on;
 * the constructor calls it, so the first pass fills all four texts.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

public class IntegralFragmentShopDetailsBindingImpl extends IntegralFragmentShopDetailsBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to bindings slots 5 to 24, while
     * slots 0 to 4 hold the root and the text views with bound text, found through their binding
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.integral_shop_details_banner, 6);
        sViewsWithIds.put(R.id.integral_textview2, 7);
        sViewsWithIds.put(R.id.integral_view7, 8);
        sViewsWithIds.put(R.id.integral_content, 9);
        sViewsWithIds.put(R.id.integral_view8, 10);
        sViewsWithIds.put(R.id.integral_specifications, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.specifications, 13);
        sViewsWithIds.put(R.id.fixStatusBarToolbar, 14);
        sViewsWithIds.put(R.id.cover, 15);
        sViewsWithIds.put(R.id.integral_view17, 16);
        sViewsWithIds.put(R.id.integral_cover_content, 17);
        sViewsWithIds.put(R.id.integral_view18, 18);
        sViewsWithIds.put(R.id.integral_cover_specifications, 19);
        sViewsWithIds.put(R.id.to_top, 20);
        sViewsWithIds.put(R.id.integral_redeem_now, 21);
        sViewsWithIds.put(R.id.integral_textview10, 22);
        sViewsWithIds.put(R.id.integral_view3, 23);
        sViewsWithIds.put(R.id.bottom_group, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 is the text view in slot 2 that shows mStatus; mboundView0 is the root
     * ConstraintLayout in slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * 25 is the slot count, one for each bindings index from 0 to 24.
     */
    public IntegralFragmentShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot mapBindings filled for that view, so these indices must agree with
     * sViewsWithIds and the layout tags. A wrong pairing throws ClassCastException or binds the
     * wrong view.
     */
    private IntegralFragmentShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (top.torrovio.weblib.TBSWebView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (com.allen.library.SuperButton) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.weblib.TBSWebView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            );
        // Clears the binding tags on the tagged views. setRootTag then marks the root with this
        // binding, so DataBindingUtil can find this instance from the root view later.
        this.integralName.setTag(null);
        this.integralScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // Runs after the field initialisers, so its 0x20 replaces the all-ones start value of
        // mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, because flag 5 alone is enough: every view mask in executeBindings
     * includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change is queued but not yet applied by executeBindings.
     */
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
     * Only BR.shopDetailsModule is accepted. Any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shopDetailsModule == variableId) {
            setShopDetailsModule((top.torrovio.integral.viewmodel.ShopDetailsViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 4 (0x10), which is part of all four masks in executeBindings. The next pass
     * therefore re-reads and re-registers every LiveData of the new model; with a null model all
     * four texts receive null.
     */
    public void setShopDetailsModule(@Nullable top.torrovio.integral.viewmodel.ShopDetailsViewModule ShopDetailsModule) {
        this.mShopDetailsModule = ShopDetailsModule;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shopDetailsModule);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is mName, 1 is mUserScore, 2
     * is mStatus and 3 is mScore. Returning true asks for a rebind, and unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopDetailsModuleMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopDetailsModuleMUserScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopDetailsModuleMStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShopDetailsModuleMScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData update reports, sets flag 0; other field ids are ignored.
     * The next three handlers follow the same rule for flags 1, 2 and 3.
     */
    private boolean onChangeShopDetailsModuleMName(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsModuleMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsModuleMUserScore(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsModuleMUserScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsModuleMStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsModuleMStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsModuleMScore(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsModuleMScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. A change that arrives while views are being
     * updated then sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsModuleMUserScore = null;
        top.torrovio.integral.viewmodel.ShopDetailsViewModule shopDetailsModule = mShopDetailsModule;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsModuleMScore = null;
        java.lang.String shopDetailsModuleMUserScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsModuleMName = null;
        java.lang.String shopDetailsModuleMScoreGetValue = null;
        java.lang.String shopDetailsModuleMNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsModuleMStatus = null;
        java.lang.String shopDetailsModuleMStatusGet = null;

        // 0x3f covers all six flags. Each inner mask pairs one LiveData bit with the model bit
        // 0x10 and the invalidate bit 0x20. For example, when mScore changes, onFieldChange sets
        // 0x8, only the 0x38 branch runs, and integralScore is the only text updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read shopDetailsModule != null ? shopDetailsModule.mName : null
                    shopDetailsModuleMName = shopDetailsModule != null ? shopDetailsModule.mName : null;
                    // Points observation slot 0 at the current LiveData and drops the previous
                    // one; a null leaves the slot unobserved.
                    updateLiveDataRegistration(0, shopDetailsModuleMName);


                    // A LiveData that holds no value yet also yields null here.
                    if (shopDetailsModuleMName != null) {
                        // read shopDetailsModule.mName.getValue()
                        shopDetailsModuleMNameGetValue = shopDetailsModuleMName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read shopDetailsModule != null ? shopDetailsModule.mUserScore : null
                    shopDetailsModuleMUserScore = shopDetailsModule != null ? shopDetailsModule.mUserScore : null;
                    updateLiveDataRegistration(1, shopDetailsModuleMUserScore);


                    if (shopDetailsModuleMUserScore != null) {
                        // read shopDetailsModule.mUserScore.getValue()
                        shopDetailsModuleMUserScoreGetValue = shopDetailsModuleMUserScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read shopDetailsModule != null ? shopDetailsModule.mStatus : null
                    shopDetailsModuleMStatus = shopDetailsModule != null ? shopDetailsModule.mStatus : null;
                    updateLiveDataRegistration(2, shopDetailsModuleMStatus);


                    if (shopDetailsModuleMStatus != null) {
                        // read shopDetailsModule.mStatus.getValue()
                        shopDetailsModuleMStatusGet = shopDetailsModuleMStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read shopDetailsModule != null ? shopDetailsModule.mScore : null
                    shopDetailsModuleMScore = shopDetailsModule != null ? shopDetailsModule.mScore : null;
                    updateLiveDataRegistration(3, shopDetailsModuleMScore);


                    if (shopDetailsModuleMScore != null) {
                        // read shopDetailsModule.mScore.getValue()
                        shopDetailsModuleMScoreGetValue = shopDetailsModuleMScore.getValue();
                    }
            }
        }
        // Uses the same masks as the reads above, so a view is written only when its value was
        // just read. The pairs are mName to integralName, mScore to integralScore, mStatus to
        // mboundView2 and mUserScore to score.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralName, shopDetailsModuleMNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralScore, shopDetailsModuleMScoreGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopDetailsModuleMStatusGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, shopDetailsModuleMUserScoreGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopDetailsModule.mName
        flag 1 (0x2L): shopDetailsModule.mUserScore
        flag 2 (0x4L): shopDetailsModule.mStatus
        flag 3 (0x8L): shopDetailsModule.mScore
        flag 4 (0x10L): shopDetailsModule
        flag 5 (0x20L): null
    flag mapping end*/
}
