/*
 * Binds a house-details layout to HouseDetailsViewModel: seven MutableLiveData<String> fields
 * (title, date, type, area, price, desc, name) fill mboundView1 to mboundView7 in that order.
 * mDirtyFlags is a nine-bit mask: bits 0 to 6 mark one LiveData each, bit 7 marks a new view model
 * and bit 8 marks a full refresh. setHouseDetailsViewModel, invalidateAll and the LiveData
 * callbacks routed through onFieldChange set bits and request a rebind. executeBindings then takes
 * and clears the mask, re-reads and re-observes only the dirty LiveData, and writes their text.
 * Every access to the mask happens inside synchronized(this).
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterHouseDetailsBindingImpl extends RentalandsalescenterHouseDetailsBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 8 to 32 hold
     * views found by id, while slots 0 to 7 hold the root and the seven bound TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the array slot the constructor reads. For example, R.id.banner maps to 10,
        // and bindings[10] is the first view passed to super.
        sViewsWithIds.put(R.id.rentalandsalescenter_nestedscrollview, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview4, 11);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview5, 12);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview6, 13);
        sViewsWithIds.put(R.id.rentalandsalescenter_view10, 14);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview7, 15);
        sViewsWithIds.put(R.id.details, 16);
        sViewsWithIds.put(R.id.rentalandsalescenter_view11, 17);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview8, 18);
        sViewsWithIds.put(R.id.rentalandsalescenter_view12, 19);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview9, 20);
        sViewsWithIds.put(R.id.map, 21);
        sViewsWithIds.put(R.id.rentalandsalescenter_view13, 22);
        sViewsWithIds.put(R.id.support, 23);
        sViewsWithIds.put(R.id.support_recyclerview, 24);
        sViewsWithIds.put(R.id.support_divider, 25);
        sViewsWithIds.put(R.id.house_support, 26);
        sViewsWithIds.put(R.id.rentalandsalescenter_view14, 27);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview10, 28);
        sViewsWithIds.put(R.id.call, 29);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview11, 30);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview12, 31);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview13, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 are written only in executeBindings, one per LiveData.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Starts with every bit set, so any pending check before the constructor finishes sees work to
     * do; invalidateAll in the constructor then replaces the value with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RentalandsalescenterHouseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, covering slots 0 to 32 (bound views 0 to 7 and id views 8 to 32).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RentalandsalescenterHouseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching registrations 0 to 6 in executeBindings
        // and the cases in onFieldChange; the views follow in the order the parent constructor
        // declares.
        super(bindingComponent, root, 7
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.baidu.mapapi.map.TextureMapView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            );
        // Each bound view's tag, which the layout used to mark it for binding, is cleared once the
        // view has been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets bit 8 so the first executeBindings reads all seven LiveData and sets every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x100 is inside every mask executeBindings tests, so
                // it alone forces all seven reads, and dropping earlier bits loses nothing.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for later instead of running it now, so several changes in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 7 or bit 8 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than houseDetailsViewModel, so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.houseDetailsViewModel == variableId) {
            setHouseDetailsViewModel((top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then unregisters all seven LiveData and sets every text to
     * null.
     */
    public void setHouseDetailsViewModel(@Nullable top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel HouseDetailsViewModel) {
        this.mHouseDetailsViewModel = HouseDetailsViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask, so a new view model makes all seven values be
            // re-read.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its own houseDetailsViewModel property changed.
        notifyPropertyChanged(BR.houseDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot n sets bit 1 << n.
        // For example, slot 4 (price) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeHouseDetailsViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHouseDetailsViewModelMDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHouseDetailsViewModelMType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHouseDetailsViewModelMArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHouseDetailsViewModelMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHouseDetailsViewModelMDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHouseDetailsViewModelMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeHouseDetailsViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMTitle, int fieldId) {
        // Only BR._all, meaning the LiveData value changed, dirties the field. Returning true
        // tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the date: bit 1 (0x2).
     */
    private boolean onChangeHouseDetailsViewModelMDate(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Type uses bit 2 (0x4).
     */
    private boolean onChangeHouseDetailsViewModelMType(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Area uses bit 3 (0x8).
     */
    private boolean onChangeHouseDetailsViewModelMArea(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Price uses bit 4 (0x10).
     */
    private boolean onChangeHouseDetailsViewModelMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Description uses bit 5 (0x20).
     */
    private boolean onChangeHouseDetailsViewModelMDesc(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Name uses bit 6 (0x40).
     */
    private boolean onChangeHouseDetailsViewModelMName(androidx.lifecycle.MutableLiveData<java.lang.String> HouseDetailsViewModelMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a missing view model or a null LiveData leads to null text
        // instead of an exception.
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMTitle = null;
        java.lang.String houseDetailsViewModelMTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMDate = null;
        java.lang.String houseDetailsViewModelMDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMType = null;
        java.lang.String houseDetailsViewModelMTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMArea = null;
        java.lang.String houseDetailsViewModelMAreaGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMPrice = null;
        java.lang.String houseDetailsViewModelMPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMDesc = null;
        java.lang.String houseDetailsViewModelMDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> houseDetailsViewModelMName = null;
        java.lang.String houseDetailsViewModelMNameGetValue = null;
        // The field is read once so the whole pass uses the same model even if the setter runs
        // meanwhile.
        top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel houseDetailsViewModel = mHouseDetailsViewModel;

        // 0x1ff covers all nine bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is bit 0 (title), bit 7 (view model) and bit 8 (refresh all). Example: after
            // only mDate changes the mask is 0x2, 0x2 & 0x181 is 0, and the title is neither
            // re-read nor rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mTitle
                        houseDetailsViewModelMTitle = houseDetailsViewModel.mTitle;
                    }
                    // Moves the slot 0 observer to the current LiveData; passing null drops the
                    // old one, so a replaced model's title no longer triggers rebinds. LiveData
                    // changes only reach onFieldChange once a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, houseDetailsViewModelMTitle);


                    // getValue can return null if nothing has been posted yet, and that null is
                    // written to the view as is.
                    if (houseDetailsViewModelMTitle != null) {
                        // read houseDetailsViewModel.mTitle.getValue()
                        houseDetailsViewModelMTitleGetValue = houseDetailsViewModelMTitle.getValue();
                    }
            }

            // 0x182 is the date bit plus bits 7 and 8; it is registered in slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mDate
                        houseDetailsViewModelMDate = houseDetailsViewModel.mDate;
                    }
                    updateLiveDataRegistration(1, houseDetailsViewModelMDate);


                    if (houseDetailsViewModelMDate != null) {
                        // read houseDetailsViewModel.mDate.getValue()
                        houseDetailsViewModelMDateGetValue = houseDetailsViewModelMDate.getValue();
                    }
            }

            // 0x184 is the type bit plus bits 7 and 8; it is registered in slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mType
                        houseDetailsViewModelMType = houseDetailsViewModel.mType;
                    }
                    updateLiveDataRegistration(2, houseDetailsViewModelMType);


                    if (houseDetailsViewModelMType != null) {
                        // read houseDetailsViewModel.mType.getValue()
                        houseDetailsViewModelMTypeGetValue = houseDetailsViewModelMType.getValue();
                    }
            }

            // 0x188 is the area bit plus bits 7 and 8; it is registered in slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mArea
                        houseDetailsViewModelMArea = houseDetailsViewModel.mArea;
                    }
                    updateLiveDataRegistration(3, houseDetailsViewModelMArea);


                    if (houseDetailsViewModelMArea != null) {
                        // read houseDetailsViewModel.mArea.getValue()
                        houseDetailsViewModelMAreaGetValue = houseDetailsViewModelMArea.getValue();
                    }
            }

            // 0x190 is the price bit plus bits 7 and 8; it is registered in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mPrice
                        houseDetailsViewModelMPrice = houseDetailsViewModel.mPrice;
                    }
                    updateLiveDataRegistration(4, houseDetailsViewModelMPrice);


                    if (houseDetailsViewModelMPrice != null) {
                        // read houseDetailsViewModel.mPrice.getValue()
                        houseDetailsViewModelMPriceGetValue = houseDetailsViewModelMPrice.getValue();
                    }
            }

            // 0x1a0 is the description bit plus bits 7 and 8; it is registered in slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mDesc
                        houseDetailsViewModelMDesc = houseDetailsViewModel.mDesc;
                    }
                    updateLiveDataRegistration(5, houseDetailsViewModelMDesc);


                    if (houseDetailsViewModelMDesc != null) {
                        // read houseDetailsViewModel.mDesc.getValue()
                        houseDetailsViewModelMDescGetValue = houseDetailsViewModelMDesc.getValue();
                    }
            }

            // 0x1c0 is the name bit (0x40) plus 0x80 and 0x100; it is registered in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (houseDetailsViewModel != null) {
                        // read houseDetailsViewModel.mName
                        houseDetailsViewModelMName = houseDetailsViewModel.mName;
                    }
                    updateLiveDataRegistration(6, houseDetailsViewModelMName);


                    if (houseDetailsViewModelMName != null) {
                        // read houseDetailsViewModel.mName.getValue()
                        houseDetailsViewModelMNameGetValue = houseDetailsViewModelMName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, houseDetailsViewModelMTitleGetValue);
        }
        // The write masks match the read masks, so a view is written only in a pass that re-read
        // its value; here the date goes to mboundView2.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, houseDetailsViewModelMDateGetValue);
        }
        // The type goes to mboundView3.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, houseDetailsViewModelMTypeGetValue);
        }
        // The area goes to mboundView4.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, houseDetailsViewModelMAreaGetValue);
        }
        // The price goes to mboundView5.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, houseDetailsViewModelMPriceGetValue);
        }
        // The description goes to mboundView6.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, houseDetailsViewModelMDescGetValue);
        }
        // The name goes to mboundView7.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, houseDetailsViewModelMNameGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): houseDetailsViewModel.mTitle
        flag 1 (0x2L): houseDetailsViewModel.mDate
        flag 2 (0x4L): houseDetailsViewModel.mType
        flag 3 (0x8L): houseDetailsViewModel.mArea
        flag 4 (0x10L): houseDetailsViewModel.mPrice
        flag 5 (0x20L): houseDetailsViewModel.mDesc
        flag 6 (0x40L): houseDetailsViewModel.mName
        flag 7 (0x80L): houseDetailsViewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
