/*
 * Holds a list of orders and an order id as LiveData. Neither gets an initial value, so both read
 * null until set.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.MineOrderEntity;

public class MineViewModel extends BaseViewModel {

    public MutableLiveData<List<MineOrderEntity>> entity = new MutableLiveData<>();
    public MutableLiveData<Integer> orderId = new MutableLiveData<>();

}
