/*
 * Holds the id of the repair being rated; the LiveData starts with no value, so it reads null
 * until set.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class RepairEvaluationViewModel extends BaseViewModel {
    public MutableLiveData<Integer> repairId = new MutableLiveData<>();
    public RepairEvaluationViewModel(){
        super();
    }
}
