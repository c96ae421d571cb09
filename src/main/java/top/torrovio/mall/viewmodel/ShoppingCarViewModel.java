/*
 * Holds the cart's select-all flag as LiveData, set to false in the constructor so its first read
 * is not null.
 */
package top.torrovio.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShoppingCarViewModel extends BaseViewModel {

  public MutableLiveData<Boolean> mAllSelect;

  public ShoppingCarViewModel() {
    mAllSelect = new MutableLiveData<>();
    mAllSelect.setValue(false);

  }
}
