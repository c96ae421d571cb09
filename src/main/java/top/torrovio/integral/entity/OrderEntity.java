/*
 * Read-only detail of one points-redemption order: quantity, product name and points, order code,
 * creation date text, thumbnail and pickup phone.
 */
package top.torrovio.integral.entity;

/**
 * 积分兑换订单详情
 */
public class OrderEntity {

    private int buyNum;
    private String productName;
    private String orderCode;
    /**
     * An int here, unlike the String points on HomeListEntity.Data.
     */
    private int productPoints;
    private String ctDate;
    private String thumbnail;
    /**
     * 提货联系电话
     */
    private String phone;

    public int getBuyNum() {
        return buyNum;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getProductPoints() {
        return productPoints;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPhone() {
        return phone;
    }
}
