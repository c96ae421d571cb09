/*
 * Keeps the password screen's state as observable data: which of the two password modes applies,
 * plus the new password and its confirmation entry.
 */
package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PasswordViewModule extends BaseViewModel
{
    public MutableLiveData<PasswordMode> passwordMode = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> newPasswordConfirm = new MutableLiveData<>();



    public enum PasswordMode{
        NEW_PASSWORD,
        CHANGE_PASSWORD
    }
}
