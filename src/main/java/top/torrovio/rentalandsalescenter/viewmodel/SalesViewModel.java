/*
 * Supplies the option lists for sale condition pickers as observable lists of ConditionItem. Only
 * the chamber, hall and bathroom count lists are filled, each in the constructor with ten numbered
 * items. The other seven, including the out-tax list, hold no value until set elsewhere.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

public class SalesViewModel extends BaseViewModel {

  public MutableLiveData<List<ConditionItem>> mDecorateTypeList = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mBuildingType = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mOrientationList = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mParkingTypeList = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mYearTypeList = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mChamberNum = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mHallNum = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mBathroomNum = new MutableLiveData<>();
  public MutableLiveData<List<ConditionItem>> mHasStorage = new MutableLiveData<>();

  public MutableLiveData<List<ConditionItem>> mOutTaxList = new MutableLiveData<>();
  public SalesViewModel() {
    List<ConditionItem> list1 = new LinkedList<>();
    List<ConditionItem> list2 = new LinkedList<>();
    List<ConditionItem> list3 = new LinkedList<>();
    // The bound is inclusive, giving ids 0 to 9. A name is the id's digits plus a fixed suffix, so
    // id 0 becomes "0" with that suffix.
    for (int i = 0; i <= 9; i++) {
      list1.add(new ConditionItem(i, i + String.valueOf('\u5ba4')));
      list2.add(new ConditionItem(i, i + String.valueOf('\u5385')));
      list3.add(new ConditionItem(i, i + String.valueOf('\u536b')));
    }
    // setValue needs the main thread, so construction must happen there.
    mChamberNum.setValue(list1);
    mHallNum.setValue(list2);
    mBathroomNum.setValue(list3);
  }
}
