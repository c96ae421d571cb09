/*
 * Holds a single observable address string for the moment-publishing screen.
 */
package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PublishMomentViewModel extends BaseViewModel {

    public MutableLiveData<String> mAddr = new MutableLiveData<>();
}
