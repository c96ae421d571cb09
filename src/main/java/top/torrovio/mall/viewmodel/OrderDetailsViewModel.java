/*
 * Holds order detail fields as observable LiveData: name, address, status name, code, date and
 * remark. The constructor sets none of them, so each starts with no value until written.
 */
package top.torrovio.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class OrderDetailsViewModel extends BaseViewModel {

  public MutableLiveData<String> mName = new MutableLiveData<>();
  public MutableLiveData<String> mAddr = new MutableLiveData<>();
  public MutableLiveData<String> mStatusName = new MutableLiveData<>();
  public MutableLiveData<String> mCode = new MutableLiveData<>();
  public MutableLiveData<String> mDate = new MutableLiveData<>();
  public MutableLiveData<String> mRemark = new MutableLiveData<>();

  public OrderDetailsViewModel() {
  }
}
