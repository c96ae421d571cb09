/*
 * One payment record: voucher code, payment date, period text, amount, the monthly BillEntity list
 * that was paid, an order-type code and label, and a local expand flag. Only expand has a setter;
 * every other field is read-only.
 */
package top.torrovio.propertypayment.entity;

import java.util.LinkedList;

/**
 * 缴费记录（一次缴费的凭证及所缴月份）
 */
public class BillHistoryDetailsWrapper {

    // 订单编号
    private String voucherCode;
    private String payDate;
    // 缴费周期
    private String remark;
    // 缴费金额
    private String transAmount;
    /**
     * Each BillEntity here has its own expand and select flags, separate from this record's
     * expand.
     */
    private LinkedList<BillEntity> billList;
    // 订单类型 1、2 及其他，对应不同标签颜色
    private int orderType;
    private String orderTypeName;
    // 本地展开明细状态
    private boolean expand;

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public LinkedList<BillEntity> getBillList() {
        return billList;
    }

    /**
     * The numeric code goes with orderTypeName; a caller choosing a tag colour branches on this
     * code.
     */
    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Expands or collapses this record only; the nested bills keep their own flags.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
