/*
 * Holds the filter options sent back for the house center screen. HouseCenterFragment passes the
 * area, price and chamber-number lists to their own popups and the customize groups to the filter
 * popup. Each CustomizeList group pairs a code and a name with its own option list and a selected
 * index.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.LinkedList;

public class ConditionAll {
    private LinkedList<CustomizeList> customizeList;
    private LinkedList<ConditionItem> areaList;
    private LinkedList<ConditionItem> chamberNumList;
    private LinkedList<ConditionItem> priceList;

    public LinkedList<CustomizeList> getCustomizeList() {
        return customizeList;
    }

    public void setCustomizeList(LinkedList<CustomizeList> customizeList) {
        this.customizeList = customizeList;
    }

    public LinkedList<ConditionItem> getAreaList() {
        return areaList;
    }

    public void setAreaList(LinkedList<ConditionItem> areaList) {
        this.areaList = areaList;
    }

    public LinkedList<ConditionItem> getChamberNumList() {
        return chamberNumList;
    }

    public void setChamberNumList(LinkedList<ConditionItem> chamberNumList) {
        this.chamberNumList = chamberNumList;
    }

    public LinkedList<ConditionItem> getPriceList() {
        return priceList;
    }

    public void setPriceList(LinkedList<ConditionItem> priceList) {
        this.priceList = priceList;
    }

    /**
     * One named filter group, keyed by code, whose paramList holds the choices offered under that
     * group.
     */
    public static class CustomizeList {
        private String code;
        private String name;
        private LinkedList<ConditionItem> paramList;
        /**
         * Starts at 0 until set. Nothing here checks that it stays within the size of paramList,
         * even when that list is null or empty.
         */
        private int selectPosition = 0;

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LinkedList<ConditionItem> getParamList() {
            return paramList;
        }

        public void setParamList(LinkedList<ConditionItem> paramList) {
            this.paramList = paramList;
        }
    }
}
