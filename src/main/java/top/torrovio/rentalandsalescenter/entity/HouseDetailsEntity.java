/*
 * Read-only holder for one house's detail page: scalar facts, a contact person, map coordinates
 * and three nested lists for photos, feature name/value pairs and facility entries. Each list uses
 * one of the static nested bean types below. Only getters are declared, so nothing in this class
 * writes the fields.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

/**
 * 房屋中心的房屋详情
 */
public class HouseDetailsEntity {
    private String title;
    private String publishTime;
    // 户型
    private String apartmentType;
    private String houseArea;
    /**
     * Price and area are strings, not numbers, so they have to be parsed before any arithmetic or
     * comparison.
     */
    private String price;
    private String description;
    /**
     * Latitude and longitude as doubles; both stay 0.0 when the data leaves them out.
     */
    private double lat;
    private double lon;
    // 联系人
    private String realName;
    private String mobile;
    private List<ImageVOListBean> imageVOList;
    // 产品特点
    private List<ContentListBean> contentList;
    // 配套设施
    private List<SupportListBean> supportList;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ImageVOListBean> getImageVOList() {
        return imageVOList;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public List<SupportListBean> getSupportList() {
        return supportList;
    }

    /**
     * One photo of the house, referenced only by its path string.
     */
    public static class ImageVOListBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * One product feature shown as a label and its value, both plain strings.
     */
    public static class ContentListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class SupportListBean {
        private String name;
        // 是否提供该设施
        private boolean isSupport;
        private String icon;

        public String getName() {
            return name;
        }

        /**
         * The getter keeps the is prefix of the field name, which gives isIsSupport.
         */
        public boolean isIsSupport() {
            return isSupport;
        }

        public String getIcon() {
            return icon;
        }
    }
}
