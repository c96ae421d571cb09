/*
 * Plain data holder for one lottery record as the record page endpoint returns it, with a getter
 * and setter per field.
 */
package top.torrovio.feature.lottery.entity;

public class MyLotteryEntity
{

    /**
     * Creation date kept as a string and shown as received, without parsing.
     */
    private String ctDate;
    private int id;
    private String luckyWheelName;
    private String name;
    /**
     * Status arrives as display text, not a code, and the adapter shows it as is.
     */
    private String statusName;

    public String getCtDate()
    {
        return ctDate;
    }

    public void setCtDate(String ctDate)
    {
        this.ctDate = ctDate;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getLuckyWheelName()
    {
        return luckyWheelName;
    }

    public void setLuckyWheelName(String luckyWheelName)
    {
        this.luckyWheelName = luckyWheelName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getStatusName()
    {
        return statusName;
    }

    public void setStatusName(String statusName)
    {
        this.statusName = statusName;
    }
}
