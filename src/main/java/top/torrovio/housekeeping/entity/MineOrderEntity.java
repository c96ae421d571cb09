/*
 * Holds one order record as plain mutable fields with a getter and setter each, covering the order
 * and service ids, amounts, deposit and payment codes, status, address, applicant and thumbnail.
 * Nothing here checks or derives a value, so related fields such as status and statusName, or the
 * amount fields, agree only if the code filling them keeps them so.
 */
package top.torrovio.housekeeping.entity;

public class MineOrderEntity {
    private int depositType;
    /**
     * The amounts are float, which keeps about seven significant digits and cannot hold most
     * decimal fractions exactly, so 0.1 is stored as a near value; format them when showing them
     * rather than comparing them for equality.
     */
    private float totalAmount;
    private String depositCode;
    private float depositAmount;
    private int serviceId;
    private String address;
    private String applyName;
    /**
     * Kept as the raw string it was set with; no date parsing or format check happens here.
     */
    private String ctDate;
    private int id;
    private float payAmount;
    private int status;
    /**
     * Set on its own and never derived from status, so the two can disagree if only one is
     * updated.
     */
    private String statusName;
    private String thumbnail;
    private String payCode;
    /**
     * The accessors are isCommend() and setCommend(boolean), so tools that follow JavaBeans naming
     * see a property called commend, not isCommend.
     */
    private boolean isCommend;

    public int getDepositType()
    {
        return depositType;
    }

    public void setDepositType(int depositType)
    {
        this.depositType = depositType;
    }

    public float getTotalAmount()
    {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    public String getDepositCode()
    {
        return depositCode;
    }

    public void setDepositCode(String depositCode)
    {
        this.depositCode = depositCode;
    }

    public int getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(int serviceId)
    {
        this.serviceId = serviceId;
    }

    public float getDepositAmount()
    {
        return depositAmount;
    }

    public void setDepositAmount(float depositAmount)
    {
        this.depositAmount = depositAmount;
    }

    public boolean isCommend()
    {
        return isCommend;
    }

    public void setCommend(boolean commend)
    {
        isCommend = commend;
    }

    public String getPayCode()
    {
        return payCode;
    }

    public void setPayCode(String payCode)
    {
        this.payCode = payCode;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getApplyName()
    {
        return applyName;
    }

    public void setApplyName(String applyName)
    {
        this.applyName = applyName;
    }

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

    public float getPayAmount()
    {
        return payAmount;
    }

    public void setPayAmount(float payAmount)
    {
        this.payAmount = payAmount;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getStatusName()
    {
        return statusName;
    }

    public void setStatusName(String statusName)
    {
        this.statusName = statusName;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }
}
