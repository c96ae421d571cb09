/*
 * Read-only detail of one housekeeping service: name, price text, deposit type name and amount, a
 * content image, body text and tips. The price is text while the deposit is a float, so the two
 * are formatted differently.
 */
package top.torrovio.housekeeping.entity;

/**
 * 家政服务详情
 */
public class ServiceDetailEntity {
    private String name;
    private String amount;
    private String depositTypeName;
    private float depositAmount;
    private String contentImg;
    private String content;
    private String tips;

    public String getName()
    {
        return name;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getDepositTypeName()
    {
        return depositTypeName;
    }

    public float getDepositAmount()
    {
        return depositAmount;
    }

    public String getContentImg()
    {
        return contentImg;
    }

    public String getContent()
    {
        return content;
    }

    public String getTips()
    {
        return tips;
    }
}
