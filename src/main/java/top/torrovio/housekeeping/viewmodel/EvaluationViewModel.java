/*
 * Holds evaluations and the chosen tag list as LiveData for binding. itemFlag starts as an empty
 * list, so readers never get null, while evaluationList stays unset until assigned.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.EvaluationEntity;

public class EvaluationViewModel extends BaseViewModel{

    public MutableLiveData<List<EvaluationEntity>> evaluationList = new MutableLiveData<>();
    public MutableLiveData<List<EvaluationEntity.TagListBean>> itemFlag = new MutableLiveData<>();

    public EvaluationViewModel() {
        itemFlag.setValue(new ArrayList<>());
    }
}
