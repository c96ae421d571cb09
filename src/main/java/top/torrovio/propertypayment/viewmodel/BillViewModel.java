/*
 * Holds observable state for the bill screen: two bottom-bar flags and the total amount as text.
 */
package top.torrovio.propertypayment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class BillViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> mBottomSelect = new MutableLiveData<>();
    public MutableLiveData<String> mTotalMoney = new MutableLiveData<>();
    public MutableLiveData<Boolean> mBottomSelectShow = new MutableLiveData<>();

    public BillViewModel() {
        // The total starts as "0", so a bound view has a value before anything sets it.
        mTotalMoney.setValue("0");
    }
}
