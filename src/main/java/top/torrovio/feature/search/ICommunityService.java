/*
 * Keeps the selected community id and name in LiveData seeded from preferences at construction, so
 * direct getters and observers read the same state and a restart restores the last choice.
 * chooseCommunity writes preferences and then pushes both values. Door type, the access-control
 * flag and the access message are kept only in memory.
 */
package top.torrovio.feature.search;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.serviceinterface.CommunityService;

/**
 * 小区服务：当前选择的小区，保存在 SharedPreferences 中
 */
public class ICommunityService implements CommunityService {

    private static final String KEY_ID = "community_id";
    private static final String KEY_NAME = "community_name";

    /**
     * Starts at -1 when no id has been saved yet.
     */
    private final MutableLiveData<Integer> mCommunityId = new MutableLiveData<>(PreferencesManager.getInt(KEY_ID, -1));
    private final MutableLiveData<String> mCommunityName = new MutableLiveData<>(PreferencesManager.getString(KEY_NAME));
    private String mDoorType;
    private boolean mAccessControl;
    private String mAccessMsg;

    @Override
    public int getCommunityId() {
        // Unboxes the LiveData's current value, which starts from the saved id or -1.
        return mCommunityId.getValue();
    }

    @Override
    public String getCName() {
        return mCommunityName.getValue();
    }

    @Override
    public MutableLiveData<Integer> communityId() {
        return mCommunityId;
    }

    @Override
    public MutableLiveData<String> communityName() {
        return mCommunityName;
    }

    /**
     * 选择小区后保存
     */
    public void chooseCommunity(int communityId, String communityName) {
        // Both values are persisted so a new instance built after a restart starts from this
        // choice.
        PreferencesManager.putObject(KEY_ID, communityId);
        PreferencesManager.putObject(KEY_NAME, communityName);
        // setValue notifies observers synchronously and must be called on the main thread.
        mCommunityId.setValue(communityId);
        mCommunityName.setValue(communityName);
    }

    @Override
    public void setDoorType(String doorType) {
        mDoorType = doorType;
    }

    @Override
    public void setAccessControl(boolean accessControl) {
        mAccessControl = accessControl;
    }

    @Override
    public void setAccessMsg(String accessMsg) {
        mAccessMsg = accessMsg;
    }
}
