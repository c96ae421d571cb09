/*
 * Read-only holder for one nearby merchant shown in lists and search results: the fields have no
 * setters here, and distance arrives as text ready to display, not as a number to compute with.
 */
package top.torrovio.communityaround.entity;

/**
 * 周边商家（列表、搜索结果）
 */
public class AroundItem {
    private int id;
    private String name;
    /** 营业时间 */
    private String businessHours;
    private String address;
    private String thumbnail;
    private String phone;
    /** 距离（已格式化的文字） */
    private String distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getAddress() {
        return address;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }
}
