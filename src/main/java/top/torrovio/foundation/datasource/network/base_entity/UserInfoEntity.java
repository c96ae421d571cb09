/*
 * Signed-in user data from the server: id, token, whether a password is set, avatar, nickname,
 * phone, real name and a sex label. It has getters only and is Serializable, so it can travel in
 * an Intent or Bundle extra.
 */
package top.torrovio.foundation.datasource.network.base_entity;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfoEntity implements Serializable {

    private int id;
    private String token;
    private boolean hasPassword;
    private String avatar;
    private String nickName;
    private String phone;
    private String realName;
    private String sexStr;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getSexStr() {
        return sexStr;
    }
}
