/*
 * Read-only profile of a community housekeeper: name, title, staff code, avatar and phone. With
 * only getters, every field stays null until something writes the fields directly.
 */
package top.torrovio.housekeeper.entity;

/**
 * 小区管家
 */
public class KeeperEntity {
    private String realName;
    /** 职称 */
    private String titleName;
    /** 工号 */
    private String code;
    private String avatar;
    private String phone;

    public String getRealName() {
        return realName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getCode() {
        return code;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }
}
