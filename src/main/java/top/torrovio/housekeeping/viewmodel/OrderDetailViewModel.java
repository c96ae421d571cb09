/*
 * Holds one order's detail and its id as LiveData. Both start unset and read null until assigned.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.OrderDetailEntity;

public class OrderDetailViewModel extends BaseViewModel {

    public MutableLiveData<OrderDetailEntity> detailEntity = new MutableLiveData<>();
    public MutableLiveData<Integer> orderId = new MutableLiveData<>();

}
