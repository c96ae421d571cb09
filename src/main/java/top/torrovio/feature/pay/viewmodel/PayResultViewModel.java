/*
 * Holds only the payment outcome. mPayResult has no value until a screen posts one.
 */
package top.torrovio.feature.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class PayResultViewModel extends BaseViewModel
{
    /**
     * 支付结果：true 成功，false 失败
     */
    public MutableLiveData<Boolean> mPayResult = new MutableLiveData<>();
}
