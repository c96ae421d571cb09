/*
 * Holds the payment page state as LiveData: house, payment entity, house id and text, phone, a
 * selection flag and the order id. The constructor sets isSelected to true and payPageEntity to a
 * fresh entity. As a result, onSelected and getEntity work before any data loads, while the other
 * fields read null until set.
 */
package top.torrovio.housekeeping.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.entity.HousekeepingMyHouseEntity;
import top.torrovio.housekeeping.entity.PayDetailEntity;

public class PayDetailViewModel extends BaseViewModel {

    public MutableLiveData<HousekeepingMyHouseEntity> houseEntity = new MutableLiveData<>();
    public MutableLiveData<PayDetailEntity> payPageEntity = new MutableLiveData<>();
    public MutableLiveData<Integer> houseId = new MutableLiveData<>();
    public MutableLiveData<String> houseInfo = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    public MutableLiveData<Integer> orderId = new MutableLiveData<>();

    public PayDetailViewModel() {
        isSelected.setValue(true);
        payPageEntity.setValue(new PayDetailEntity());
    }

    /**
     * Flips the flag, so true becomes false and false becomes true. The Boolean is unboxed, so
     * this relies on isSelected never being set to null.
     */
    public void onSelected() {
        if (isSelected.getValue()) {
            isSelected.setValue(false);
        } else {
            isSelected.setValue(true);
        }
    }

    public PayDetailEntity getEntity(){
        return payPageEntity.getValue();
    }

}
