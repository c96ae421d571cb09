/*
 * Overlays a count badge on an image view. When the value given to setCount is positive, onDraw
 * paints a filled circle offset up and to the right of the view's center, then centers the count
 * text inside it. setCount stores the value and invalidates, so the badge redraws.
 */
package top.torrovio.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.utils.DisplayUtil;

public class ShoppingCarImageView extends AppCompatImageView {

    private Paint mBgPaint;

    private Paint mTextPaint;

    /**
     * Badge radius in pixels, from 8dp; it is also the distance the badge center is shifted right
     * of and above the view center.
     */
    private int mRadius = DisplayUtil.dpToPx(8);

    private int mCount = 0;

    /**
     * Reused on every draw to receive the measured text bounds, so no Rect is allocated per frame.
     */
    private Rect mRect;

    public ShoppingCarImageView(Context context) {
        super(context);
        init();
    }

    public ShoppingCarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setColor(0xffe70f0b);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DisplayUtil.dpToPx(10));
        mRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws only the image, with no badge.
        if (mCount <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // Example: in a 100x100 view with a 24px radius, the badge center is (74, 26).
        int centerX = width / 2 + mRadius;
        int centerY = height / 2 - mRadius;
        canvas.drawCircle(centerX, centerY, mRadius, mBgPaint);
        String s = String.valueOf(mCount);
        // Counts of three or more digits are shown as "..." instead of the number.
        if (mCount > 99) {
            s = "...";
        }
        mTextPaint.getTextBounds(s, 0, s.length(), mRect);
        int w = mRect.width();
        int h = mRect.height();
        // drawText positions text by its baseline, so adding half the bounds height lowers the
        // text to sit centered; e.g. bounds 12x10 at center (74, 26) draw at x=68, baseline 31.
        canvas.drawText(s, centerX - w / 2, centerY + h / 2, mTextPaint);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }
}
