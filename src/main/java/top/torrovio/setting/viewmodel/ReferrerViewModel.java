/*
 * Holds three observable strings for a layout to bind; phone starts as an empty string, while
 * inviterName and inviterPhone stay null until something sets them.
 */
package top.torrovio.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ReferrerViewModel extends BaseViewModel
{
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> inviterName = new MutableLiveData<>();
    public MutableLiveData<String> inviterPhone = new MutableLiveData<>();

    public ReferrerViewModel()
    {
        phone.setValue("");
    }
}
