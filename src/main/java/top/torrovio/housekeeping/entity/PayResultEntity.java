/*
 * Result of submitting a booking: the new application id and the voucher code passed on to
 * checkout, both read-only.
 */
package top.torrovio.housekeeping.entity;

/**
 * 提交预约订单的结果：申请单 ID 和支付凭证
 */
public class PayResultEntity {
    /** 申请单ID */
    private int id;
    /** 支付凭证，交给收银台 */
    private String voucherCode;

    public int getId()
    {
        return id;
    }

    public String getVoucherCode()
    {
        return voucherCode;
    }
}
