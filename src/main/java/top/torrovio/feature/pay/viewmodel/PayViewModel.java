/*
 * Holds display state for the payment page. Both LiveData fields start empty until a screen sets
 * them.
 */
package top.torrovio.feature.pay.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PayViewModel extends BaseViewModel
{
    /**
     * 支付总金额（带样式）
     */
    public MutableLiveData<SpannableString> mTotalFee = new MutableLiveData<>();

    /**
     * 交易摘要
     */
    public MutableLiveData<String> mTransDigest = new MutableLiveData<>();
}
