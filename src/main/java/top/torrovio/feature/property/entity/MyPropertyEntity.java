/*
 * Holds one house row of the property list and acts as the expandable header above its user rows.
 * Expanded state and sub-items come from the library's expandable base class, while the list field
 * is a separate plain property filled like the others. Both getItemType and getLevel return
 * LEVEL_0, so this entity always renders as a header and sits at the top level.
 */
package top.torrovio.feature.property.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;

public class MyPropertyEntity extends AbstractExpandableItem<MyPropertySubEntity> implements MultiItemEntity {
    /**
     * LEVEL_0 marks house header rows and LEVEL_1 marks user rows. The adapter uses these values
     * as item types, and this class also returns LEVEL_0 as its nesting level.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;

    /**
     * 绑定码
     */
    String bindCode;

    int houseId;
    LinkedList<MyPropertySubEntity> list;
    String propertyMsg;
    String imgPath;
    /**
     * The adapter reads isLast to draw the closing gray band. It reads isOwner to show the add
     * button and to let this group's user rows swipe.
     */
    boolean isLast;
    boolean isOwner;

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public LinkedList<MyPropertySubEntity> getList() {
        return list;
    }

    public void setList(LinkedList<MyPropertySubEntity> list) {
        this.list = list;
    }

    public String getPropertyMsg() {
        return propertyMsg;
    }

    public void setPropertyMsg(String propertyMsg) {
        this.propertyMsg = propertyMsg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    @Override
    public int getItemType() {
        return LEVEL_0;
    }

    @Override
    public int getLevel() {
        return LEVEL_0;
    }
}
