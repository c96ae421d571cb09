/*
 * Holds one cart line: product, spec, price string, quantity, thumbnail, a check flag and a
 * validity flag. It implements Serializable so lists of lines can travel inside the serializable
 * bill type. The product, spec, price, quantity and thumbnail fields have setters, as does the
 * check flag. cartId and isValid have none, so they stay as received.
 */
package top.torrovio.mall.entity;

import java.io.Serializable;

/**
 * 购物车商品（也用作订单中的商品）
 */
public class ShoppingCarEntity implements Serializable {

    private int cartId;
    private int productId;
    private String productName;
    private int specId;
    private String specName;
    private String price;
    private int num;
    private String thumbnail;
    private boolean isCheck;
    /**
     * 商品是否有效（下架为无效）
     */
    private boolean isValid;

    public int getCartId() {
        return cartId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * isCheck and isIsCheck read the same field, so either can be used.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isIsCheck() {
        return isCheck;
    }

    /**
     * This is the only way to change the selection state; both boolean getters reflect it at once.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isIsValid() {
        return isValid;
    }
}
