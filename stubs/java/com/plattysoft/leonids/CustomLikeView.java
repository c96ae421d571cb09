// Stand-in for the like views kept in the Leonids package (a local fork of com.plattysoft.leonids:LeonidsLib, not served):
// a LikeViewNetwork whose normal icon, normal text color, text size and text margin can be styled.
package com.plattysoft.leonids;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

public class CustomLikeView extends LikeViewNetwork {

    public CustomLikeView(Context context) {
        super(context);
    }

    public CustomLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalImageIcon(int resId) {
        mNormalIcon = resId;
        refresh();
    }

    public void setNormalTextColor(int color) {
        mNormalTextColor = color;
        refresh();
    }

    /**
     * @param isPx size 是否为像素值，否则按 sp
     */
    public void setLikeTextSize(boolean isPx, int size) {
        mCount.setTextSize(isPx ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextMarginLeft(int margin) {
        LayoutParams params = (LayoutParams) mCount.getLayoutParams();
        params.leftMargin = margin;
        mCount.setLayoutParams(params);
    }
}
