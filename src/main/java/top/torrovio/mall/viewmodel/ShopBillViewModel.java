/*
 * Holds bill form fields as LiveData: house id and info, phone, contact and remark. Only phone and
 * contact are seeded with empty strings, so their first read is not null; the rest start unset.
 */
package top.torrovio.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShopBillViewModel extends BaseViewModel {

  public MutableLiveData<Integer> houseId = new MutableLiveData<>();
  public MutableLiveData<String> houseInfo = new MutableLiveData<>();
  public MutableLiveData<String> phone = new MutableLiveData<>();
  public MutableLiveData<String> contact = new MutableLiveData<>();
  public MutableLiveData<String> remark = new MutableLiveData<>();

  public ShopBillViewModel() {
    phone.setValue("");
    contact.setValue("");
  }
}
