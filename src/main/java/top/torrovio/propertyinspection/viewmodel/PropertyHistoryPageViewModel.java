/*
 * Holds two observable HistoryEntity lists, both seeded with empty mutable ArrayLists so observers
 * receive an empty list rather than null and can add to it.
 */
package top.torrovio.propertyinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.propertyinspection.entity.HistoryEntity;

public class PropertyHistoryPageViewModel extends BaseViewModel {

    public MutableLiveData<List<HistoryEntity>> historyEntity = new MutableLiveData<>();

    public MutableLiveData<List<HistoryEntity>> historyEntityDetail = new MutableLiveData<>();

    public PropertyHistoryPageViewModel() {
        historyEntity.setValue(new ArrayList<>());
        historyEntityDetail.setValue(new ArrayList<>());

    }
}
