/*
 * Builds ten sample evaluations in its constructor and exposes them through liveData for the list
 * page's adapter.
 */
package top.torrovio.housekeeper.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeper.entity.EvaluationEntity;

public class EvaluationListPageViewModel extends BaseViewModel {
    public MutableLiveData<List<EvaluationEntity>> liveData = new MutableLiveData<>();

    public EvaluationListPageViewModel() {
        // The empty list must be in place first because the loop appends through getValue(), which
        // would otherwise be null.
        liveData.setValue(new ArrayList<>());
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            EvaluationEntity entity = new EvaluationEntity();
            entity.setName("我是" + i);
            entity.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            entity.setContent("20服务周到，效率极高，认真耐心，点赞！哈哈哈哈哈哈");
            // nextInt(6) yields 0 to 5 inclusive, so a star level can be zero.
            entity.setStarLevel(random.nextInt(6));

            liveData.getValue().add(entity);
        }
    }

}
