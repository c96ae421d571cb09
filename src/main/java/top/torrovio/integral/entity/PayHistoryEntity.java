/*
 * One line of redemption history: id, thumbnail, product name, points, quantity, creation date and
 * status text, all read-only.
 */
package top.torrovio.integral.entity;

/**
 * 积分兑换记录
 */
public class PayHistoryEntity {

    private int id;
    private String thumbnail;
    private String productName;
    /**
     * An int here, while HomeListEntity.Data carries its points as text.
     */
    private int points;
    private int buyNum;
    private String ctDate;
    /**
     * 订单状态文字，如 待领取、已领取
     */
    private String status;

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getProductName() {
        return productName;
    }

    public int getPoints() {
        return points;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getStatus() {
        return status;
    }
}
