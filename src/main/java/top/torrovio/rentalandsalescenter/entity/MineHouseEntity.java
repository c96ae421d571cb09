/*
 * One row of the user's own rental and sale listings, with type and status each given as both a
 * numeric code and a display name, plus the creation date, price and unit.
 */
package top.torrovio.rentalandsalescenter.entity;

/**
 * 我的租售列表的一项
 */
public class MineHouseEntity {
    private int id;
    // 1 二手房 2 租房
    private int type;
    private String typeName;
    private String title;
    private String subtitle;
    private String ctDate;
    // 10 待审核 30/40 已发布 其他 已下架等
    private int status;
    /**
     * Logic branches on the status code; this field is only the text paired with it.
     */
    private String statusName;
    private String price;
    private String unit;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
