/*
 * Exposes three MutableLiveData objects, reached through ServiceFactory, that act as shared
 * refresh signals.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

/**
 * 全局刷新通知：邻里圈、用户信息、房产
 */
public class IConstantService {

    /**
     * Created with no initial value, so observers get nothing until the first setValue or
     * postValue.
     */
    private final MutableLiveData<Boolean> status4Neighbor = new MutableLiveData<>();
    private final MutableLiveData<Integer> status4UserInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> status4Property = new MutableLiveData<>();

    public MutableLiveData<Boolean> getStatus4Neighbor() {
        return status4Neighbor;
    }

    public MutableLiveData<Integer> getStatus4UserInfo() {
        return status4UserInfo;
    }

    public MutableLiveData<Boolean> getStatus4Property() {
        return status4Property;
    }
}
