/*
 * Binds the order-details layout to a ShopOrderDetailsViewModule and copies six LiveData values
 * into six TextViews. Setting the view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the affected LiveData, re-registers observers on them under local ids 0 to 5, and writes
 * their values into the matching views. The bit layout in the flag mapping ties every onChange
 * method, every mask in executeBindings and each updateLiveDataRegistration index together, so
 * they have to be changed as one.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

/**
 * Concrete binding whose view fields and mShopOrderDetailsViewModule are inherited from
 * IntegralShopOrderDetailsBinding; this class adds the dirty-bit bookkeeping and the code that
 * writes the views.
 */
public class IntegralShopOrderDetailsBindingImpl extends IntegralShopOrderDetailsBinding  {

    /**
     * Null because this layout has no included layouts with their own bindings; it is passed to
     * mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: views that have an id but no binding
        // expression get slots 7 to 13, after the root at 0 and the bound views at 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fixStatusBarToolbar, 7);
        sViewsWithIds.put(R.id.integral_cardview, 8);
        sViewsWithIds.put(R.id.integral_image, 9);
        sViewsWithIds.put(R.id.integral_textview13, 10);
        sViewsWithIds.put(R.id.integral_textview16, 11);
        sViewsWithIds.put(R.id.integral_view4, 12);
        sViewsWithIds.put(R.id.integral_view5, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot-4 TextView for mCount, held in this class rather than the base class.
     */
    @NonNull
    private final android.widget.TextView integralCount;

