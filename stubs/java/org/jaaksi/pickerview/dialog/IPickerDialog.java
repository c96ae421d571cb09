// Stand-in for pickerview (org.jaaksi:pickerview, not served): the dialog a picker is shown in.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {

    /**
     * picker 创建时调用，在这里建好对话框的界面
     */
    void onCreate(BasePicker picker);

    void showDialog();
}
