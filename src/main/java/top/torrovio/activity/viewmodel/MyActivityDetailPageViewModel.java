/*
 * Exposes one activity entity as LiveData, seeded in the constructor with a fresh MyActivityEntity
 * so the first value observers read is not null.
 */
package top.torrovio.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.activity.entity.MyActivityEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

public class MyActivityDetailPageViewModel extends BaseViewModel {

    public MutableLiveData<MyActivityEntity>  activityEntity = new MutableLiveData<>();

    public MyActivityDetailPageViewModel(){
        activityEntity.setValue(new MyActivityEntity());
    }
}
