/*
 * Data for the form that publishes or edits a rental listing: six option lists of ConditionItem
 * for pickers and checkbox groups, an edit flag, and the listing already on file. Detail fields
 * such as orientation or payType hold int codes, and since a ConditionItem's picker value is its
 * id as text, a picker can be preselected by passing such a code. The support field instead packs
 * several ids into one string. Only getters are declared.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

/**
 * 我的出租房源：表单的选项和已发布的内容
 */
public class RentalBean {
    // 是否可编辑
    private boolean isEdit;
    // 装修程度
    private List<ConditionItem> decorateTypeList;
    // 出租方式
    private List<ConditionItem> leaseTypeList;
    // 朝向
    private List<ConditionItem> orientationList;
    // 付款方式
    private List<ConditionItem> payTypeList;
    // 性别限制
    private List<ConditionItem> sexLimitList;
    // 配套设施
    private List<ConditionItem> supportList;
    // 已发布的内容，新发布时为空
    private HouseMineLeaseDetailVOBean houseMineLeaseDetailVO;

    /**
     * The getter keeps the is prefix of the field name, hence isIsEdit.
     */
    public boolean isIsEdit() {
        return isEdit;
    }

    public List<ConditionItem> getDecorateTypeList() {
        return decorateTypeList;
    }

    public List<ConditionItem> getLeaseTypeList() {
        return leaseTypeList;
    }

    public List<ConditionItem> getOrientationList() {
        return orientationList;
    }

    public List<ConditionItem> getPayTypeList() {
        return payTypeList;
    }

    public List<ConditionItem> getSexLimitList() {
        return sexLimitList;
    }

    public List<ConditionItem> getSupportList() {
        return supportList;
    }

    /**
     * Check for null before reading detail fields, because a new listing has no detail object.
     */
    public HouseMineLeaseDetailVOBean getHouseMineLeaseDetailVO() {
        return houseMineLeaseDetailVO;
    }

    /**
     * 出租房源详情
     */
    public static class HouseMineLeaseDetailVOBean {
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
        // 出租方式：1 合租
        private int leaseType;
        // 合租时的性别限制
        private int sexLimit;
        private String communityName;
        /**
         * Area, floor and total floors are strings, so values such as 5 and 18 arrive as text and
         * need parsing before any numeric comparison.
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
        // 装修程度
        private int decorateType;
        // 楼栋
        private String building;
        // 单元
        private String unit;
        // 房号
        private String room;
        // 租金
        private String rentAmount;
        // 付款方式
        private int payType;
        // 配套设施 id，逗号分隔
        private String support;
        /**
         * Map position of the house; both are 0.0 when the data leaves them out.
         */
        private double lat;
        private double lon;
        private String description;
        /**
         * Photos use the top-level ImageVOListBean with a path each, not the nested class of the
         * same name in HouseDetailsEntity.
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

        public int getLeaseType() {
            return leaseType;
        }

        public int getSexLimit() {
            return sexLimit;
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

        public int getDecorateType() {
            return decorateType;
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

        public String getRentAmount() {
            return rentAmount;
        }

        public int getPayType() {
            return payType;
        }

        /**
         * Split on commas to use it: "1,4,7" gives the facility ids 1, 4 and 7, which can then be
         * compared with the ids in supportList.
         */
        public String getSupport() {
            return support;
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
