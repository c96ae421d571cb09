/*
 * Holds one praise detail entity and a playing flag as LiveData. The constructor attaches an empty
 * ComplaintBean to a new entity, so the initial entity already carries a complaint object, and it
 * sets playing to false.
 */
package top.torrovio.praise.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.praise.entity.PraiseDetailEntity;

public class MyPraiseDetailViewModel extends BaseViewModel {
    public MutableLiveData<PraiseDetailEntity> entity = new MutableLiveData<>();
    public MutableLiveData<Boolean> playing = new MutableLiveData<>();

    public MyPraiseDetailViewModel() {
        PraiseDetailEntity praiseDetailEntity = new PraiseDetailEntity();
        praiseDetailEntity.setComplaint(new PraiseDetailEntity.ComplaintBean());

        entity.setValue(praiseDetailEntity);
        playing.setValue(false);
    }
}
