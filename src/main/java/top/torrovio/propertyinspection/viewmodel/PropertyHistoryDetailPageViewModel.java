/*
 * Keeps one observable HistoryDetailEntity for the detail page, seeded with a new empty entity so
 * getEntity returns non-null unless null is set later.
 */
package top.torrovio.propertyinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.propertyinspection.entity.HistoryDetailEntity;

public class PropertyHistoryDetailPageViewModel extends BaseViewModel {

    public MutableLiveData<HistoryDetailEntity> detailEntity = new MutableLiveData<>();

    public PropertyHistoryDetailPageViewModel() {
        detailEntity.setValue(new HistoryDetailEntity());
    }

    public HistoryDetailEntity getEntity() {
        return detailEntity.getValue();
    }

}
