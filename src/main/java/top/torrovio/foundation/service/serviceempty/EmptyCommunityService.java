/*
 * Default community service used until a real one is registered: it reports no community (id -1,
 * empty name) and ignores the door and access setters.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.service.serviceinterface.CommunityService;

/**
 * 小区模块未注册时的默认实现：未选择小区
 */
public class EmptyCommunityService implements CommunityService {

    private final MutableLiveData<Integer> communityId = new MutableLiveData<>(-1);
    private final MutableLiveData<String> communityName = new MutableLiveData<>("");

    @Override
    public int getCommunityId() {
        // Returns the constant -1 and never reads the communityId LiveData, even after a caller
        // has written to it.
        return -1;
    }

    @Override
    public String getCName() {
        return "";
    }

    @Override
    public MutableLiveData<Integer> communityId() {
        // Hands out the MutableLiveData field itself, so callers can change its value.
        return communityId;
    }

    @Override
    public MutableLiveData<String> communityName() {
        return communityName;
    }

    @Override
    public void setDoorType(String doorType) { }

    @Override
    public void setAccessControl(boolean accessControl) { }

    @Override
    public void setAccessMsg(String accessMsg) { }
}
