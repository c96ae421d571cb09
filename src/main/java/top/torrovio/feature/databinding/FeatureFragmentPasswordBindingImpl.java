/*
 * Keeps two password EditTexts and two LiveData string fields of PasswordViewModule in sync in
 * both directions. A change of the view model or of either LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits, reads only the values
 * the set bits touch, and pushes them into the views. In the other direction, text watchers
 * attached on full passes call the inverse listeners, which write each edit back into its
 * LiveData. Every flag update happens inside synchronized(this), so a change that arrives while
 * bindings run is kept for the next pass.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.PasswordViewModule;
import top.torrovio.foundation.widget.NestedScrollView;

public class FeatureFragmentPasswordBindingImpl extends FeatureFragmentPasswordBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the resource id of each view that has no binding expression to its slot in the
        // bindings array. Slots 0 to 2 are taken by the root and the two bound EditTexts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_password_confirm, 3);
        sViewsWithIds.put(R.id.feature_view, 4);
        sViewsWithIds.put(R.id.feature_view2, 5);
        sViewsWithIds.put(R.id.feature_textinputlayout2, 6);
        sViewsWithIds.put(R.id.feature_textinputlayout, 7);
    }
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;

    // Writes the edited text back into passwordViewModule.newPasswordConfirm
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of mboundView1. With no view model, or a null LiveData, the
            // edit is dropped rather than stored.
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView1);
            PasswordViewModule passwordViewModule = mPasswordViewModule;
            if (passwordViewModule != null) {
                MutableLiveData<java.lang.String> newPasswordConfirm = passwordViewModule.newPasswordConfirm;
                if (newPasswordConfirm != null) {
                    // setValue notifies observers, including this binding's own slot 0
                    // registration. That marks 0x1 and rebinds mboundView1 with text it already
                    // shows, which setText leaves alone when unchanged, so the two-way loop does
                    // not cycle.
                    newPasswordConfirm.setValue(text);
                }
            }
        }
    };
    // Writes the edited text back into passwordViewModule.newPassword
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null handling as the confirm listener: the edit is stored only when both the
            // view model and its newPassword LiveData exist.
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView2);
            PasswordViewModule passwordViewModule = mPasswordViewModule;
            if (passwordViewModule != null) {
                MutableLiveData<java.lang.String> newPassword = passwordViewModule.newPassword;
                if (newPassword != null) {
                    newPassword.setValue(text);
                }
            }
        }
    };

    public FeatureFragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array. Slot 0 is the root NestedScrollView, slots 1 and 2
        // are the EditTexts, and slots 3 to 7 are the id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData slots: 0 for newPasswordConfirm and 1 for
        // newPassword, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (NestedScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.EditText) bindings[1];
        // Clears the tag that marked this view while mapBindings located it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.nestedScrollView.setTag(null);
        // Records this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass with flag 0x8, the bit that attaches the text watchers. This
        // also replaces the all-ones field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x8 alone already passes both the 0xd
                // and 0xe masks, so every view is refreshed and the watchers are attached again.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than BR.passwordViewModule, so a caller setting variables
        // generically can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.passwordViewModule == variableId) {
            setPasswordViewModule((PasswordViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordViewModule(@Nullable PasswordViewModule PasswordViewModule) {
        this.mPasswordViewModule = PasswordViewModule;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new view model, or null, refreshes
            // both fields and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of the @Bindable property. requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.passwordViewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordViewModuleNewPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePasswordViewModuleNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordViewModuleNewPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordViewModuleNewPasswordConfirm, int fieldId) {
        // LiveData changes arrive as BR._all, and other field ids are ignored. Returning true lets
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordViewModuleNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordViewModuleNewPassword, int fieldId) {
        // Same as slot 0, but it sets bit 0x2, which only the 0xe mask tests, so only mboundView2
        // is refreshed.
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
            // Snapshot and clear under the lock: a change landing after this point sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordViewModuleNewPasswordJavaLangStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> passwordViewModuleNewPasswordConfirm = null;
        java.lang.String passwordViewModuleNewPasswordConfirmJavaLangStringGetValue = null;
        top.torrovio.feature.login.viewmodel.PasswordViewModule passwordViewModule = mPasswordViewModule;
        androidx.lifecycle.MutableLiveData<java.lang.String> passwordViewModuleNewPassword = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {



                // Worked example: after only newPassword changes, dirtyFlags is 0x2. 0x2 & 0xd is
                // 0, so this block is skipped, while 0x2 & 0xe is 0x2, so only the newPassword
                // branch runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read passwordViewModule.newPasswordConfirm
                        passwordViewModuleNewPasswordConfirm = (passwordViewModule != null) ? passwordViewModule.newPasswordConfirm : null;
                        // Moves the slot 0 observer to the current LiveData, or drops it when the
                        // view model or the field is null, so a replaced view model stops driving
                        // this view.
                        updateLiveDataRegistration(0, passwordViewModuleNewPasswordConfirm);


                        if (passwordViewModuleNewPasswordConfirm != null) {
                            // read passwordViewModule.newPasswordConfirm.getValue()
                            passwordViewModuleNewPasswordConfirmJavaLangStringGetValue = passwordViewModuleNewPasswordConfirm.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read passwordViewModule.newPassword
                        passwordViewModuleNewPassword = (passwordViewModule != null) ? passwordViewModule.newPassword : null;
                        updateLiveDataRegistration(1, passwordViewModuleNewPassword);


                        if (passwordViewModuleNewPassword != null) {
                            // read passwordViewModule.newPassword.getValue()
                            passwordViewModuleNewPasswordJavaLangStringGetValue = passwordViewModuleNewPassword.getValue();
                        }
                }
        }
        // With no view model the value is null, which clears the confirm field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passwordViewModuleNewPasswordConfirmJavaLangStringGetValue);
        }
        // Only the 0x8 bit from invalidateAll reaches here. Watchers are therefore attached on the
        // first pass and after each full invalidation, not on ordinary value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, passwordViewModuleNewPasswordJavaLangStringGetValue);
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll overwrites it with 0x8. The bit
     * meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordViewModule.newPasswordConfirm
        flag 1 (0x2L): passwordViewModule.newPassword
        flag 2 (0x4L): passwordViewModule
        flag 3 (0x8L): null
    flag mapping end*/
}
