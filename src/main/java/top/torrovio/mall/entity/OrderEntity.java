/*
 * Holds one mall order with its products, buyer contact, totals and a local clock for the payment
 * countdown. Only status and statusName have setters, so an order can be moved to a new state in
 * place while the rest stays as received. getRainTime combines remainSeconds with the moment the
 * object was built, which gives a countdown that keeps falling without a new response.
 */
package top.torrovio.mall.entity;

import android.os.SystemClock;

import java.util.List;

/**
 * 商城订单
 */
public class OrderEntity {

    private int id;
    private String code;
    /**
     * 10 待支付 20 待发货 30 待收货 40 已完成 50 已取消
     */
    private int status;
    private String statusName;
    private String voucherCode;
    private boolean isRefund;
    private List<ShoppingCarEntity> shopOrderProductList;
    private String totalNum;
    private String payAmount;
    private String linkName;
    private String phone;
    private String houseInfo;
    private String remark;
    private String ctDate;
    /**
     * 下发时距支付截止的秒数
     */
    private int remainSeconds;
    /**
     * 收到数据的时刻，用于计算剩余支付时间
     */
    private transient long receiveTime = SystemClock.elapsedRealtime();

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public List<ShoppingCarEntity> getShopOrderProductList() {
        return shopOrderProductList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public String getRemark() {
        return remark;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    /**
     * 当前剩余支付秒数：下发的剩余秒数减去收到数据后已过去的时间
     */
    public long getRainTime() {
        // Integer division drops partial seconds: remainSeconds 900 with 65,500 ms elapsed gives
        // 900 - 65 = 835. The result is not clamped, so 10 seconds left with 15 elapsed yields -5.
        return remainSeconds - (SystemClock.elapsedRealtime() - receiveTime) / 1000;
    }
}
