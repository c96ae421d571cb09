/*
 * Holds the pay screen's bound fields. ShopPayFragment sets them, observes the integer mPayScore
 * to enable confirm, and sends it as the order's totalPoints.
 */
package top.torrovio.integral.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShopPayViewModule extends BaseViewModel {
    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mScore = new MutableLiveData<>();
    public MutableLiveData<SpannableString> mAddr = new MutableLiveData<>();
    public MutableLiveData<Integer> mPayScore = new MutableLiveData<>();
}
