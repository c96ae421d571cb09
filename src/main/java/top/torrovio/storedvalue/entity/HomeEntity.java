/*
 * Describes one water or electricity meter card: its ids, type, community and house, balance with
 * its label and colour, and whether it can be recharged. Serializable, so a card can travel as an
 * Intent or Bundle extra.
 */
package top.torrovio.storedvalue.entity;

import java.io.Serializable;

/**
 * 储值卡首页：一块水表或电表
 */
public class HomeEntity implements Serializable {

    private String meterId;
    private String meterCode;
    // 类型 1 水，其他 电
    private int meterType;
    private String communityHouse;
    /**
     * A preformatted string, not a number, so it is shown as received and any arithmetic would
     * need parsing first.
     */
    private String amount;
    private String amountName;
    // 金额颜色，如 #FF5A5A
    private String amountColor;
    // 是否可充值
    private boolean recharge;

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    /**
     * An unset meterType reads 0, which the one-means-water rule counts as electricity.
     */
    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getCommunityHouse() {
        return communityHouse;
    }

    public void setCommunityHouse(String communityHouse) {
        this.communityHouse = communityHouse;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    /**
     * Returned as received; Color.parseColor throws on a null or malformed value.
     */
    public String getAmountColor() {
        return amountColor;
    }

    public void setAmountColor(String amountColor) {
        this.amountColor = amountColor;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }
}
