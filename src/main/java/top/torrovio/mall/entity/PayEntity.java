/*
 * Read-only pair of an order id and a voucher code; it has no setters, so both stay as received.
 */
package top.torrovio.mall.entity;

/**
 * 下单结果：订单id和支付单号
 */
public class PayEntity {

    private int id;
    private String voucherCode;

    public int getId() {
        return id;
    }

    public String getVoucherCode() {
        return voucherCode;
    }
}
