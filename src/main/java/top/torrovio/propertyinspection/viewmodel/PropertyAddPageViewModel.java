/*
 * Holds the add-property page's state as public MutableLiveData fields that views observe and
 * write directly. The constructor seeds most fields with empty or zero values, and each getter
 * hands back the field's current value itself, not a copy.
 */
package top.torrovio.propertyinspection.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.propertyinspection.InspectionWidget;
import top.torrovio.propertyinspection.entity.HouseValidEntity;
import top.torrovio.propertyinspection.entity.PropertyItemEntity;

public class PropertyAddPageViewModel extends BaseViewModel {

    /**
     * 用来存储回调数据
     */
    public MutableLiveData<SparseArray<PropertyItemEntity>> dataList = new MutableLiveData<>();

    public MutableLiveData<String> title = new MutableLiveData<>();

    public MutableLiveData<String> subtitle = new MutableLiveData<>();

    public MutableLiveData<Integer> audioIndex = new MutableLiveData<>();

    public MutableLiveData<LinkedList<InspectionWidget>> widgetList = new MutableLiveData<>();

    public MutableLiveData<Integer> mCompanyId = new MutableLiveData<>();

    /**
     * 用戶已選擇房屋实体
     */
    public MutableLiveData<MyHouses> mHouseEntity = new MutableLiveData<>();

    /**
     * 有效的房屋列表
     */
    public MutableLiveData<List<HouseValidEntity>> mHouseValidList = new MutableLiveData<>();

    /**
     * setValue is only allowed on the main thread, so this view model must be created there.
     * title, subtitle and mHouseEntity stay unset, so getHouseEntity returns null until a house is
     * chosen.
     */
    public PropertyAddPageViewModel() {
        dataList.setValue(new SparseArray<>());
        this.audioIndex.setValue(0);

        widgetList.setValue(new LinkedList<>());
        mCompanyId.setValue(0);
        // Collections.emptyList is immutable: publish houses by calling setValue with a new list,
        // because adding to the list from getHouseValidList throws UnsupportedOperationException.
        mHouseValidList.setValue(Collections.emptyList());
    }

    /**
     * Editing the returned SparseArray in place does not notify observers; call dataList.setValue
     * to publish a change.
     */
    public SparseArray<PropertyItemEntity> getData() {
        return this.dataList.getValue();
    }

    public List<HouseValidEntity> getHouseValidList() {
        return mHouseValidList.getValue();
    }

    public MyHouses getHouseEntity() {
        return this.mHouseEntity.getValue();
    }
}
