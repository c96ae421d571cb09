/*
 * Draws five filled stars in a row: the first mRating in the selected colour and the rest in grey.
 * setRating clamps the value and redraws. When a listener is set, onTouchEvent maps the touch x to
 * a star on down, move and up, then updates the rating and reports each change. Without a
 * listener, touches go to View's default handling. onMeasure asks for five stars, four gaps and
 * the padding.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 五角星评分：setRating 显示分数；设置了 setListener 后可点击/滑动选择分数（至少 1 颗星）
 */
public class ViewStar extends View {
    private static final int STAR_COUNT = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#FFB400");
    private static final int UNSELECTED_COLOR = Color.parseColor("#E0E0E0");

    private Paint mPaint;
    private Path mStarPath = new Path();
    private int mStarSize;
    private int mStarSpace;
    // 默认 4 星，与各评价页默认的分数一致
    private int mRating = 4;
    private OnRatingChangeListener mListener;

    public ViewStar(Context context) {
        super(context);
        init();
    }

    public ViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mStarSize = DisplayUtil.dpToPx(20);
        mStarSpace = DisplayUtil.dpToPx(8);
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        // Clamps to 0..5, so 0 is allowed here even though touch input never picks less than 1.
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 20dp stars and 8dp gaps this is 5*20 + 4*8 = 132dp plus padding.
        int width = getPaddingLeft() + getPaddingRight() + mStarSize * STAR_COUNT + mStarSpace * (STAR_COUNT - 1);
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the star row vertically in the padded area when the view is taller than one
        // star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Star i starts after i star widths and i gaps.
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            mPaint.setColor(i < mRating ? SELECTED_COLOR : UNSELECTED_COLOR);
            drawStar(canvas, left + mStarSize / 2f, top + mStarSize / 2f, mStarSize / 2f);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float outerRadius) {
        // Inner vertices at 40% of the outer radius form the star's inner corners.
        float innerRadius = outerRadius * 0.4f;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outerRadius : innerRadius;
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees; even i are outer
            // tips and odd i are inner corners, giving five points.
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
        canvas.drawPath(mStarPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view cannot be changed by touch; events fall through to View's
        // handling.
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star plus the gap after it forms one slot. With 20px stars and 8px gaps, x = 30
            // gives 30/28 = 1, so rating 2. Touches left of the padding give 0 or less and are
            // raised to 1 by the clamp.
            int rating = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarSpace)) + 1;
            rating = Math.max(1, Math.min(STAR_COUNT, rating));
            // Only real changes reach the listener, so dragging within one star reports once.
            if (rating != mRating) {
                setRating(rating);
                mListener.onRatingChange(rating);
            }
        }
        // Consumes every event of the gesture so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int rating);
    }
}
