/*
 * An image view that, when its badge flag is on, draws a filled circle near its top-right corner
 * over the normal image. The setters only change fields and return the view so calls can be
 * chained. build() then asks for a redraw, so setter changes appear on that redraw or on any later
 * one.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 右上角有个红点的ImageView
 */
public class BadgeImageView extends AppCompatImageView {
    private Paint mPaint;
    // 是否显示小红点
    private boolean mShowBadge = false;
    // 红点半径
    private int mRadius = 0;
    // 红点颜色
    private int mColor = 0;
    private int mPaddingRight = 0;
    private int mPaddingTop = 0;

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    /**
     * The radius and insets are converted from dp to pixels once. With a 2 dp inset and a 4 dp
     * radius, the circle's right edge sits 2 dp in from the view's right side and its top edge 2
     * dp below the top.
     */
    private void init() {
        mPaddingRight = DisplayUtil.dpToPx(2);
        mRadius = DisplayUtil.dpToPx(4);
        mPaddingTop = DisplayUtil.dpToPx(2);
        mColor = Color.RED;
        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the badge circle lands on top of it.
        super.onDraw(canvas);

        // draw red circle
        if (mShowBadge) {
            int widthView = getWidth();
            // The centre is placed one radius in from both insets, so the whole circle stays
            // inside the view when the view is wider than the inset plus the diameter.
            canvas.drawCircle(widthView - mRadius - mPaddingRight, mPaddingTop + mRadius, mRadius, mPaint);
        }
    }

    public BadgeImageView setShowBadge(boolean showBadge) {
        this.mShowBadge = showBadge;
        return this;
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    /**
     * Takes pixels, not dp, unlike the defaults set in init.
     */
    public BadgeImageView setRadius(int radius) {
        this.mRadius = radius;
        return this;
    }

    public BadgeImageView setColor(int color) {
        this.mColor = color;
        mPaint.setColor(color);
        return this;
    }


    public BadgeImageView setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
        return this;
    }

    public BadgeImageView setPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
        return this;
    }

    public void build() {
        invalidate();
    }
}
