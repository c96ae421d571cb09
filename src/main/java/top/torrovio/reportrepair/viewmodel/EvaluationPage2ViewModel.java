package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EvaluationPage2ViewModel extends BaseViewModel {
    public MutableLiveData<Integer> repairId = new MutableLiveData<>();
    public EvaluationPage2ViewModel(){
        super();
    }
}
