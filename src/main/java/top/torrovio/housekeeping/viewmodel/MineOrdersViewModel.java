/*
 * Holds the order tab titles, the order list and an order id as LiveData. The constructor sets six
 * fixed title labels and an empty order list, so neither reads null. orderId stays unset until
 * assigned.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.MineOrderEntity;

public class MineOrdersViewModel extends BaseViewModel {
    public MutableLiveData<String[]> mTitles = new MutableLiveData<>();
    public MutableLiveData<List<MineOrderEntity>> orderEntityList = new MutableLiveData<>();
    public MutableLiveData<Integer> orderId = new MutableLiveData<>();

    public MineOrdersViewModel() {
        mTitles.setValue(new String[]{"全部", "待受理", "待服务", "待支付", "已完成", "已取消"});
        orderEntityList.setValue(new ArrayList<>());
    }
}
