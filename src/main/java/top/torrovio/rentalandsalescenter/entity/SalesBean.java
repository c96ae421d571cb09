/*
 * Data for the form that publishes or edits a sale listing: seven option lists of ConditionItem
 * for the pickers, an edit flag, and the listing already on file. Int fields in the detail, such
 * as decorateType, yearType, houseType, parkingType, hasStorage and outTax, hold codes to look up
 * among the ids of the matching list, so a picker can preselect by value. Only getters are
 * declared.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

/**
 * 我的出售房源：表单的选项和已发布的内容
 */
public class SalesBean {
    // 是否可编辑
    private boolean isEdit;
    // 建筑类型
    private List<ConditionItem> buildingType;
    // 装修程度
    private List<ConditionItem> decorateTypeList;
    // 朝向
    private List<ConditionItem> orientationList;
    // 车位
    private List<ConditionItem> parkingTypeList;
    // 储藏室
    private List<ConditionItem> storageTypeList;
    // 税费
    private List<ConditionItem> taxTypeList;
    // 产权年限
    private List<ConditionItem> yearTypeList;
    // 已发布的内容，新发布时为空
    private HouseMineSaleDetailVOBean houseMineSaleDetailVO;

    /**
     * The getter keeps the is prefix of the field name, hence isIsEdit.
     */
    public boolean isIsEdit() {
        return isEdit;
    }

    /**
     * Unlike the other lists, this name has no List suffix; its codes go with the houseType field
     * of the detail.
     */
    public List<ConditionItem> getBuildingType() {
        return buildingType;
    }

    public List<ConditionItem> getDecorateTypeList() {
        return decorateTypeList;
    }

    public List<ConditionItem> getOrientationList() {
        return orientationList;
    }

    public List<ConditionItem> getParkingTypeList() {
        return parkingTypeList;
    }

    /**
     * Storage options go with hasStorage, which is an int code rather than a boolean.
     */
    public List<ConditionItem> getStorageTypeList() {
        return storageTypeList;
    }

    /**
     * Tax options go with the outTax code in the detail.
     */
    public List<ConditionItem> getTaxTypeList() {
        return taxTypeList;
    }

    public List<ConditionItem> getYearTypeList() {
        return yearTypeList;
    }

    /**
     * Check for null before reading detail fields, because a new listing has no detail object.
     */
    public HouseMineSaleDetailVOBean getHouseMineSaleDetailVO() {
        return houseMineSaleDetailVO;
    }

    /**
     * 出售房源详情
     */
    public static class HouseMineSaleDetailVOBean {
        // 意向（房源）id
        private int intentId;
        // 10 待审核 30/40 已发布 50 已下架
        private int status;
        /**
         * Display text paired with the status code.
         */
        private String statusName;
        // 区域（最后一级）
        private int areaId;
        /**
         * Name of the area whose id is areaId.
         */
        private String areaName;
        // 联系人
        private String customName;
        /**
         * Phone of the contact person named in customName.
         */
        private String customPhone;
        private String communityName;
        /**
         * Area, floor and total floors are strings, so they need parsing before any numeric
         * comparison.
         */
        private String houseArea;
        private String floor;
        private String floorTotal;
        // 朝向
        private int orientation;
        // 室
        private int chamberNum;
        // 厅
        private int hallNum;
        // 卫
        private int bathroomNum;
        // 车位
        private int parkingType;
        // 储藏室
        private int hasStorage;
        // 税费
        private int outTax;
        // 楼栋
        private String building;
        // 单元
        private String unit;
        // 房号
        private String room;
        // 总价（万）
        private int totalPrice;
        // 装修程度
        private int decorateType;
        // 产权年限
        private int yearType;
        // 建筑类型
        private int houseType;
        // 建成年份
        private int buildingYear;
        /**
         * Map position of the house; both are 0.0 when the data leaves them out.
         */
        private double lat;
        private double lon;
        private String description;
        /**
         * Photos use the top-level ImageVOListBean, which holds one path each.
         */
        private List<ImageVOListBean> imageVOList;

        public int getIntentId() {
            return intentId;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCustomName() {
            return customName;
        }

        public String getCustomPhone() {
            return customPhone;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloorTotal() {
            return floorTotal;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getChamberNum() {
            return chamberNum;
        }

        public int getHallNum() {
            return hallNum;
        }

        public int getBathroomNum() {
            return bathroomNum;
        }

        public int getParkingType() {
            return parkingType;
        }

        public int getHasStorage() {
            return hasStorage;
        }

        public int getOutTax() {
            return outTax;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getRoom() {
            return room;
        }

        /**
         * A whole number of 万: 150 means 1,500,000 yuan, and no fractional part can be held.
         */
        public int getTotalPrice() {
            return totalPrice;
        }

        public int getDecorateType() {
            return decorateType;
        }

        public int getYearType() {
            return yearType;
        }

        public int getHouseType() {
            return houseType;
        }

        /**
         * The build year as a plain int, such as 2008; 0 when absent.
         */
        public int getBuildingYear() {
            return buildingYear;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getDescription() {
            return description;
        }

        public List<ImageVOListBean> getImageVOList() {
            return imageVOList;
        }
    }
}
