/*
 * Second-level part: a short title, a full name and a numeric part id in value. Item type 1 pairs
 * with PartEntity's 0, and Serializable lets an instance be written with Java serialization.
 */
package top.torrovio.propertyinspection.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 部位（二级）
 */
public class PartSubEntity implements MultiItemEntity, Serializable {
    private String title;
    // 完整名称，如 "客厅-墙面"
    private String fullName;
    // 部位 id
    private int value;

    public String getTitle() {
        return title;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * The numeric part id; an int field left unfilled reads as 0.
     */
    public int getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
