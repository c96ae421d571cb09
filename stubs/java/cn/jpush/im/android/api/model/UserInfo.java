// Stand-in for the JMessage SDK (cn.jiguang, not served): a JMessage user.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {

    /** 用户资料字段名 */
    public enum Field {
        nickname, birthday, signature, gender, region, address, extras
    }

    public enum Gender {
        unknown, male, female;

        public static Gender get(int ordinal) {
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : unknown;
        }
    }

    protected long userID;
    protected String userName;

    protected UserInfo(long userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }
}
