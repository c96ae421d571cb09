/*
 * Binds the login screen to a LoginViewModule in both directions. LiveData values in the view
 * model fill the phone and password fields, the mode-dependent texts and the visibility of the two
 * delete icons, and text typed into those fields is written back into the same LiveData. A new
 * view model, a LiveData update or a full invalidation only sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and recomputes only the views whose
 * mask they hit. The three LiveData fields are observed through slots 0 to 2, which onFieldChange
 * maps back to their bits.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.LoginViewModule;

public class FeatureActivityLoginBindingImpl extends FeatureActivityLoginBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 13 are views found by id rather than by binding tag; they match bindings[10]
        // to bindings[13] in the constructor.
        sViewsWithIds.put(R.id.feature_textview2, 10);
        sViewsWithIds.put(R.id.protocol, 11);
        sViewsWithIds.put(R.id.feature_view, 12);
        sViewsWithIds.put(R.id.feature_textinputlayout, 13);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private OnClickListenerImpl mLoginChangeModeAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener featureLoginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the phone field's text into login.userName; the edit is dropped when either the
        // view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of login.userName.value
            //         is login.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(featureLoginPhone);
            // localize variables for thread safety
            // login
            LoginViewModule login = mLogin;
            // login.userName != null
            boolean loginUserNameJavaLangObjectNull = false;
            // login.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> loginUserName = null;
            // login != null
            boolean loginJavaLangObjectNull = false;

            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginUserName = login.userName;

                loginUserNameJavaLangObjectNull = (loginUserName) != (null);
                if (loginUserNameJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text watchers fire there; the change comes back through slot 2 and re-sets
                    // the field, and the text adapter skips text equal to what is shown, so the
                    // round trip stops.
                    loginUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the phone listener, for the password field and login.password, returning
     * through slot 1.
     */
    private InverseBindingListener featurePwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.password.value
            //         is login.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(featurePwd);
            // localize variables for thread safety
            // login
            LoginViewModule login = mLogin;
            // login.password != null
            boolean loginPasswordJavaLangObjectNull = false;
            // login.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginPassword = null;
            // login != null
            boolean loginJavaLangObjectNull = false;

            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {


                loginPassword = login.password;

                loginPasswordJavaLangObjectNull = (loginPassword) != (null);
                if (loginPasswordJavaLangObjectNull) {




                    loginPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 14-entry array: indices 0 to 9 are the
     * tagged views cleared below, 10 to 13 come from sViewsWithIds.
     */
    public FeatureActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FeatureActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots: 0 for login.loginMode, 1 for login.password, 2
        // for login.userName. Index 0 is the NestedScrollView root.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views; views at 10 to 13 were found
        // by id and are not touched.
        this.featureLogin.setTag(null);
        this.featureLoginPhone.setTag(null);
        this.featurePwd.setTag(null);
        this.featureTextinputlayout2.setTag(null);
        this.featureTextview.setTag(null);
        this.featureView2.setTag(null);
        // Index 3 is a bound TextView with no public field; it shows the switch-mode text and
        // takes the changeMode click.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nestedScrollView.setTag(null);
        this.pwdDelete.setTag(null);
        this.userDelete.setTag(null);
        // Marks the root with this binding so DataBindingUtil can find the binding from the root
        // view.
        setRootTag(root);
        // Requests the first full pass; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for the whole layout. Every mask tested in executeBindings includes
                // it, so the next pass refreshes every view and installs the text watchers.
                // Assigning instead of or-ing is enough, because 0x20 already covers every other
                // bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the value was
        // not taken.
        boolean variableSet = true;
        if (BR.loginMode == variableId) {
            setLoginMode((top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode) variable);
        }
        else if (BR.login == variableId) {
            setLogin((top.torrovio.feature.login.viewmodel.LoginViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginMode(@Nullable top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode LoginMode) {
        // Only stores the value: unlike setLogin, it sets no dirty bit and requests no rebind.
        this.mLoginMode = LoginMode;
    }
    public void setLogin(@Nullable top.torrovio.feature.login.viewmodel.LoginViewModule Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x10 stands for the login variable and is in every mask except the plain 0x20
            // test. A new view model therefore re-reads all three LiveData fields, re-registers
            // their observers and retargets the click listener.
            mDirtyFlags |= 0x10L;
        }
        // requestRebind schedules a pass of executeBindings rather than updating views here.
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observer slot to its bit: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4.
        // Returning true tells the base class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLoginMode((androidx.lifecycle.MutableLiveData<top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode>) object, fieldId);
            case 1 :
                return onChangeLoginPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLoginMode(androidx.lifecycle.MutableLiveData<top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode> LoginLoginMode, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, so any other id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginUserName(androidx.lifecycle.MutableLiveData<java.lang.String> LoginUserName, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginPasswordValue = null;
        java.lang.String loginUserNameValue = null;
        java.lang.String loginButtonText = null;
        java.lang.String changeModeText = null;
        int messageModeVisibility = 0;
        int passwordModeVisibility = 0;
        int pwdDeleteVisibility = 0;
        int userDeleteVisibility = 0;
        android.view.View.OnClickListener loginChangeModeAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginUserName = null;
        androidx.lifecycle.MutableLiveData<top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode> loginLoginMode = null;
        top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode loginLoginModeValue = null;
        boolean loginLoginModeValueMESSAGE = false;
        boolean loginLoginModeValueNotMESSAGE = false;
        int loginPasswordValueLength = 0;
        boolean loginPasswordValueLengthInt0 = false;
        boolean loginPwdDeleteShow = false;
        int loginUserNameValueLength = 0;
        boolean loginUserNameValueLengthInt0 = false;
        // mLogin is read once into a local, so the whole pass works on one view model even if
        // setLogin runs meanwhile.
        top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;

        // 0x37 is the union of the bits that require reading the view model; with none of them
        // set, nothing is recomputed.
        if ((dirtyFlags & 0x37L) != 0) {


            // Mode and password are read together because the password delete icon depends on
            // both. For example, a password-only change (0x2) enters here but fails the 0x31 test,
            // so the button text and mode views stay as they are.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (login != null) {
                        // read login.loginMode
                        loginLoginMode = login.loginMode;
                        // read login.password
                        loginPassword = login.password;
                    }
                    // Registers slot 0 and 1 observers on the current LiveData; when login is
                    // null, null is passed and any earlier observer in that slot is dropped.
                    updateLiveDataRegistration(0, loginLoginMode);
                    updateLiveDataRegistration(1, loginPassword);


                    // A null LiveData or a null value leaves the mode null, which the comparisons
                    // below treat as not MESSAGE, that is, password mode.
                    if (loginLoginMode != null) {
                        // read login.loginMode.getValue()
                        loginLoginModeValue = loginLoginMode.getValue();
                    }
                    if (loginPassword != null) {
                        // read login.password.getValue()
                        loginPasswordValue = loginPassword.getValue();
                    }

                // MESSAGE gives the send-code button text, hides the password layout and
                // featureView2, shows featureTextview and offers password login; any other mode,
                // null included, gives the reverse.
                if((dirtyFlags & 0x31L) != 0) {

                    // read login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE
                    loginLoginModeValueMESSAGE = (loginLoginModeValue) == (top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode.MESSAGE);
                    if(loginLoginModeValueMESSAGE) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }


                    // read login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE ? @string/feature_send_code : @string/foundation_login
                    loginButtonText = featureLogin.getResources().getString((loginLoginModeValueMESSAGE) ? (R.string.feature_send_code) : (R.string.foundation_login));
                    // read login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE ? View.GONE : View.VISIBLE
                    passwordModeVisibility = ((loginLoginModeValueMESSAGE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE ? @string/feature_password_login : @string/feature_code_login
                    changeModeText = ((loginLoginModeValueMESSAGE) ? (mboundView3.getResources().getString(R.string.feature_password_login)) : (mboundView3.getResources().getString(R.string.feature_code_login)));
                    // read login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE ? View.VISIBLE : View.GONE
                    messageModeVisibility = ((loginLoginModeValueMESSAGE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                    // read login.loginMode.getValue() != LoginViewModule.LoginMode.MESSAGE
                    loginLoginModeValueNotMESSAGE = (loginLoginModeValue) != (top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode.MESSAGE);

                    // A null password counts as length 0, so an empty field passes false as the
                    // first argument to pwdDeleteShow.
                    if (loginPasswordValue != null) {
                        // read login.password.getValue().length()
                        loginPasswordValueLength = loginPasswordValue.length();
                    }


                    // read login.password.getValue().length() > 0
                    loginPasswordValueLengthInt0 = (loginPasswordValueLength) > (0);

                    // With no view model, loginPwdDeleteShow stays false and pwdDelete is hidden.
                    if (login != null) {
                        // read login.pwdDeleteShow(login.password.getValue().length() > 0, login.loginMode.getValue() != LoginViewModule.LoginMode.MESSAGE)
                        loginPwdDeleteShow = login.pwdDeleteShow(loginPasswordValueLengthInt0, loginLoginModeValueNotMESSAGE);
                    }
                if((dirtyFlags & 0x33L) != 0) {
                    if(loginPwdDeleteShow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read login.pwdDeleteShow(...) ? View.VISIBLE : View.GONE
                    pwdDeleteVisibility = ((loginPwdDeleteShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One listener object is created on first need and reused, and setValue retargets it
            // at the current view model. With login null the local stays null, and the click
            // handler is cleared below.
            if (((dirtyFlags & 0x30L) != 0) && (login != null)) {


                    // read login::changeMode
                    loginChangeModeAndroidViewViewOnClickListener = ((mLoginChangeModeAndroidViewViewOnClickListener == null) ? (mLoginChangeModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mLoginChangeModeAndroidViewViewOnClickListener)).setValue(login);
            }

                // userName is handled apart from mode and password, so typing a phone number (0x4)
                // refreshes only the phone field and userDelete.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (login != null) {
                            // read login.userName
                            loginUserName = login.userName;
                        }
                        // The slot 2 observer follows the current userName LiveData, or is dropped
                        // when there is none.
                        updateLiveDataRegistration(2, loginUserName);


                        if (loginUserName != null) {
                            // read login.userName.getValue()
                            loginUserNameValue = loginUserName.getValue();
                        }


                        // Example: a userName of "123" has length 3, which is greater than 0, so
                        // userDelete becomes VISIBLE; a null or empty value hides it.
                        if (loginUserNameValue != null) {
                            // read login.userName.getValue().length()
                            loginUserNameValueLength = loginUserNameValue.length();
                        }


                        // read login.userName.getValue().length() > 0
                        loginUserNameValueLengthInt0 = (loginUserNameValueLength) > (0);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(loginUserNameValueLengthInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read login.userName.getValue().length() > 0 ? View.VISIBLE : View.GONE
                        userDeleteVisibility = ((loginUserNameValueLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each write is guarded by the same mask that computed its value, so a view is only
        // touched when its inputs may have changed.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.featureLogin, loginButtonText);
            this.featureTextinputlayout2.setVisibility(passwordModeVisibility);
            this.featureTextview.setVisibility(messageModeVisibility);
            this.featureView2.setVisibility(passwordModeVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, changeModeText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.featureLoginPhone, loginUserNameValue);
            this.userDelete.setVisibility(userDeleteVisibility);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers; the
        // adapter replaces any watcher it attached before, so each field keeps one inverse
        // listener.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.featureLoginPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, featureLoginPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.featurePwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, featurePwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.featurePwd, loginPasswordValue);
        }
        // A null listener, meaning there is no view model, clears the click handler on
        // mboundView3.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setOnClickListener(loginChangeModeAndroidViewViewOnClickListener);
        }
        // pwdDelete depends on both mode and password, hence the combined 0x33 mask.
        if ((dirtyFlags & 0x33L) != 0) {
            this.pwdDelete.setVisibility(pwdDeleteVisibility);
        }
    }
    /**
     * Click listener that forwards to changeMode on the view model it holds; kept in a field so
     * that rebinding reuses one instance.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private top.torrovio.feature.login.viewmodel.LoginViewModule value;
        public OnClickListenerImpl setValue(top.torrovio.feature.login.viewmodel.LoginViewModule value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeMode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.loginMode
        flag 1 (0x2L): login.password
        flag 2 (0x4L): login.userName
        flag 4 (0x10L): login
        flag 5 (0x20L): null
        flag 6 (0x40L): login.pwdDeleteShow(...) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): login.pwdDeleteShow(...) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): login.userName.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): login.userName.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flags 10-17 (0x400L-0x20000L): login.loginMode.getValue() == LoginViewModule.LoginMode.MESSAGE ? ... : ...
    flag mapping end*/
}
