// Stand-in for pickerview (org.jaaksi:pickerview, not served): an item of an OptionPicker column.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {

    /**
     * 滚轮上显示的文字
     */
    CharSequence getCharSequence();

    /**
     * 条目的值，setSelectedWithValues 按它查找
     */
    String getValue();

    /**
     * 联动的下一级条目
     */
    List<? extends OptionDataSet> getSubs();
}
