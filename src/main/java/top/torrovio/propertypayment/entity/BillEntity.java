/*
 * One month's bill: month, total and a list of CostItem lines as read-only fields, plus expand and
 * select flags that the UI changes through setters. Amounts stay Strings, so nothing here does
 * arithmetic on them.
 */
package top.torrovio.propertypayment.entity;

import java.util.List;

/**
 * 月度账单（某月的费用合计及明细）
 */
public class BillEntity {

    // 账单月份
    private String month;
    // 当月费用合计
    private String totalFee;
    /**
     * Line items for the month; totalFee is stored separately and is not recomputed from this
     * list.
     */
    private List<CostItem> feeList;
    // 本地展开明细状态
    private boolean expand;
    // 本地选中状态
    private boolean select;

    public String getMonth() {
        return month;
    }

    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CostItem> getFeeList() {
        return feeList;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Only changes this bill's own flag; other bills are unaffected.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Selection is per bill; any total of the selected bills has to be computed by the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 费用明细项
     */
    public static class CostItem {

        /**
         * In a cost line, fee is a String like totalFee, and feeId reads 0 when not filled.
         */
        private String date;
        private String fee;
        private int feeId;
        private String feeName;

        public String getDate() {
            return date;
        }

        public String getFee() {
            return fee;
        }

        public int getFeeId() {
            return feeId;
        }

        public String getFeeName() {
            return feeName;
        }
    }
}
