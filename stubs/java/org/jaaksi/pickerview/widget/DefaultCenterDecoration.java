// Stand-in for pickerview (org.jaaksi:pickerview, not served): the two lines a PickerView draws above and below
// its center row.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultCenterDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    public DefaultCenterDecoration(Context context) {
        mPaint.setColor(0xFFD8D8D8);
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    /**
     * 在中心行 (left, top, right, bottom) 的上下边画线
     */
    void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        float startX = left + mMarginLeft;
        float stopX = right - mMarginRight;
        canvas.drawLine(startX, top + mMarginTop, stopX, top + mMarginTop, mPaint);
        canvas.drawLine(startX, bottom - mMarginBottom, stopX, bottom - mMarginBottom, mPaint);
    }
}
