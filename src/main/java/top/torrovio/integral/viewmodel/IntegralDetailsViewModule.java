/*
 * Holds the points-details screen's score and month text as LiveData strings for data binding.
 */
package top.torrovio.integral.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class IntegralDetailsViewModule extends BaseViewModel {

    public MutableLiveData<String> mScore = new MutableLiveData<>();
    public MutableLiveData<String> mMonth = new MutableLiveData<>();
}
