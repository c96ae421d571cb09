/*
 * Stands in for the account module when none is registered. It reports a logged-out user with id
 * -1 and an empty token, ignores every write, and returns null for the user info.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.service.serviceinterface.AccountService;

/**
 * 账号模块未注册时的默认实现：始终未登录
 */
public class EmptyAccountService implements AccountService {

    /**
     * Starts at false and nothing in this class changes it, so observers only ever see false.
     */
    private final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>(false);

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public int getUserId() {
        return -1;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void updateToken(String token) { }

    @Override
    public void login(int userId, String token) { }

    @Override
    public void logout() { }

    @Override
    public LiveData<Boolean> observeLoginStatus() {
        return loginStatus;
    }

    @Override
    public UserInfoEntity getUserInfoEntity() {
        // Callers must handle null here, because this implementation has no user info.
        return null;
    }

    @Override
    public void setUserInfoEntity(UserInfoEntity entity) { }
}
