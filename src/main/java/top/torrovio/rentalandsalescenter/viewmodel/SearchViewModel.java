/*
 * Keeps a single observable focus flag, set to false at construction so observers get a non-null
 * value at once.
 */
package top.torrovio.rentalandsalescenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SearchViewModel extends BaseViewModel {

  public MutableLiveData<Boolean> mFocus = new MutableLiveData<>();

  public SearchViewModel() {
    mFocus.setValue(false);
  }
}
