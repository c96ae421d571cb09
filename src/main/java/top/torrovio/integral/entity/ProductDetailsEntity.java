/*
 * Carries the detail of one points-shop product: whether it can be bought and the reason if not,
 * its price in points, the buy count, a contact phone, a share link, the image list and a nested
 * item bean. The outer class and the nested bean both implement Serializable, so the whole object
 * can go through Java serialization. The image list is serialized too, so its runtime list type
 * must also be serializable.
 */
package top.torrovio.integral.entity;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsEntity implements Serializable {

    private int buyNum;
    /**
     * Two accessor pairs share this one field. A value written through setCanBuy or setIsCanBuy is
     * returned by both isCanBuy and isIsCanBuy.
     */
    private boolean isCanBuy;
    /**
     * Price as an int here. The nested PointsProductItemVOBean has its own points field held as a
     * String, and the two are not linked.
     */
    private int points;
    private String phone;
    private PointsProductItemVOBean pointsProductItemVO;
    private List<String> pointsProductImageList;
    private String unBuyReason;
    private String shareLink;


    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public boolean isCanBuy() {
        return isCanBuy;
    }

    public void setCanBuy(boolean canBuy) {
        isCanBuy = canBuy;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Second getter for the same isCanBuy field. It exists beside isCanBuy, so code using either
     * property name sees the same value.
     */
    public boolean isIsCanBuy() {
        return isCanBuy;
    }

    public void setIsCanBuy(boolean isCanBuy) {
        this.isCanBuy = isCanBuy;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public PointsProductItemVOBean getPointsProductItemVO() {
        return pointsProductItemVO;
    }

    public void setPointsProductItemVO(PointsProductItemVOBean pointsProductItemVO) {
        this.pointsProductItemVO = pointsProductItemVO;
    }

    public String getUnBuyReason() {
        return unBuyReason;
    }

    public void setUnBuyReason(String unBuyReason) {
        this.unBuyReason = unBuyReason;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it changes this
     * entity.
     */
    public List<String> getPointsProductImageList() {
        return pointsProductImageList;
    }

    public void setPointsProductImageList(List<String> pointsProductImageList) {
        this.pointsProductImageList = pointsProductImageList;
    }

    /**
     * Product item data nested in the detail. It must be Serializable because the outer class
     * serializes this field.
     */
    public static class PointsProductItemVOBean implements Serializable {
        private int id;
        private String name;
        private String thumbnail;
        /**
         * Points held as text, unlike the outer int points.
         */
        private String points;
        private int stockNum;
        private String content;
        private String specifications;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }
    }
}
