/*
 * First-level part in a two-level expandable list: a title plus a children list of PartSubEntity.
 * The children field is a plain field and is not linked to the sub-item list that
 * AbstractExpandableItem manages.
 */
package top.torrovio.propertyinspection.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 部位（一级），可展开出二级部位
 */
public class PartEntity extends AbstractExpandableItem<PartSubEntity> implements MultiItemEntity {
    private String title;
    private List<PartSubEntity> children;

    public String getTitle() {
        return title;
    }

    public List<PartSubEntity> getChildren() {
        return children;
    }

    /**
     * Type 0 tells a multi-type adapter to use the group layout; PartSubEntity returns 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as a top-level row for expand and collapse.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
