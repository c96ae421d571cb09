/*
 * Draws a round countdown badge: a translucent black disc, a white ring arc that shrinks from a
 * full circle to nothing, and a fixed label in the centre. startAnimation runs a ValueAnimator
 * that moves mProgress linearly from 1 to 0 over the given seconds. It invalidates on each frame
 * and forwards frames and lifecycle events to the optional listeners. clearAnimation cancels that
 * animator, and startAnimation calls it first so only one countdown runs at a time.
 */
package top.torrovio.foundation.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 启动页广告右上角的圆形倒计时"跳过"按钮，外圈进度随倒计时减少
 */
public class RoundProgressBar extends View {
    private static final String SKIP_TEXT = "跳过";

    private Paint mBgPaint;
    private Paint mRingPaint;
    private Paint mTextPaint;
    private RectF mRingRect = new RectF();
    private int mRingWidth;
    // 剩余进度 0 ~ 1
    private float mProgress = 1f;
    /**
     * The running countdown; null before the first start and after clearAnimation.
     */
    private ValueAnimator mAnimator;

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRingWidth = DisplayUtil.dpToPx(2);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.parseColor("#80000000"));
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setColor(Color.WHITE);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtil.spToPx(12));
    }

    /**
     * 开始倒计时
     *
     * @param seconds        倒计时秒数
     * @param updateListener 每帧进度回调，可为空
     * @param listener       倒计时开始、结束、取消的回调
     */
    public void startAnimation(int seconds, ValueAnimator.AnimatorUpdateListener updateListener, Animator.AnimatorListener listener) {
        // Cancels any earlier countdown first; if that one is still running, its listener receives
        // onAnimationCancel and onAnimationEnd.
        clearAnimation();
        mAnimator = ValueAnimator.ofFloat(1f, 0f);
        // Example: 5 seconds lasts 5000 ms. The long multiply keeps large values from overflowing
        // int, and 0 seconds makes the animator jump straight to its end value.
        mAnimator.setDuration(seconds * 1000L);
        mAnimator.setInterpolator(new LinearInterpolator());
        // Added before the caller's listener, so mProgress is already updated when updateListener
        // runs.
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (updateListener != null) {
            mAnimator.addUpdateListener(updateListener);
        }
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * 取消倒计时
     */
    @Override
    public void clearAnimation() {
        // super keeps View's own animation clearing; the countdown cancel is added on top of it.
        super.clearAnimation();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses the smaller half-dimension so the disc fits a view that is not square.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, mBgPaint);

        float half = mRingWidth / 2f;
        // Insets by half the stroke width because a stroke is centred on its path. Without it the
        // outer half of the ring would be cut at the view edge; a 2dp stroke gives a 1dp inset.
        mRingRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; for example, mProgress 0.25
        // draws a 90-degree arc.
        canvas.drawArc(mRingRect, -90, 360 * mProgress, false, mRingPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Offsets by half of ascent+descent to centre the text vertically on cy.
        canvas.drawText(SKIP_TEXT, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
