/*
 * Price filter popup that takes all of its single-choice behaviour from SingleSelectPopWindow.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;

/**
 * 房屋中心：价格筛选（单选）
 */
public class PricePopWindow extends SingleSelectPopWindow {

    public PricePopWindow(Context context) {
        super(context);
    }
}