    /**
     * mapBindings walks the view tree under root and fills a 14-element array, one entry per slot
     * 0 to 13 used by the casts below.
     */
    public IntegralShopOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IntegralShopOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields; it must cover ids 0 to 5, which are used
        // by updateLiveDataRegistration and dispatched in onFieldChange. Each cast index has to
        // match the slot the layout gives that view.
        super(bindingComponent, root, 6
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that let mapBindings locate each bound view, now that the views are held
        // in fields.
        this.integralAddr.setTag(null);
        this.integralTextview11.setTag(null);
        this.integralTextview12.setTag(null);
        this.integralTextview15.setTag(null);
        this.integralTextview17.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.integralCount = (android.widget.TextView) bindings[4];
        this.integralCount.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // The field initializer sets every bit, and this call replaces that with 0x80 alone; the
        // first executeBindings therefore fills every view even before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in. That bit is part of every mask in executeBindings, so
     * all six LiveData are re-read and all six views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one left over from a change made during the last executeBindings,
     * counts as pending.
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
     * Accepts only the shopOrderDetailsViewModule id. For any other id it returns false and leaves
     * the binding unchanged, so the caller can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shopOrderDetailsViewModule == variableId) {
            setShopOrderDetailsViewModule((top.torrovio.integral.viewmodel.ShopOrderDetailsViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopOrderDetailsViewModule(@Nullable top.torrovio.integral.viewmodel.ShopOrderDetailsViewModule ShopOrderDetailsViewModule) {
        this.mShopOrderDetailsViewModule = ShopOrderDetailsViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shopOrderDetailsViewModule);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 mNumber, 1 mTime, 2 mAddr, 3
     * mScore, 4 mName, 5 mCount. An unknown id returns false, and nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopOrderDetailsViewModuleMNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopOrderDetailsViewModuleMTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopOrderDetailsViewModuleMAddr((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeShopOrderDetailsViewModuleMScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShopOrderDetailsViewModuleMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShopOrderDetailsViewModuleMCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true, which lets the base
     * class request a rebind. Any other field id returns false with no effect. The five handlers
     * below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeShopOrderDetailsViewModuleMNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ShopOrderDetailsViewModuleMNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopOrderDetailsViewModuleMTime(androidx.lifecycle.MutableLiveData<java.lang.String> ShopOrderDetailsViewModuleMTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopOrderDetailsViewModuleMAddr(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ShopOrderDetailsViewModuleMAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopOrderDetailsViewModuleMScore(androidx.lifecycle.MutableLiveData<java.lang.String> ShopOrderDetailsViewModuleMScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopOrderDetailsViewModuleMName(androidx.lifecycle.MutableLiveData<java.lang.String> ShopOrderDetailsViewModuleMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopOrderDetailsViewModuleMCount(androidx.lifecycle.MutableLiveData<java.lang.String> ShopOrderDetailsViewModuleMCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads the values for every dirty group into locals, then writes
     * only the views whose mask matches. Locals left null produce null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the same lock the setters use, so a change that
        // arrives while the views are being written sets fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once so that all six groups use the same instance, even if the
        // setter runs concurrently.
        top.torrovio.integral.viewmodel.ShopOrderDetailsViewModule shopOrderDetailsViewModule = mShopOrderDetailsViewModule;
        java.lang.String shopOrderDetailsViewModuleMNumberGetValue = null;
        java.lang.String shopOrderDetailsViewModuleMTimeGetValue = null;
        android.text.SpannableString shopOrderDetailsViewModuleMAddrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopOrderDetailsViewModuleMNumber = null;
        java.lang.String shopOrderDetailsViewModuleMCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopOrderDetailsViewModuleMTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopOrderDetailsViewModuleMCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopOrderDetailsViewModuleMScore = null;
        java.lang.String shopOrderDetailsViewModuleMScoreGetValue = null;
        java.lang.String shopOrderDetailsViewModuleMNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopOrderDetailsViewModuleMName = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> shopOrderDetailsViewModuleMAddr = null;

        // 0xff covers all eight flag bits; the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is mNumber's own bit 0x1 plus 0x40 (model replaced) and 0x80 (invalidateAll);
            // each later mask pairs 0xc0 with one LiveData bit in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mNumber
                        shopOrderDetailsViewModuleMNumber = shopOrderDetailsViewModule.mNumber;
                    }
                    // Observes the current mNumber under id 0 and replaces any earlier observer
                    // for that id. When the model is null, null is passed and observation of id 0
                    // stops.
                    updateLiveDataRegistration(0, shopOrderDetailsViewModuleMNumber);


                    if (shopOrderDetailsViewModuleMNumber != null) {
                        // read shopOrderDetailsViewModule.mNumber.getValue()
                        shopOrderDetailsViewModuleMNumberGetValue = shopOrderDetailsViewModuleMNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mTime
                        shopOrderDetailsViewModuleMTime = shopOrderDetailsViewModule.mTime;
                    }
                    updateLiveDataRegistration(1, shopOrderDetailsViewModuleMTime);


                    if (shopOrderDetailsViewModuleMTime != null) {
                        // read shopOrderDetailsViewModule.mTime.getValue()
                        shopOrderDetailsViewModuleMTimeGetValue = shopOrderDetailsViewModuleMTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mAddr
                        shopOrderDetailsViewModuleMAddr = shopOrderDetailsViewModule.mAddr;
                    }
                    updateLiveDataRegistration(2, shopOrderDetailsViewModuleMAddr);


                    if (shopOrderDetailsViewModuleMAddr != null) {
                        // read shopOrderDetailsViewModule.mAddr.getValue()
                        shopOrderDetailsViewModuleMAddrGetValue = shopOrderDetailsViewModuleMAddr.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mScore
                        shopOrderDetailsViewModuleMScore = shopOrderDetailsViewModule.mScore;
                    }
                    updateLiveDataRegistration(3, shopOrderDetailsViewModuleMScore);


                    if (shopOrderDetailsViewModuleMScore != null) {
                        // read shopOrderDetailsViewModule.mScore.getValue()
                        shopOrderDetailsViewModuleMScoreGetValue = shopOrderDetailsViewModuleMScore.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mName
                        shopOrderDetailsViewModuleMName = shopOrderDetailsViewModule.mName;
                    }
                    updateLiveDataRegistration(4, shopOrderDetailsViewModuleMName);


                    if (shopOrderDetailsViewModuleMName != null) {
                        // read shopOrderDetailsViewModule.mName.getValue()
                        shopOrderDetailsViewModuleMNameGetValue = shopOrderDetailsViewModuleMName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (shopOrderDetailsViewModule != null) {
                        // read shopOrderDetailsViewModule.mCount
                        shopOrderDetailsViewModuleMCount = shopOrderDetailsViewModule.mCount;
                    }
                    updateLiveDataRegistration(5, shopOrderDetailsViewModuleMCount);


                    if (shopOrderDetailsViewModuleMCount != null) {
                        // read shopOrderDetailsViewModule.mCount.getValue()
                        shopOrderDetailsViewModuleMCountGetValue = shopOrderDetailsViewModuleMCount.getValue();
                    }
            }
        }
        // Example: if only mTime changed, dirtyFlags is 0x2. Only 0xc2 & 0x2 is nonzero, so
        // integralTextview17 alone is rewritten, and the other five views keep their text.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralAddr, shopOrderDetailsViewModuleMAddrGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralTextview11, shopOrderDetailsViewModuleMScoreGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralTextview12, shopOrderDetailsViewModuleMNameGetValue);
        }
        // mNumber goes to integralTextview15, even though it was read first above; the write order
        // here does not follow the read order.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralTextview15, shopOrderDetailsViewModuleMNumberGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralTextview17, shopOrderDetailsViewModuleMTimeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // integralCount is the slot-4 view held by this class rather than by the base class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralCount, shopOrderDetailsViewModuleMCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopOrderDetailsViewModule.mNumber
        flag 1 (0x2L): shopOrderDetailsViewModule.mTime
        flag 2 (0x4L): shopOrderDetailsViewModule.mAddr
        flag 3 (0x8L): shopOrderDetailsViewModule.mScore
        flag 4 (0x10L): shopOrderDetailsViewModule.mName
        flag 5 (0x20L): shopOrderDetailsViewModule.mCount
        flag 6 (0x40L): shopOrderDetailsViewModule
        flag 7 (0x80L): null
    flag mapping end*/
}
