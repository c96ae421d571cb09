/*
 * View model exposing one mutable observable string, mTips, that views can observe and set.
 */
package top.torrovio.accesscontrol.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class OpenDoorViewModel extends BaseViewModel {

    public MutableLiveData<String> mTips = new MutableLiveData<>();

}
