/*
 * Holds one visitor pass record as four strings; only getters expose them, and no constructor or
 * setters are declared, so the values are filled from outside the class.
 */
package top.torrovio.accesscontrol.entity;

/**
 * 访客通行记录
 */
public class VisitorHistoryEntity {

    // 到访日期 yyyy-MM-dd
    private String date;
    // 访客二维码内容
    private String qrCode;
    private String visitorName;
    private String doorName;

    public String getDate() {
        return date;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getDoorName() {
        return doorName;
    }
}
