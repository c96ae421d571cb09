/*
 * Holds the login form's user name, password and mode as observable data, and derives UI state
 * from them: changeMode switches the mode, and getBtnColor reads all three fields to decide the
 * button state.
 */
package top.torrovio.feature.login.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class LoginViewModule extends BaseViewModel
{
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<LoginMode> loginMode = new MutableLiveData<>();

    /**
     * A null mode is not MESSAGE, so the first call on a fresh model sets MESSAGE.
     */
    public void changeMode(View view) {
        if (this.loginMode.getValue() == LoginMode.MESSAGE) {
            this.loginMode.setValue(LoginMode.PASSWORD);
        } else {
            this.loginMode.setValue(LoginMode.MESSAGE);
        }
    }


    public Boolean getBtnColor() {
        // In MESSAGE mode this is true only for a 13-character userName; any other mode, null
        // included, also needs a non-empty password, and any null field gives false.
        return this.loginMode.getValue() == LoginMode.MESSAGE ?
                this.userName.getValue() == null ?
                        false: this.userName.getValue().length() == 13 ?
                        true: false: this.userName.getValue() == null || this.password.getValue() == null ?
                        false:this.userName.getValue().length() == 13 && this.password.getValue().length() > 0? true: false;
    }


    /**
     * 密码显示删除按钮
     */
    public boolean pwdDeleteShow(boolean userNameHasFocus, boolean passwordHasFocus) {
        return userNameHasFocus && passwordHasFocus;
    }

    public enum LoginMode{
        MESSAGE,
        PASSWORD
    }
}
