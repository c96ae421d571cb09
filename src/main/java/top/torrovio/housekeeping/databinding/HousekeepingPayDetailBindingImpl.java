/*
 * Binds the pay detail screen's views to a PayDetailViewModel. The model's pay page entity
 * LiveData fills the contact, price and service texts. Its isSelected LiveData picks the
 * background of the done view, and a click on that view calls the model's onSelected. Setters and
 * LiveData listeners only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and refreshes only the view groups whose
 * bits are set. The constructor runs invalidateAll so the first pass fills every view and attaches
 * the click listener.
 */
package top.torrovio.housekeeping.databinding;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingPayDetailBindingImpl extends HousekeepingPayDetailBinding implements top.torrovio.housekeeping.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pay_user_info, 9);
        sViewsWithIds.put(R.id.house_info, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.concat_text, 12);
        sViewsWithIds.put(R.id.concat_delete, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.concat_phone_text, 15);
        sViewsWithIds.put(R.id.phone_delete, 16);
        sViewsWithIds.put(R.id.pay_details, 17);
        sViewsWithIds.put(R.id.pay_detail_icon, 18);
        sViewsWithIds.put(R.id.pay_detail_subtitle_, 19);
        sViewsWithIds.put(R.id.pay_detail_select_date, 20);
        sViewsWithIds.put(R.id.pay_detail_select_time, 21);
        sViewsWithIds.put(R.id.pay_detail_read1, 22);
        sViewsWithIds.put(R.id.pay_detail_read2, 23);
        sViewsWithIds.put(R.id.pay_detail_rules, 24);
        sViewsWithIds.put(R.id.bottom, 25);
        sViewsWithIds.put(R.id.next, 26);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the pay page entity LiveData changed, 0x2 means isSelected changed,
     * 0x4 means the view model was replaced, and 0x8 means a full invalidation. The -1 start value
     * is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HousekeepingPayDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 27 is the number of view slots mapBindings fills: the root plus every numbered view from
        // 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private HousekeepingPayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slots 0 and 1, which executeBindings
        // registers for the entity and isSelected LiveData.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (android.widget.ImageView) bindings[13], (android.widget.EditText) bindings[1], (top.torrovio.foundation.widget.PhoneEditText) bindings[2], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[12], (android.view.View) bindings[11], (android.view.View) bindings[14], (com.allen.library.SuperTextView) bindings[10], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[5], (android.view.View) bindings[6], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23], (top.torrovio.weblib.TBSWebView) bindings[24], (androidx.cardview.widget.CardView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[3], (androidx.cardview.widget.CardView) bindings[17], (androidx.cardview.widget.CardView) bindings[9], (android.widget.ImageView) bindings[16]);
        // Clears the tags that mapBindings used to find the bound views; setRootTag then ties the
        // root view to this binding.
        this.concatName.setTag(null);
        this.concatPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payDetailDes.setTag(null);
        this.payDetailDone.setTag(null);
        this.payDetailPre.setTag(null);
        this.payDetailPrice.setTag(null);
        this.payDetailSubtitle.setTag(null);
        this.payDetailTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new top.torrovio.housekeeping.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, so the first binding pass fills every view and also attaches mCallback1,
        // which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone selects every block in executeBindings,
                // because the masks 0xd, 0xe and 0x8 all include it, so earlier bits add nothing.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1 before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the payDetailVM variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.payDetailVM == variableId) {
            setPayDetailVM((top.torrovio.housekeeping.viewmodel.PayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayDetailVM(@androidx.annotation.Nullable top.torrovio.housekeeping.viewmodel.PayDetailViewModel PayDetailVM) {
        // The field is written outside the lock; only the dirty bit is guarded. Bit 0x4 makes the
        // next pass re-read both LiveData values from the new model. With a null model, both
        // registrations are dropped and the texts fall back to null and "0.0".
        this.mPayDetailVM = PayDetailVM;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.payDetailVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is payPageEntity and 1
        // is isSelected. Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePayDetailVMPayPageEntity((androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.PayDetailEntity>) object, fieldId);
            case 1 :
                return onChangePayDetailVMIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayDetailVMPayPageEntity(androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.PayDetailEntity> PayDetailVMPayPageEntity, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false
        // without dirtying anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayDetailVMIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PayDetailVMIsSelected, int fieldId) {
        // Same rule for isSelected, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps any change made during this
            // pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payPageEntityPhone = null;
        int payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueIntegerFoundationTimeLineDoneIntegerFoundationCircleUndone = 0;
        float payPageEntityDepositAmount = 0.0F;
        top.torrovio.housekeeping.viewmodel.PayDetailViewModel PayDetailVM = mPayDetailVM;
        java.lang.String stringValueOfFloatPayPageEntityDepositAmount = null;
        java.lang.String payDetailPreResourcesGetStringIdHousekeepingPayDetailPreString = null;
        java.lang.String payPageEntityPriceTypeName = null;
        java.lang.String payPageEntityServiceName = null;
        android.graphics.drawable.Drawable payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueDrawableFoundationTimeLineDoneDrawableFoundationCircleUndone = null;
        top.torrovio.housekeeping.entity.PayDetailEntity payPageEntity = null;
        androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.PayDetailEntity> PayDetailVMPayPageEntity = null;
        java.lang.Boolean PayDetailVMIsSelectedGetValue = null;
        java.lang.String payPageEntityContactName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PayDetailVMIsSelected = null;

        // 0xf covers all four bits. The inner masks split the work: 0xd (0x1, 0x4, 0x8) drives the
        // entity texts and 0xe (0x2, 0x4, 0x8) drives the done view background.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (PayDetailVM != null) {
                        // read PayDetailVM.payPageEntity
                        PayDetailVMPayPageEntity = PayDetailVM.payPageEntity;
                    }
                    // Registering on every pass moves the observer to the current model's
                    // LiveData. With a null model, slot 0 is registered with null and stops
                    // observing.
                    updateLiveDataRegistration(0, PayDetailVMPayPageEntity);


                    if (PayDetailVMPayPageEntity != null) {
                        // read PayDetailVM.payPageEntity.getValue()
                        payPageEntity = PayDetailVMPayPageEntity.getValue();
                    }


                    // A null model, LiveData or value leaves every string null and depositAmount
                    // at 0.0F.
                    if (payPageEntity != null) {
                        // read PayDetailVM.payPageEntity.getDepositAmount()
                        payPageEntityDepositAmount = payPageEntity.getDepositAmount();
                        // read PayDetailVM.payPageEntity.getPhone()
                        payPageEntityPhone = payPageEntity.getPhone();
                        // read PayDetailVM.payPageEntity.getServiceName()
                        payPageEntityServiceName = payPageEntity.getServiceName();
                        // read PayDetailVM.payPageEntity.getContactName()
                        payPageEntityContactName = payPageEntity.getContactName();
                        // read PayDetailVM.payPageEntity.getPriceTypeName()
                        payPageEntityPriceTypeName = payPageEntity.getPriceTypeName();
                    }


                    // read String.valueOf(PayDetailVM.payPageEntity.depositAmount)
                    stringValueOfFloatPayPageEntityDepositAmount = java.lang.String.valueOf(payPageEntityDepositAmount);
                    // read @string/housekeeping_pay_detail_pre
                    payDetailPreResourcesGetStringIdHousekeepingPayDetailPreString = java.lang.String.format(payDetailPre.getResources().getString(R.string.housekeeping_pay_detail_pre), payPageEntityPriceTypeName);
            }
            // safeUnbox turns a null Boolean into false. The done view therefore shows
            // foundation_circle_undone until isSelected holds true, and foundation_time_line_done
            // after that.
            if ((dirtyFlags & 0xeL) != 0) {



                            if (PayDetailVM != null) {
                                // read PayDetailVM.isSelected
                                PayDetailVMIsSelected = PayDetailVM.isSelected;
                            }
                        // Slot 1 follows the current model's isSelected LiveData, the same way
                        // slot 0 follows the entity.
                        updateLiveDataRegistration(1, PayDetailVMIsSelected);



                        if (PayDetailVMIsSelected != null) {
                            // read PayDetailVM.isSelected.getValue()
                            PayDetailVMIsSelectedGetValue = PayDetailVMIsSelected.getValue();
                        }


                        // read PayDetailVM.isSelected.getValue()
                        boolean PayDetailVMIsSelectedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(PayDetailVMIsSelectedGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(PayDetailVMIsSelectedGetValueBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read PayDetailVM.isSelected.getValue() ? @drawable/foundation_time_line_done : @drawable/foundation_circle_undone
                        payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueIntegerFoundationTimeLineDoneIntegerFoundationCircleUndone = ((PayDetailVMIsSelectedGetValueBoolean) ? (R.drawable.foundation_time_line_done) : (R.drawable.foundation_circle_undone));


                        // read AppCompatResources.getDrawable(payDetailDone.getContext(), PayDetailVM.isSelected.getValue() ? @drawable/foundation_time_line_done : @drawable/foundation_circle_undone)
                        payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueDrawableFoundationTimeLineDoneDrawableFoundationCircleUndone = androidx.appcompat.content.res.AppCompatResources.getDrawable(payDetailDone.getContext(), payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueIntegerFoundationTimeLineDoneIntegerFoundationCircleUndone);
            }
        }
        // payDetailPrice and payDetailSubtitle show the same text: a depositAmount of 199.5F gives
        // "199.5", and no entity gives "0.0". payDetailPre shows the housekeeping_pay_detail_pre
        // string formatted with the price type name, while payDetailDes shows that name alone.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concatName, payPageEntityContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concatPhone, payPageEntityPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDetailDes, payPageEntityPriceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDetailPre, payDetailPreResourcesGetStringIdHousekeepingPayDetailPreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDetailPrice, stringValueOfFloatPayPageEntityDepositAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDetailSubtitle, stringValueOfFloatPayPageEntityDepositAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payDetailTitle, payPageEntityServiceName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.payDetailDone, payDetailDoneAndroidContentContextIsSelectedGetValueBooleanTrueDrawableFoundationTimeLineDoneDrawableFoundationCircleUndone);
        }
        // The listener is set only on a full invalidation, as done in the constructor. Replacing
        // the model does not touch it, because the callback reads mPayDetailVM at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.payDetailDone.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // PayDetailVM != null
        boolean PayDetailVMJavaLangObjectNull = false;
        // PayDetailVM
        top.torrovio.housekeeping.viewmodel.PayDetailViewModel PayDetailVM = mPayDetailVM;



        // The model is read once into a local; with no model set the click does nothing, otherwise
        // onSelected runs.
        PayDetailVMJavaLangObjectNull = (PayDetailVM) != (null);
        if (PayDetailVMJavaLangObjectNull) {




            PayDetailVM.onSelected();
        }
    }
}
