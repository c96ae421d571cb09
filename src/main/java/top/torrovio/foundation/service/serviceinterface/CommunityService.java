/*
 * Contract for the community module: the current community id and name as plain values and as
 * MutableLiveData, plus setters for door and access details.
 */
package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.MutableLiveData;

/**
 * 小区服务：当前选择的小区及其门禁信息
 */
public interface CommunityService {

    /**
     * @return 未选择小区时返回 -1
     */
    int getCommunityId();

    String getCName();

    MutableLiveData<Integer> communityId();

    MutableLiveData<String> communityName();

    void setDoorType(String doorType);

    void setAccessControl(boolean accessControl);

    void setAccessMsg(String accessMsg);
}
