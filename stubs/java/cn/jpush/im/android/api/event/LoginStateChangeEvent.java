// Stand-in for the JMessage SDK (cn.jiguang, not served): event telling the logged-in user was logged out by the server.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    public enum Reason {
        /** 在其他设备登录, 被踢下线 */
        user_logout,
        user_password_change,
        user_deleted
    }

    private final UserInfo myInfo;
    private final Reason reason;

    public LoginStateChangeEvent(UserInfo myInfo, Reason reason) {
        this.myInfo = myInfo;
        this.reason = reason;
    }

    /** 被登出的用户, 未登录时为 null */
    public UserInfo getMyInfo() {
        return myInfo;
    }

    public Reason getReason() {
        return reason;
    }
}
