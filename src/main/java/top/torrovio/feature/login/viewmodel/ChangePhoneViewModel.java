/*
 * Holds the entered phone number as observable data on top of BaseViewModel.
 */
package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ChangePhoneViewModel extends BaseViewModel
{
    public MutableLiveData<String> mPhone = new MutableLiveData<>();

}
