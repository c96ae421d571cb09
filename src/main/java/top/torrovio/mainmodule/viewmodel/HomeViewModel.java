/*
 * Exposes one observable string, adLeftTitle, which starts with no value; the constructor does
 * nothing else.
 */
package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

    public MutableLiveData<String> adLeftTitle = new MutableLiveData<>();

    public HomeViewModel() {
    }

}
