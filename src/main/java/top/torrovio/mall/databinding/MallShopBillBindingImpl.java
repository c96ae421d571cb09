/*
 * Binds the shop bill screen's views to a ShopBillViewModel in both directions. The view model's
 * phone, contact and remark LiveData fill three text fields, and phone and contact also decide
 * whether two delete icons show. Text typed into those fields is written back to the same
 * LiveData. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed, and the text watchers are attached during the full pass that follows
 * invalidateAll.
 */
package top.torrovio.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;

public class MallShopBillBindingImpl extends MallShopBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the 17-entry bindings array. Slots 6 to 16 are
        // found by id, while slots 0 to 5 hold the views that carry binding expressions and have
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mall_nestedscrollview, 6);
        sViewsWithIds.put(R.id.pay_user_info, 7);
        sViewsWithIds.put(R.id.house_info, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.concat_text, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.concat_phone_text, 12);
        sViewsWithIds.put(R.id.recycle_view, 13);
        sViewsWithIds.put(R.id.mall_pay_tip, 14);
        sViewsWithIds.put(R.id.mall_buy, 15);
        sViewsWithIds.put(R.id.mall_view7, 16);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener concatNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the contact-name field's text changes and copies that text into
        // ShopBillFragmentVM.contact. If no view model is set, or its contact LiveData is null,
        // the text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of ShopBillFragmentVM.contact.getValue()
            //         is ShopBillFragmentVM.contact.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(concatName);
            // localize variables for thread safety
            // ShopBillFragmentVM
            top.torrovio.mall.viewmodel.ShopBillViewModel ShopBillFragmentVM = mShopBillFragmentVM;
            // ShopBillFragmentVM != null
            boolean ShopBillFragmentVMJavaLangObjectNull = false;
            // ShopBillFragmentVM.contact
            androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMContact = null;
            // ShopBillFragmentVM.contact != null
            boolean ShopBillFragmentVMContactJavaLangObjectNull = false;



            // The checks use the local copy taken above, so a view model replaced by
            // setShopBillFragmentVM during this call is not read half-way.
            ShopBillFragmentVMJavaLangObjectNull = (ShopBillFragmentVM) != (null);
            if (ShopBillFragmentVMJavaLangObjectNull) {


                ShopBillFragmentVMContact = ShopBillFragmentVM.contact;

                ShopBillFragmentVMContactJavaLangObjectNull = (ShopBillFragmentVMContact) != (null);
                if (ShopBillFragmentVMContactJavaLangObjectNull) {




                    // Setting the value makes the contact LiveData report a change, which flags
                    // bit 0x2. The next pass then writes the same text back to concatName.
                    ShopBillFragmentVMContact.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener concatPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the contact listener, but it reads the phone field and writes into
        // ShopBillFragmentVM.phone.
        @Override
        public void onChange() {
            // Inverse of ShopBillFragmentVM.phone.getValue()
            //         is ShopBillFragmentVM.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(concatPhone);
            // localize variables for thread safety
            // ShopBillFragmentVM.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMPhone = null;
            // ShopBillFragmentVM != null
            boolean ShopBillFragmentVMJavaLangObjectNull = false;
            // ShopBillFragmentVM.phone != null
            boolean ShopBillFragmentVMPhoneJavaLangObjectNull = false;
            // ShopBillFragmentVM
            top.torrovio.mall.viewmodel.ShopBillViewModel ShopBillFragmentVM = mShopBillFragmentVM;



            ShopBillFragmentVMJavaLangObjectNull = (ShopBillFragmentVM) != (null);
            if (ShopBillFragmentVMJavaLangObjectNull) {


                ShopBillFragmentVMPhone = ShopBillFragmentVM.phone;

                ShopBillFragmentVMPhoneJavaLangObjectNull = (ShopBillFragmentVMPhone) != (null);
                if (ShopBillFragmentVMPhoneJavaLangObjectNull) {




                    ShopBillFragmentVMPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the remark field mboundView5, writing into ShopBillFragmentVM.remark.
        @Override
        public void onChange() {
            // Inverse of ShopBillFragmentVM.remark.getValue()
            //         is ShopBillFragmentVM.remark.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // ShopBillFragmentVM.remark
            androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMRemark = null;
            // ShopBillFragmentVM != null
            boolean ShopBillFragmentVMJavaLangObjectNull = false;
            // ShopBillFragmentVM
            top.torrovio.mall.viewmodel.ShopBillViewModel ShopBillFragmentVM = mShopBillFragmentVM;
            // ShopBillFragmentVM.remark != null
            boolean ShopBillFragmentVMRemarkJavaLangObjectNull = false;



            ShopBillFragmentVMJavaLangObjectNull = (ShopBillFragmentVM) != (null);
            if (ShopBillFragmentVMJavaLangObjectNull) {


                ShopBillFragmentVMRemark = ShopBillFragmentVM.remark;

                ShopBillFragmentVMRemarkJavaLangObjectNull = (ShopBillFragmentVMRemark) != (null);
                if (ShopBillFragmentVMRemarkJavaLangObjectNull) {




                    ShopBillFragmentVMRemark.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Of Inverse Binding Event Handlers

    public MallShopBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 17-slot array, using sViewsWithIds
        // to place the views that are found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MallShopBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: phone, contact and remark, which
        // executeBindings registers in slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.allen.library.SuperTextView) bindings[8]
            , (com.allen.library.SuperButton) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.concatDelete.setTag(null);
        this.concatName.setTag(null);
        this.concatPhone.setTag(null);
        this.container.setTag(null);
        // The remark EditText is kept here from slot 5 instead of being passed to the superclass
        // constructor.
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.phoneDelete.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every field and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x10 alone covers every branch in executeBindings,
                // because each mask tested there (0x1f, 0x19, 0x1a, 0x1c, 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; with sIncludes null, there
            // are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ShopBillFragmentVM id is accepted. Any other id returns false and changes
        // nothing.
        if (BR.ShopBillFragmentVM == variableId) {
            setShopBillFragmentVM((top.torrovio.mall.viewmodel.ShopBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopBillFragmentVM(@Nullable top.torrovio.mall.viewmodel.ShopBillViewModel ShopBillFragmentVM) {
        // The field is written outside the lock, and executeBindings reads it into a local once
        // per pass.
        this.mShopBillFragmentVM = ShopBillFragmentVM;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read phone, contact and remark from the new view
            // model and move the three LiveData observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ShopBillFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is phone, 1 is contact
        // and 2 is remark. Returning true reports that a binding is now dirty, and any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShopBillFragmentVMPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopBillFragmentVMContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopBillFragmentVMRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopBillFragmentVMPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMPhone, int fieldId) {
        // LiveData reports value changes with BR._all, so each change to phone sets bit 0x1. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopBillFragmentVMContact(androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMContact, int fieldId) {
        // Same rule for contact, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopBillFragmentVMRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMRemark, int fieldId) {
        // Same rule for remark, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the dirty bits under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ShopBillFragmentVM
        top.torrovio.mall.viewmodel.ShopBillViewModel ShopBillFragmentVM = mShopBillFragmentVM;
        // ShopBillFragmentVM.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMPhone = null;
        // ShopBillFragmentVM.phone.getValue()
        java.lang.String ShopBillFragmentVMPhoneGetValue = null;
        // ShopBillFragmentVM.phone.getValue().length()
        int ShopBillFragmentVMPhoneGetValueLength = 0;
        // ShopBillFragmentVM.phone.getValue().length() > 0
        boolean ShopBillFragmentVMPhoneGetValueLengthInt0 = false;
        int phoneDeleteVisibleVISIBLEGONE = 0;
        // ShopBillFragmentVM.contact
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMContact = null;
        // ShopBillFragmentVM.contact.getValue()
        java.lang.String ShopBillFragmentVMContactGetValue = null;
        // ShopBillFragmentVM.contact.getValue().length()
        int ShopBillFragmentVMContactGetValueLength = 0;
        // ShopBillFragmentVM.contact.getValue().length() > 0
        boolean ShopBillFragmentVMContactGetValueLengthInt0 = false;
        int concatDeleteVisibleVISIBLEGONE = 0;
        // ShopBillFragmentVM.remark
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopBillFragmentVMRemark = null;
        // ShopBillFragmentVM.remark.getValue()
        java.lang.String ShopBillFragmentVMRemarkGetValue = null;

        // 0x1f covers bits 0 to 4, which are the only bits read from mDirtyFlags. The branches
        // below narrow this down per field.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is phone (0x1), view model (0x8) and invalidate all (0x10), so the phone values
            // are recomputed when any of these changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ShopBillFragmentVM != null) {
                        // read ShopBillFragmentVM.phone
                        ShopBillFragmentVMPhone = ShopBillFragmentVM.phone;
                    }
                    // Moves observer slot 0 onto the current phone LiveData. When the view model
                    // or its phone is null, null is passed and the slot observes nothing.
                    updateLiveDataRegistration(0, ShopBillFragmentVMPhone);

                    if (ShopBillFragmentVMPhone != null) {
                        // read ShopBillFragmentVM.phone.getValue()
                        ShopBillFragmentVMPhoneGetValue = ShopBillFragmentVMPhone.getValue();
                    }
                    // A null phone value leaves the length at 0, so null and empty text both hide
                    // the delete icon.
                    if (ShopBillFragmentVMPhoneGetValue != null) {
                        ShopBillFragmentVMPhoneGetValueLength = ShopBillFragmentVMPhoneGetValue.length();
                    }

                    // read ShopBillFragmentVM.phone.getValue().length() > 0
                    ShopBillFragmentVMPhoneGetValueLengthInt0 = (ShopBillFragmentVMPhoneGetValueLength) > (0);
                // Bits 0x40 and 0x20 record on the local copy which side of the empty test was
                // taken; they are not written back to mDirtyFlags.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (ShopBillFragmentVMPhoneGetValueLengthInt0) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: phone "138" has length 3, so phoneDelete becomes VISIBLE, while "" or
                // null gives GONE, which also takes the icon out of the layout.
                if (ShopBillFragmentVMPhoneGetValueLengthInt0) {
                    phoneDeleteVisibleVISIBLEGONE = android.view.View.VISIBLE;
                } else {
                    phoneDeleteVisibleVISIBLEGONE = android.view.View.GONE;
                }
            }

            // 0x1a is contact (0x2), view model and invalidate all. The same steps compute the
            // contact text and the visibility of concatDelete.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ShopBillFragmentVM != null) {
                        // read ShopBillFragmentVM.contact
                        ShopBillFragmentVMContact = ShopBillFragmentVM.contact;
                    }
                    updateLiveDataRegistration(1, ShopBillFragmentVMContact);

                    if (ShopBillFragmentVMContact != null) {
                        // read ShopBillFragmentVM.contact.getValue()
                        ShopBillFragmentVMContactGetValue = ShopBillFragmentVMContact.getValue();
                    }
                    if (ShopBillFragmentVMContactGetValue != null) {
                        ShopBillFragmentVMContactGetValueLength = ShopBillFragmentVMContactGetValue.length();
                    }

                    // read ShopBillFragmentVM.contact.getValue().length() > 0
                    ShopBillFragmentVMContactGetValueLengthInt0 = (ShopBillFragmentVMContactGetValueLength) > (0);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (ShopBillFragmentVMContactGetValueLengthInt0) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (ShopBillFragmentVMContactGetValueLengthInt0) {
                    concatDeleteVisibleVISIBLEGONE = android.view.View.VISIBLE;
                } else {
                    concatDeleteVisibleVISIBLEGONE = android.view.View.GONE;
                }
            }

            // 0x1c is remark (0x4), view model and invalidate all. The remark only supplies text
            // and has no visibility rule.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ShopBillFragmentVM != null) {
                        // read ShopBillFragmentVM.remark
                        ShopBillFragmentVMRemark = ShopBillFragmentVM.remark;
                    }
                    updateLiveDataRegistration(2, ShopBillFragmentVMRemark);

                    if (ShopBillFragmentVMRemark != null) {
                        // read ShopBillFragmentVM.remark.getValue()
                        ShopBillFragmentVMRemarkGetValue = ShopBillFragmentVMRemark.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Values are applied only after all of them are computed, and only to views whose mask
            // matched, so unrelated fields are left alone.
            this.concatDelete.setVisibility(concatDeleteVisibleVISIBLEGONE);
            // The adapter skips setText when the text is unchanged, so the rebind caused by the
            // user's own typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concatName, ShopBillFragmentVMContactGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. Each watcher sends text changes to its inverse
            // listener, which pushes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.concatName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, concatNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.concatPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, concatPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the phone text and the phoneDelete visibility that were computed under mask
            // 0x19.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concatPhone, ShopBillFragmentVMPhoneGetValue);
            this.phoneDelete.setVisibility(phoneDeleteVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Writes the remark text into the field held from slot 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ShopBillFragmentVMRemarkGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShopBillFragmentVM.phone
        flag 1 (0x2L): ShopBillFragmentVM.contact
        flag 2 (0x4L): ShopBillFragmentVM.remark
        flag 3 (0x8L): ShopBillFragmentVM
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): ShopBillFragmentVM.phone is empty
        flag 6 (0x40L): ShopBillFragmentVM.phone is not empty
        flag 7 (0x80L): ShopBillFragmentVM.contact is empty
        flag 8 (0x100L): ShopBillFragmentVM.contact is not empty
    flag mapping end*/
    //end
}
