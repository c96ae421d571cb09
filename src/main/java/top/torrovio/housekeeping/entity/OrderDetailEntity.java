/*
 * Read-only snapshot of one housekeeping order: id and status, applicant and contact details, the
 * evaluation left on it, and the deposit and payment amounts. All fields have getters only, so no
 * code here changes them after they are filled.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

/**
 * 家政订单详情
 */
public class OrderDetailEntity {
    private int id;
    private int serviceId;
    /**
     * The numeric status comes with a ready-made statusName, so the text shown does not have to be
     * derived from the number.
     */
    private int status;
    private String statusName;
    private String code;
    private String applyName;
    private String applyTime;
    private String ctDate;
    private String address;
    private String houseArea;
    private String contactName;
    private String contactPhone;
    private boolean isCommend;
    private int score;
    /**
     * Tags reuse EvaluationEntity.TagListBean from this package, so each tag has that class's id
     * and content fields.
     */
    private List<EvaluationEntity.TagListBean> tagList;
    private String evaluateContent;
    /**
     * depositType is a bare int code; depositIsRefund and depositAmount describe the same deposit.
     */
    private int depositType;
    private boolean depositIsRefund;
    /**
     * Amounts here are float, unlike the String amount in ServiceDetailEntity and MenuEntity, so
     * the two kinds of price need different formatting.
     */
    private float depositAmount;
    private float totalAmount;
    /**
     * payAmount is kept beside totalAmount as a separate value; nothing here derives one from the
     * other.
     */
    private float payAmount;

    public int getId()
    {
        return id;
    }

    public int getServiceId()
    {
        return serviceId;
    }

    public int getStatus()
    {
        return status;
    }

    public String getStatusName()
    {
        return statusName;
    }

    public String getCode()
    {
        return code;
    }

    public String getApplyName()
    {
        return applyName;
    }

    public String getApplyTime()
    {
        return applyTime;
    }

    public String getCtDate()
    {
        return ctDate;
    }

    public String getAddress()
    {
        return address;
    }

    public String getHouseArea()
    {
        return houseArea;
    }

    public String getContactName()
    {
        return contactName;
    }

    public String getContactPhone()
    {
        return contactPhone;
    }

    public boolean isCommend()
    {
        return isCommend;
    }

    public int getScore()
    {
        return score;
    }

    public List<EvaluationEntity.TagListBean> getTagList()
    {
        return tagList;
    }

    public String getEvaluateContent()
    {
        return evaluateContent;
    }

    public int getDepositType()
    {
        return depositType;
    }

    public boolean isDepositIsRefund()
    {
        return depositIsRefund;
    }

    public float getDepositAmount()
    {
        return depositAmount;
    }

    public float getTotalAmount()
    {
        return totalAmount;
    }

    public float getPayAmount()
    {
        return payAmount;
    }
}
