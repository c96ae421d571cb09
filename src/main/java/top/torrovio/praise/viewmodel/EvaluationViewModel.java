/*
 * Keeps an evaluation screen's state as LiveData: a list of tag strings, a list of flags, a page
 * index and the current position. The constructor loads the first tag set. resetDataByPosition
 * swaps in the tags for a position, empties itemFlag and publishes that position.
 */
package top.torrovio.praise.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EvaluationViewModel extends BaseViewModel {

    public MutableLiveData<List<String>> evaluationList = new MutableLiveData<>();
    public MutableLiveData<List<String>> itemFlag = new MutableLiveData<>();
    public MutableLiveData<Integer> pageName = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPos = new MutableLiveData<>();

    public EvaluationViewModel() {
        pageName.setValue(0);
        evaluationList.setValue(new ArrayList<String>());
        evaluationList.getValue().add("维修及时");
        evaluationList.getValue().add("主动问好");
        evaluationList.getValue().add("入户鞋套");
        evaluationList.getValue().add("操作规范");
        evaluationList.getValue().add("维修专业");

        itemFlag.setValue(new ArrayList<String>());
        // -1 marks that no reset has run yet, since resetDataByPosition always stores its argument
        // here.
        currentPos.setValue(-1);
    }

    /**
     * Edits the lists in place, so observers of those lists are not notified; currentPos.setValue
     * is the one change this method publishes.
     */
    public void resetDataByPosition(int position) {
        if (position == 0) {
            evaluationList.getValue().clear();
            evaluationList.getValue().add("维修及时");
            evaluationList.getValue().add("主动问好");
            evaluationList.getValue().add("入户鞋套");
            evaluationList.getValue().add("操作规范");
            evaluationList.getValue().add("维修专业");
        } else if (position == 1) {
            evaluationList.getValue().clear();
            evaluationList.getValue().add("一般1");
            evaluationList.getValue().add("一般2");
        } else {
            evaluationList.getValue().clear();
        }
        itemFlag.getValue().clear();
        currentPos.setValue(position);
    }
}
