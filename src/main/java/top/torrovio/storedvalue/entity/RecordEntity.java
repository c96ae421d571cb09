/*
 * Holds one recharge record row: title, payer name and phone, time, amount and pay status as
 * display strings, plus the status colour and meter type.
 */
package top.torrovio.storedvalue.entity;

/**
 * 充值记录
 */
public class RecordEntity {

    private String titleName;
    private String name;
    private String phone;
    /**
     * Time and amount are shown as received; nothing here parses them.
     */
    private String time;
    private String amount;
    private String payStatus;
    // 支付状态颜色，如 #008AE0
    private String statusColor;
    // 类型 1 水，其他 电
    private int meterType;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * A colour string parsed by whoever shows it; Color.parseColor throws on null or malformed
     * input.
     */
    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * An unset meterType reads 0, so it is treated as electricity, not water.
     */
    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }
}
