/*
 * Keeps one text field (a PhoneEditText in slot 1) and the view model's userName MutableLiveData
 * in two-way sync. In the forward direction, executeBindings reads userName, registers it as local
 * field 0 and writes its value into the field. A later change to that LiveData reaches
 * onFieldChange, sets flag 0x1 and schedules another pass. In the reverse direction, a text
 * watcher installed only on a full invalidate calls mboundView1androidTextAttrChanged, which
 * pushes the typed text back into userName. mDirtyFlags holds three bits: 0x1 for a userName
 * change, 0x2 for a replaced view model and 0x4 for a full invalidate.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureFragmentResetPasswordBindingImpl extends FeatureFragmentResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feature_rest_password_send_code, 2);
        sViewsWithIds.put(R.id.feature_view, 3);
        sViewsWithIds.put(R.id.feature_textinputlayout, 4);
    }
    /**
     * The text field in slot 1; only this class holds it, and the parent exposes no field for it.
     */
    @NonNull
    private final top.torrovio.foundation.widget.PhoneEditText mboundView1;
    /**
     * Pulls the field's current text and writes it to userName. If either the view model or
     * userName is null, the text is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of resetPasswordViewModule.userName.getValue()
            //         is androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1)
            // resetPasswordViewModule != null
            boolean resetPasswordViewModuleJavaLangObjectNull = false;
            // resetPasswordViewModule
            top.torrovio.feature.login.viewmodel.ResetPasswordViewModule resetPasswordViewModule = mResetPasswordViewModule;
            // resetPasswordViewModule.userName != null
            boolean resetPasswordViewModuleUserNameJavaLangObjectNull = false;
            // resetPasswordViewModule.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModuleUserName = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1)
            java.lang.String resultString = null;



            // The text is read before the null checks, so it is read on every change even when it
            // cannot be stored.
            resultString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);

            resetPasswordViewModuleJavaLangObjectNull = (resetPasswordViewModule) != (null);
            if (resetPasswordViewModuleJavaLangObjectNull) {


                resetPasswordViewModuleUserName = resetPasswordViewModule.userName;

                resetPasswordViewModuleUserNameJavaLangObjectNull = (resetPasswordViewModuleUserName) != (null);
                if (resetPasswordViewModuleUserNameJavaLangObjectNull) {




                    // Calling setValue notifies the LiveData's observers, which can bring a
                    // forward pass with flag 0x1. For example, typing "12" stores "12", and the
                    // next executeBindings writes "12" back into the field.
                    resetPasswordViewModuleUserName.setValue(((java.lang.String) (resultString)));
                }
            }
        }
    };

    public FeatureFragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the userName LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            );
        this.mboundView1 = (top.torrovio.foundation.widget.PhoneEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the root's binding tag; the text field's tag was cleared just above.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // The resulting flag 0x4 makes the first executeBindings both set the text and install the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which lies inside the 0x7 mask, so a full invalidate also re-reads
                // userName and re-sets the text.
                mDirtyFlags = 0x4L;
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
        if (BR.resetPasswordViewModule == variableId) {
            setResetPasswordViewModule((top.torrovio.feature.login.viewmodel.ResetPasswordViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPasswordViewModule(@Nullable top.torrovio.feature.login.viewmodel.ResetPasswordViewModule ResetPasswordViewModule) {
        this.mResetPasswordViewModule = ResetPasswordViewModule;
        synchronized(this) {
            // ORs in 0x2 so a pending userName change is kept; notifyPropertyChanged then tells
            // observers of the bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resetPasswordViewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the userName LiveData registered in executeBindings; any other
                // id returns false.
                return onChangeResetPasswordViewModuleUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModuleUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModuleUserName, int fieldId) {
        // Only a BR._all change marks flag 0x1 and returns true; any other field id leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resetPasswordViewModuleUserNameGetValue = null;
        top.torrovio.feature.login.viewmodel.ResetPasswordViewModule resetPasswordViewModule = mResetPasswordViewModule;
        androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModuleUserName = null;

        // The mask 0x7 matches any of the three bits. For example, with only 0x2 set (a new view
        // model), 0x2 & 0x7 = 2, so userName is re-read, re-registered and written. The 0x4 check
        // below fails, so the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (resetPasswordViewModule != null) {
                    // read resetPasswordViewModule.userName
                    resetPasswordViewModuleUserName = resetPasswordViewModule.userName;
                }
                // Moves the observation in slot 0 to the current LiveData. A null value drops the
                // observation, so a replaced view model's old LiveData stops triggering passes.
                updateLiveDataRegistration(0, resetPasswordViewModuleUserName);


                if (resetPasswordViewModuleUserName != null) {
                    // read resetPasswordViewModule.userName.getValue()
                    resetPasswordViewModuleUserNameGetValue = resetPasswordViewModuleUserName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or userName is null, or its value is unset, the field receives
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resetPasswordViewModuleUserNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate. The before, on and after callbacks are null, so the
            // watcher reports changes only through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPasswordViewModule.userName
        flag 1 (0x2L): resetPasswordViewModule
        flag 2 (0x4L): null
    flag mapping end*/
}
