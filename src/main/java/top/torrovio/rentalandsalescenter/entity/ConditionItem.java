/*
 * One selectable condition, an id paired with a display name, that also feeds an option picker:
 * the picker shows the name and matches entries by the id rendered as text, while the mutable
 * select flag carries checked state for list screens.
 */
package top.torrovio.rentalandsalescenter.entity;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * 筛选/选择条件的一项（id + 名称），也作为 OptionPicker 的数据
 */
public class ConditionItem implements OptionDataSet {
    private int id;
    private String name;
    // 界面上是否选中
    private boolean select;

    public ConditionItem() {
    }

    public ConditionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    /**
     * OptionPicker 按 value 回选，value 即 id
     */
    @Override
    public String getValue() {
        return String.valueOf(id);
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // Returns null, so each item is a leaf with no second-level options in the picker.
        return null;
    }
}
