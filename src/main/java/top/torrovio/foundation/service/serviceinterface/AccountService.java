/*
 * Contract for the account module: login state, both as a value and as LiveData, the user id and
 * token, and the stored user info entity.
 */
package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.LiveData;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

/**
 * 账号服务：登录状态、用户id、token、用户信息
 */
public interface AccountService {

    boolean isLogin();

    /**
     * @return 未登录时返回 -1
     */
    int getUserId();

    String getToken();

    void updateToken(String token);

    void login(int userId, String token);

    void logout();

    LiveData<Boolean> observeLoginStatus();

    UserInfoEntity getUserInfoEntity();

    void setUserInfoEntity(UserInfoEntity entity);
}
