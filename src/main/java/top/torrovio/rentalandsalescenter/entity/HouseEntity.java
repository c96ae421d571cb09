/*
 * One house in a listing: a plain read-only record holding the id, type code, title texts, labels,
 * price with its unit and a thumbnail.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

/**
 * 房源列表的一项（首页、房屋中心）
 */
public class HouseEntity {
    private int id;
    // 1 二手房 2 租房
    private int type;
    private String title;
    private String subtitle;
    // 标签
    private List<String> labelList;
    /**
     * Price is a string shown next to unit, so a value of 120 with unit 万 reads as 120 万.
     */
    private String price;
    // 价格单位，如 万、元/月
    private String unit;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
