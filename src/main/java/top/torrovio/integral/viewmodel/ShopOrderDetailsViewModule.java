/*
 * Holds the order-details screen's fields as LiveData. mAddr carries a SpannableString so styled
 * or clickable text can be bound directly. Only mName starts as an empty string, and the rest stay
 * null until filled.
 */
package top.torrovio.integral.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShopOrderDetailsViewModule extends BaseViewModel {

    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mScore = new MutableLiveData<>();
    public MutableLiveData<String> mCount = new MutableLiveData<>();
    public MutableLiveData<String> mNumber = new MutableLiveData<>();
    public MutableLiveData<String> mTime = new MutableLiveData<>();
    public MutableLiveData<SpannableString> mAddr = new MutableLiveData<>();

    public ShopOrderDetailsViewModule() {
        mName.setValue("");
    }
}
