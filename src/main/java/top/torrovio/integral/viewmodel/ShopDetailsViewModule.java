/*
 * Holds the product-details screen's text as LiveData strings. The constructor sets mName and
 * mShareLink to empty strings so they start non-null. The score, status and user-score fields stay
 * null until set.
 */
package top.torrovio.integral.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShopDetailsViewModule extends BaseViewModel {
    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mScore = new MutableLiveData<>();
    public MutableLiveData<String> mStatus = new MutableLiveData<>();
    public MutableLiveData<String> mShareLink = new MutableLiveData<>();
    public MutableLiveData<String> mUserScore = new MutableLiveData<>();

    public ShopDetailsViewModule() {
        mName.setValue("");
        mShareLink.setValue("");
    }
}
