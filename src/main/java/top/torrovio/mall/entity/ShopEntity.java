/*
 * Holds a product's detail data: text, price, stock, purchase limit, images, share link, cart
 * count and its list of specs. Every product field is read-only; only each spec's status can
 * change. Specs implement the mall flow layout's data interface, so the spec list can be handed
 * straight to that widget.
 */
package top.torrovio.mall.entity;

import java.util.List;

import top.torrovio.mall.widget.SpecificationFlowLayout;

/**
 * 商品详情
 */
public class ShopEntity {

    private String name;
    private String brief;
    private String priceStr;
    private int stock;
    private boolean isLimitNum;
    private int limitNum;
    private int saleNum;
    private String content;
    private List<String> imageList;
    private String thumbnail;
    private String shareLink;
    private int cartNum;
    private List<SpecListBean> specList;

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public int getStock() {
        return stock;
    }

    /**
     * The getter for isLimitNum is named isIsLimitNum.
     */
    public boolean isIsLimitNum() {
        return isLimitNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getCartNum() {
        return cartNum;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    /**
     * 商品规格
     */
    public static class SpecListBean implements SpecificationFlowLayout.DataWrapper {

        /**
         * getName and getStatus below override the flow layout interface; the other getters are
         * for the page itself.
         */
        private int specId;
        private String name;
        private String price;
        private String thumbnail;
        private int stock;
        /**
         * 0 正常 1 选中 -1 不可选
         */
        private int status;

        public int getSpecId() {
            return specId;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getStock() {
            return stock;
        }

        @Override
        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter on a spec. It changes what getStatus reports to the flow layout;
         * for example, setting 1 makes the layout see the spec as chosen.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
