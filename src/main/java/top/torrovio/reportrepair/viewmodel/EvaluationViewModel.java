/*
 * Holds the state of a rating page: the tag labels offered for the current rating, the tags the
 * user has picked, a page index and the chosen rating position. resetDataByPosition swaps the
 * label set for a rating and clears the picks.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EvaluationViewModel extends BaseViewModel {
    //评价等级
    public MutableLiveData<List<String>> evaluationList = new MutableLiveData<>();

    //点击标签
    public MutableLiveData<List<String>> itemFlag = new MutableLiveData<>();

    //页面索引
    public MutableLiveData<Integer> pageName;

    //当前选择评分的position
    public MutableLiveData<Integer> currentPos = new MutableLiveData<>();

    /**
     * Starts on rating 0's five labels with no picks and page index 0. currentPos is -1 because no
     * rating has been chosen yet.
     */
    public EvaluationViewModel(){
        pageName = new MutableLiveData<>();
        pageName.setValue(0);
        evaluationList.setValue(new ArrayList<>());
        evaluationList.getValue().add("维修及时");
        evaluationList.getValue().add("主动问好");
        evaluationList.getValue().add("入户鞋套");
        evaluationList.getValue().add("操作规范");
        evaluationList.getValue().add("维修专业");
        itemFlag.setValue(new ArrayList<>());
        currentPos.setValue(-1);
    }

    /**
     * Position 0 restores the five starting labels, 1 gives two labels, and any other value
     * empties the list. The label and pick lists are changed in place without setValue, so their
     * observers are not notified. Only currentPos is set, and that is the change observers
     * receive.
     */
    public void resetDataByPosition(int position){
        //每选择一次就将数据模拟刷新一次页面

        if (position==0){
            evaluationList.getValue().clear();
            evaluationList.getValue().add("维修及时");
            evaluationList.getValue().add("主动问好");
            evaluationList.getValue().add("入户鞋套");
            evaluationList.getValue().add("操作规范");
            evaluationList.getValue().add("维修专业");
        }
        else if(position==1){
            evaluationList.getValue().clear();
            evaluationList.getValue().add("一般1");
            evaluationList.getValue().add("一般2");
        }
        else {
            evaluationList.getValue().clear();
        }
        //无论选择第几个的时候都要清空标签
        itemFlag.getValue().clear();
        currentPos.setValue(position);
    }
}
