/*
 * Holds observable text values for a house-detail screen: title, date, type, area, price,
 * description and name. Each is a separate MutableLiveData that has no value until something sets
 * it.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HouseDetailsViewModel extends BaseViewModel {

  public MutableLiveData<String> mTitle = new MutableLiveData<>();
  public MutableLiveData<String> mDate = new MutableLiveData<>();
  public MutableLiveData<String> mType = new MutableLiveData<>();
  public MutableLiveData<String> mArea = new MutableLiveData<>();
  public MutableLiveData<String> mPrice = new MutableLiveData<>();
  public MutableLiveData<String> mDesc = new MutableLiveData<>();
  public MutableLiveData<String> mName = new MutableLiveData<>();
}
