/*
 * Holds product detail state as LiveData, including the list of specs for the product. The
 * constructor gives defaults: stock 1, limit -1, and an empty share link and name; the other
 * fields start unset. SpecificationDialogFragment treats -1 as no purchase limit for its limitNum.
 */
package top.torrovio.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mall.entity.ShopEntity;

public class ShopDetailsViewModel extends BaseViewModel {

  public MutableLiveData<String> mName = new MutableLiveData<>();
  public MutableLiveData<String> mTip = new MutableLiveData<>();
  public MutableLiveData<String> mPrice = new MutableLiveData<>();
  public MutableLiveData<String> mThumbnail = new MutableLiveData<>();
  public MutableLiveData<String> mSpecification = new MutableLiveData<>();
  public MutableLiveData<String> mSaleNum = new MutableLiveData<>();
  public MutableLiveData<Integer> mStock = new MutableLiveData<>();
  public MutableLiveData<Integer> mLimitNum = new MutableLiveData<>();
  public MutableLiveData<String> mShareLink = new MutableLiveData<>();
  public MutableLiveData<List<ShopEntity.SpecListBean>> mSku = new MutableLiveData<>();

  public ShopDetailsViewModel() {
    mStock.setValue(1);
    mLimitNum.setValue(-1);
    mShareLink.setValue("");
    mName.setValue("");
  }
}
