/*
 * Holds the user name entered for a password reset as observable data.
 */
package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ResetPasswordViewModule extends BaseViewModel
{
    public MutableLiveData<String> userName = new MutableLiveData<>();
}
