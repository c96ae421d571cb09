/*
 * Keeps the signed-in user's id, token and profile in memory and mirrors each change into
 * PreferencesManager under three fixed keys, so init() can rebuild the state on the next start.
 * Login state is derived rather than stored: isLogin checks the id and token, and mLoginStatus
 * republishes the result after init, login and logout. Those three methods call LiveData.setValue,
 * so they must run on the main thread.
 */
package top.torrovio.feature.login.service;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.serviceinterface.AccountService;

/**
 * 账号服务：登录用户的id、token与信息，保存在 SharedPreferences 中
 */
public class IAccountService implements AccountService {

    private static final String KEY_USER_ID = "account_user_id";
    private static final String KEY_TOKEN = "account_token";
    private static final String KEY_USER_INFO = "account_user_info";

    /**
     * -1 marks no user, and isLogin treats any negative id as logged out.
     */
    private int mUserId = -1;
    private String mToken = "";
    private UserInfoEntity mUserInfoEntity;
    private final MutableLiveData<Boolean> mLoginStatus = new MutableLiveData<>(false);

    /**
     * 启动时恢复上次的登录状态
     */
    public void init() {
        mUserId = PreferencesManager.getInt(KEY_USER_ID, -1);
        mToken = PreferencesManager.getString(KEY_TOKEN);
        String info = PreferencesManager.getString(KEY_USER_INFO);
        // An empty or missing entry leaves the profile null instead of being parsed.
        mUserInfoEntity = TextUtils.isEmpty(info) ? null : new Gson().fromJson(info, UserInfoEntity.class);
        mLoginStatus.setValue(isLogin());
    }

    @Override
    public boolean isLogin() {
        // For example, id 0 with token "abc" counts as logged in. Id -1, or any id with an empty
        // or null token, does not.
        return mUserId >= 0 && !TextUtils.isEmpty(mToken);
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public void updateToken(String token) {
        mToken = token;
        PreferencesManager.putObject(KEY_TOKEN, token);
    }

    @Override
    public void login(int userId, String token) {
        mUserId = userId;
        PreferencesManager.putObject(KEY_USER_ID, userId);
        // The token goes through updateToken so memory and preferences change together. The status
        // turns true only after both values are saved.
        updateToken(token);
        mLoginStatus.setValue(true);
    }

    @Override
    public void logout() {
        mUserId = -1;
        mToken = "";
        mUserInfoEntity = null;
        PreferencesManager.removeKey(KEY_USER_ID);
        PreferencesManager.removeKey(KEY_TOKEN);
        PreferencesManager.removeKey(KEY_USER_INFO);
        mLoginStatus.setValue(false);
    }

    @Override
    public LiveData<Boolean> observeLoginStatus() {
        return mLoginStatus;
    }

    @Override
    public UserInfoEntity getUserInfoEntity() {
        return mUserInfoEntity;
    }

    @Override
    public void setUserInfoEntity(UserInfoEntity entity) {
        mUserInfoEntity = entity;
        PreferencesManager.putObject(KEY_USER_INFO, new Gson().toJson(entity));
    }
}
