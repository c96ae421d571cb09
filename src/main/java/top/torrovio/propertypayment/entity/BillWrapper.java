/*
 * Holds one bill-list response for a house: the payable and advance bills plus house and owner
 * details. BillFragment reads it after a successful load, keeps houseId for later requests, and
 * uses the counts and flags to decide which sections, header text and prompts to show.
 */
package top.torrovio.propertypayment.entity;

import java.util.LinkedList;

public class BillWrapper {
    /**
     * When above 1 on the first successful load, BillFragment opens the house-picking dialog.
     */
    private int houseNum;
    /**
     * Number of leading advance bills that BillFragment preselects and adds to the total; the
     * select-all control shows only when the advance list is longer than this.
     */
    private int limitMonth;
    private LinkedList<BillEntity> advanceBillList;

    private LinkedList<BillEntity> payableBillList;
    private int houseId;
    /**
     * An empty value hides the header block in BillFragment.
     */
    private String houseInfo;
    /**
     * When false and no house dialog opens on that load, BillFragment shows a not-supported toast.
     */
    private boolean isSupport;
    private String nickName;
    private String realName;
    private String sizeInfo;

    public int getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(int houseNum) {
        this.houseNum = houseNum;
    }

    public int getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public LinkedList<BillEntity> getAdvanceBillList() {
        return advanceBillList;
    }

    public void setAdvanceBillList(LinkedList<BillEntity> advanceBillList) {
        this.advanceBillList = advanceBillList;
    }

    public LinkedList<BillEntity> getPayableBillList() {
        return payableBillList;
    }

    public void setPayableBillList(LinkedList<BillEntity> payableBillList) {
        this.payableBillList = payableBillList;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSizeInfo() {
        return sizeInfo;
    }

    public void setSizeInfo(String sizeInfo) {
        this.sizeInfo = sizeInfo;
    }
}
