/*
 * Holds one row of a meter's usage detail as display strings: a title, a date, the meter's name
 * and code, and two label-value pairs, one for the day and one for the total. No field is parsed
 * or checked, so numbers and dates must arrive already formatted.
 */
package top.torrovio.storedvalue.entity;

/**
 * 用量明细
 */
public class DetailsEntity {

    private String titleName;
    private String date;
    private String meterName;
    private String meterCode;
    /**
     * The label travels with its value instead of being fixed in code, so each row can carry its
     * own wording for the day figure.
     */
    private String dayValueName;
    private String dayValue;
    private String totalValueName;
    private String totalValue;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getDayValueName() {
        return dayValueName;
    }

    public void setDayValueName(String dayValueName) {
        this.dayValueName = dayValueName;
    }

    public String getDayValue() {
        return dayValue;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public String getTotalValueName() {
        return totalValueName;
    }

    public void setTotalValueName(String totalValueName) {
        this.totalValueName = totalValueName;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }
}
