/*
 * Carries the details shown before paying a deposit for a service: agreement text, house and
 * contact data, price type, service name and id, thumbnail, tips and the deposit amount. Every
 * member is a plain getter or setter with no checks.
 */
package top.torrovio.housekeeping.entity;

public class PayDetailEntity {
    private String agreement;
    /**
     * The only field with a default: it starts as an empty string, so getBuildingArea() returns ""
     * rather than null until something else is set, while the other String fields start as null.
     */
    private String buildingArea = "";
    private String contactName;
    private float depositAmount;
    private int houseId;
    private String houseInfo;
    private String tips;
    private String phone;
    private String priceTypeName;
    private int serviceId;
    private String serviceName;
    private String thumbnail;

    public String getBuildingArea()
    {
        return buildingArea;
    }

    public void setBuildingArea(String buildingArea)
    {
        this.buildingArea = buildingArea;
    }

    public String getAgreement()
    {
        return agreement;
    }

    public void setAgreement(String agreement)
    {
        this.agreement = agreement;
    }

    public String getContactName()
    {
        return contactName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public float getDepositAmount()
    {
        return depositAmount;
    }

    /**
     * Takes an int while the field and getter are float, so the value is widened;
     * setDepositAmount(99) makes getDepositAmount() return 99.0, and a fractional deposit cannot
     * be passed through this setter.
     */
    public void setDepositAmount(int depositAmount)
    {
        this.depositAmount = depositAmount;
    }

    public int getHouseId()
    {
        return houseId;
    }

    public void setHouseId(int houseId)
    {
        this.houseId = houseId;
    }

    public String getHouseInfo()
    {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo)
    {
        this.houseInfo = houseInfo;
    }

    public String getTips()
    {
        return tips;
    }

    public void setTips(String tips)
    {
        this.tips = tips;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPriceTypeName()
    {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName)
    {
        this.priceTypeName = priceTypeName;
    }

    public int getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(int serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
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
