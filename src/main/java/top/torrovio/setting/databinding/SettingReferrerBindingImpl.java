/*
 * Binds the setting_referrer views to a ReferrerViewModel in both directions. Three
 * MutableLiveData<String> fields are watched in local slots 0 to 2: phone feeds settingEdittext2
 * and the visibility of phoneDelete, inviterName feeds settingTextview2, and inviterPhone feeds
 * the phone TextView. Three InverseBindingListeners write typed text back to the same fields.
 * Changes set bits in mDirtyFlags, and executeBindings snapshots and clears them, re-registers
 * observers and updates only the views whose bits are set.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.allen.library.SuperButton;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ReferrerViewModel;

public class SettingReferrerBindingImpl extends SettingReferrerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without binding expressions appear in this id table. Slots 0 to 4 are filled by
    // mapBindings from the bound views' tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.btn_confirm, 5);
    sViewsWithIds.put(R.id.input, 6);
    sViewsWithIds.put(R.id.details, 7);
  }

  // Two-way binding: text typed into phone goes back to ReferrerFragmentVM.inviterPhone
  private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs from the text watcher attached in executeBindings; when the view model or its
      // inviterPhone is null, the typed text is dropped. setValue fires the slot 2 observer, which
      // marks 0x4 and rebinds the same text into phone. TextViewBindingAdapter.setText skips
      // unchanged text, so the round trip stops there.
      String textString = TextViewBindingAdapter.getTextString(phone);
      ReferrerViewModel ReferrerFragmentVM = mReferrerFragmentVM;
      if (ReferrerFragmentVM != null) {
        MutableLiveData<String> inviterPhone = ReferrerFragmentVM.inviterPhone;
        if (inviterPhone != null) {
          inviterPhone.setValue(textString);
        }
      }
    }
  };

  // Two-way binding: text typed into settingEdittext2 goes back to ReferrerFragmentVM.phone
  private InverseBindingListener settingEdittext2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The new value marks 0x1, which also reruns the phoneDelete visibility check. So typing the
      // first character shows the delete icon, and emptying the field hides it.
      String textString = TextViewBindingAdapter.getTextString(settingEdittext2);
      ReferrerViewModel ReferrerFragmentVM = mReferrerFragmentVM;
      if (ReferrerFragmentVM != null) {
        MutableLiveData<String> phone = ReferrerFragmentVM.phone;
        if (phone != null) {
          phone.setValue(textString);
        }
      }
    }
  };

  // Two-way binding: text of settingTextview2 goes back to ReferrerFragmentVM.inviterName
  private InverseBindingListener settingTextview2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes settingTextview2's text into inviterName, which marks 0x2 on the way back; a null
      // view model drops the change.
      String textString = TextViewBindingAdapter.getTextString(settingTextview2);
      ReferrerViewModel ReferrerFragmentVM = mReferrerFragmentVM;
      if (ReferrerFragmentVM != null) {
        MutableLiveData<String> inviterName = ReferrerFragmentVM.inviterName;
        if (inviterName != null) {
          inviterName.setValue(textString);
        }
      }
    }
  };

  public SettingReferrerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root and four bound views at 0 to 4, plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SettingReferrerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three LiveData slots used by updateLiveDataRegistration. The
    // casts follow the parent's parameter order, so bindings[1], the EditText, ends up in
    // settingEdittext2.
    super(bindingComponent, root, 3
        , (SuperButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.container.setTag(null);
    this.phone.setTag(null);
    this.phoneDelete.setTag(null);
    this.settingEdittext2.setTag(null);
    this.settingTextview2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c and 0x10
        // alone). One full pass therefore re-reads all three values and reattaches the text
        // watchers.
        mDirtyFlags = 0x10L;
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
    if (BR.ReferrerFragmentVM == variableId) {
      setReferrerFragmentVM((top.torrovio.setting.viewmodel.ReferrerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReferrerFragmentVM(@Nullable ReferrerViewModel ReferrerFragmentVM) {
    this.mReferrerFragmentVM = ReferrerFragmentVM;
    synchronized(this) {
        // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new view model refreshes all three
        // texts and moves the observers to its LiveData. It leaves out 0x10, so the text watchers
        // are not reattached.
        mDirtyFlags |= 0x8L;
    }
    // Reports the change to callbacks observing this binding as an Observable before the rebind is
    // scheduled.
    notifyPropertyChanged(top.torrovio.setting.BR.ReferrerFragmentVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the LiveData was registered under in executeBindings. A true result
    // makes the base class request a rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeReferrerFragmentVMPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeReferrerFragmentVMInviterName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeReferrerFragmentVMInviterPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReferrerFragmentVMPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMPhone, int fieldId) {
    // Only a BR._all change marks bit 0x1; any other field id is ignored and no rebind follows.
    if (fieldId == top.torrovio.setting.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReferrerFragmentVMInviterName(androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMInviterName, int fieldId) {
    if (fieldId == top.torrovio.setting.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReferrerFragmentVMInviterPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMInviterPhone, int fieldId) {
    if (fieldId == top.torrovio.setting.BR._all) {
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
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String ReferrerFragmentVMPhoneGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMPhone = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhoneBooleanFalse = false;
    java.lang.String ReferrerFragmentVMInviterNameGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhone = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMInviterName = null;
    java.lang.String ReferrerFragmentVMInviterPhoneGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> ReferrerFragmentVMInviterPhone = null;
    top.torrovio.setting.viewmodel.ReferrerViewModel ReferrerFragmentVM = mReferrerFragmentVM;

    // 0x1f covers bits 0 to 4, any of which means at least one value must be read from the view
    // model.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 means a phone change, the view model or a full invalidation. For example, a phone
        // change alone sets 0x1, so only this block and the 0x19 update below run, and
        // settingTextview2 and the phone TextView are left untouched.
        if ((dirtyFlags & 0x19L) != 0) {

                if (ReferrerFragmentVM != null) {
                    // read ReferrerFragmentVM.phone
                    ReferrerFragmentVMPhone = ReferrerFragmentVM.phone;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the view
                // model or its field is null, so a replaced view model's data stops being watched.
                updateLiveDataRegistration(0, ReferrerFragmentVMPhone);


                // A null LiveData leaves the value null, which counts as empty and hides
                // phoneDelete.
                if (ReferrerFragmentVMPhone != null) {
                    // read ReferrerFragmentVM.phone.getValue()
                    ReferrerFragmentVMPhoneGetValue = ReferrerFragmentVMPhone.getValue();
                }


                // read !TextUtils.isEmpty(ReferrerFragmentVM.phone.getValue())
                androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhoneBooleanFalse = !android.text.TextUtils.isEmpty(ReferrerFragmentVMPhoneGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhoneBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(!TextUtils.isEmpty(ReferrerFragmentVM.phone.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhone = ((androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhoneBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (ReferrerFragmentVM != null) {
                    // read ReferrerFragmentVM.inviterName
                    ReferrerFragmentVMInviterName = ReferrerFragmentVM.inviterName;
                }
                // Slot 1 follows inviterName the same way; 0x1a means an inviterName change, the
                // view model or a full invalidation.
                updateLiveDataRegistration(1, ReferrerFragmentVMInviterName);


                if (ReferrerFragmentVMInviterName != null) {
                    // read ReferrerFragmentVM.inviterName.getValue()
                    ReferrerFragmentVMInviterNameGetValue = ReferrerFragmentVMInviterName.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (ReferrerFragmentVM != null) {
                    // read ReferrerFragmentVM.inviterPhone
                    ReferrerFragmentVMInviterPhone = ReferrerFragmentVM.inviterPhone;
                }
                // Slot 2 follows inviterPhone under the 0x1c mask.
                updateLiveDataRegistration(2, ReferrerFragmentVMInviterPhone);


                if (ReferrerFragmentVMInviterPhone != null) {
                    // read ReferrerFragmentVM.inviterPhone.getValue()
                    ReferrerFragmentVMInviterPhoneGetValue = ReferrerFragmentVMInviterPhone.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The phone TextView shows inviterPhone, not phone; phone drives settingEdittext2 instead.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, ReferrerFragmentVMInviterPhoneGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Watchers are installed only on the 0x10 bit, which invalidateAll sets. Each routes its
        // view's text changes to the matching InverseBindingListener above, so they stay in place
        // across view model swaps.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingEdittext2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, settingEdittext2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.settingTextview2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, settingTextview2androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // phoneDelete is VISIBLE when phone holds text such as "abc" and GONE for null or "".
        // settingEdittext2 shows that same value.
        this.phoneDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxReferrerFragmentVMPhone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingEdittext2, ReferrerFragmentVMPhoneGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTextview2, ReferrerFragmentVMInviterNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ReferrerFragmentVM.phone
      flag 1 (0x2L): ReferrerFragmentVM.inviterName
      flag 2 (0x4L): ReferrerFragmentVM.inviterPhone
      flag 3 (0x8L): ReferrerFragmentVM
      flag 4 (0x10L): null
      flag 5 (0x20L): !TextUtils.isEmpty(ReferrerFragmentVM.phone.getValue()) is false
      flag 6 (0x40L): !TextUtils.isEmpty(ReferrerFragmentVM.phone.getValue()) is true
    flag mapping end*/
}
