/*
 * Holds a single service detail as LiveData. It is seeded with an empty ServiceDetailEntity so
 * bindings reading its fields before loading do not get null.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.ServiceDetailEntity;

public class ServiceDetailPageViewModel extends BaseViewModel {
    public MutableLiveData<ServiceDetailEntity> detailEntity = new MutableLiveData<>();

    public ServiceDetailPageViewModel() {
        detailEntity.setValue(new ServiceDetailEntity());
    }

}
