/*
 * Serializable holder for the report-and-repair start screen: the repair kinds, two agreement
 * texts, the user's houses and contact details. Each repair kind plugs into CardGridRecycleView
 * through GridEntity, mapping name to title and description to subtitle, and flags whether it
 * costs money or falls under warranty. Being Serializable lets the whole object travel in an
 * Intent or Bundle, which works only if MyHouses is serializable too.
 */
package top.torrovio.reportrepair.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.CardGridRecycleView;
import top.torrovio.feature.houses.entity.MyHouses;

/**
 * 报事报修首页：报修类型、协议、房屋和用户信息
 */
public class RRSelectorEntity implements Serializable {

    private List<RepairKindListBean> repairKindList;
    // 有偿维修协议
    private String agreement;
    // 质保期维修协议
    private String warrantyAgreement;
    private List<MyHouses> houseList;
    private String username;
    private String phone;

    public List<RepairKindListBean> getRepairKindList() {
        return repairKindList;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getWarrantyAgreement() {
        return warrantyAgreement;
    }

    public List<MyHouses> getHouseList() {
        return houseList;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public static class RepairKindListBean implements CardGridRecycleView.GridEntity, Serializable {

        private int id;
        private String name;
        private String description;
        /**
         * needPay and repairInWarranty are separate flags, so a kind may have both, either or
         * neither set.
         */
        private boolean needPay;
        private boolean repairInWarranty;
        private String alert;

        /**
         * The id is part of the GridEntity contract, so grid code can key its cards on it.
         */
        @Override
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public boolean isRepairInWarranty() {
            return repairInWarranty;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getSubtitle() {
            return description;
        }

        // 没有单独的图标，由 CardGridRecycleView 按 id 选默认图标
        @Override
        public int getIconResId() {
            return 0;
        }
    }
}
