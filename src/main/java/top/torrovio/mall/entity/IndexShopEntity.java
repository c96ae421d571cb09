/*
 * Holds one mall home product for display: id, name, sales count, price as a string and thumbnail.
 * It has no setters, so every value stays as received.
 */
package top.torrovio.mall.entity;

/**
 * 商城首页商品
 */
public class IndexShopEntity {

    private int id;
    private String name;
    private int saleNum;
    private String priceStr;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
