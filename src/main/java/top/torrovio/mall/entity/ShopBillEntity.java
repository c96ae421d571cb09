/*
 * Holds checkout data: the houses the buyer can choose from, the cart lines being settled, and the
 * item count and total as strings. The bill, its nested house type and its cart line type all
 * implement Serializable, so the whole bill can go through Java serialization. The cart list and
 * both totals have setters and can be replaced in place, while the house list stays as received.
 */
package top.torrovio.mall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 结算信息：可选房产、结算商品、件数和总价
 */
public class ShopBillEntity implements Serializable {

    private List<HouseListBean> houseList;
    private List<ShoppingCarEntity> shopCartList;
    private String totalNum;
    private String totalAmount;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public List<ShoppingCarEntity> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShoppingCarEntity> shopCartList) {
        this.shopCartList = shopCartList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Holds the id, address text and contact name and phone for one selectable house, all
     * read-only.
     */
    public static class HouseListBean implements Serializable {
        private int houseId;
        private String houseInfo;
        private String linkName;
        private String phone;

        public int getHouseId() {
            return houseId;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
