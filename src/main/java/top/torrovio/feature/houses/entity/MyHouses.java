/*
 * A Serializable holder for one of the user's houses, so it can travel whole in a Bundle or
 * Intent. Every field has a getter, and only the selection flag has a setter.
 */
package top.torrovio.feature.houses.entity;

import java.io.Serializable;

/**
 * 我的房屋
 */
public class MyHouses implements Serializable {

    private int houseId;
    private int communityId;
    private int companyId;
    // 房屋信息（小区-楼栋-单元-房号）
    private String propertyMsg;
    // 身份（业主、家属、租客）
    private String typeName;
    private String realName;
    private String phone;
    private String buildingArea;
    // 是否精装修
    private int isHardbound;
    // 本地选中状态
    private boolean selected;

    public int getHouseId() {
        return houseId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getPropertyMsg() {
        return propertyMsg;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public int getIsHardbound() {
        return isHardbound;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only mutable state here, flipped for the UI. Because it is not transient, it
     * is serialized along with the rest.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
