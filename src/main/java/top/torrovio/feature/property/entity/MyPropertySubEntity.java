/*
 * A member row for the house list. Its fields are package-private with getters only, and its item
 * type ties it to MyPropertyEntity's level one.
 */
package top.torrovio.feature.property.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 房屋下的一位成员
 */
public class MyPropertySubEntity implements MultiItemEntity {

    int userId;
    String realName;
    String typeName;
    String phone;
    String ctDate;
    String avatar;

    public int getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The item type is fixed, so every member shares one row type.
     */
    @Override
    public int getItemType() {
        return MyPropertyEntity.LEVEL_1;
    }
}
