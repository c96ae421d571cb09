/*
 * One row of a list of bindable houses that mixes community header rows (type 0) and house rows
 * (type 1). getItemType hands type to the multi-type adapter so it can choose a row layout. Being
 * Serializable, it can travel in a Bundle or Intent.
 */
package top.torrovio.housebind.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 可绑定的房屋；列表中 type 0 为小区标题，1 为房屋
 */
public class HouseItem implements MultiItemEntity, Serializable {

    /**
     * Read only through getItemType; setType is how code chooses between a header row and a house
     * row.
     */
    private int type;
    private int houseId;
    private String name;
    // 房屋信息（楼栋单元房号）
    private String propertyMsg;
    // 1 已绑定，0 未绑定
    private int isBind;
    /**
     * Selection state kept on the item itself, independent of isBind, so toggling it changes
     * nothing about binding status.
     */
    private boolean selected;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * There is no setter, so propertyMsg can only be filled by something writing the field
     * directly; items built by hand leave it null.
     */
    public String getPropertyMsg() {
        return propertyMsg;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
