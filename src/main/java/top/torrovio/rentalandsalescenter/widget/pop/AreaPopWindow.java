/*
 * Single-choice area filter; all list, selection and closing behaviour comes from
 * SingleSelectPopWindow.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;

/**
 * 房屋中心：区域筛选（单选）
 */
public class AreaPopWindow extends SingleSelectPopWindow {

    public AreaPopWindow(Context context) {
        super(context);
    }
}
