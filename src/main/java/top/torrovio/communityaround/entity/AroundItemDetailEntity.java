/*
 * Read-only holder for one merchant's detail page, with the list item's kind of fields plus a view
 * count, share link, header image, rich-text content and coordinates.
 */
package top.torrovio.communityaround.entity;

/**
 * 周边商家详情
 */
public class AroundItemDetailEntity {
    private String name;
    /** 营业时间 */
    private String businessHours;
    private String address;
    /** 浏览量（已格式化的文字） */
    private String viewNum;
    private String phone;
    private String shareLink;
    /** 顶部图片 */
    private String contentImg;
    /** 富文本详情 */
    private String content;
    /**
     * Coordinates are strings, so a caller must parse them before using them as numbers and must
     * handle null or non-numeric text.
     */
    private String lat;
    private String lon;
    /** 距离（已格式化的文字） */
    private String distance;

    public String getName() {
        return name;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getAddress() {
        return address;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getContent() {
        return content;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDistance() {
        return distance;
    }
}
