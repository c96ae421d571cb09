/*
 * Draws a pill-shaped progress bar with centred text. onDraw first paints the whole rounded
 * rectangle in the unreached colour. It then paints it again in the reached colour, clipped to the
 * progress fraction of the width. Last it draws mText, or the percentage when mText is empty. Each
 * setter stores its value and calls invalidate so the next draw uses it, and progress is kept
 * within 0–100.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 下载进度按钮：已完成部分和未完成部分用不同颜色，中间显示文字；
 * 文字为空时显示百分比
 */
public class ProgressBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;
    private String mText = "";
    private int mReachColor = Color.parseColor("#3385FF");
    private int mUnReachColor = Color.parseColor("#D8D8D8");

    public ProgressBarView(Context context) {
        super(context);
        init();
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DisplayUtil.spToPx(15));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec; height defaults to 40dp unless the parent fixes or
        // caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DisplayUtil.dpToPx(40), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Half the height as the corner radius makes both ends fully round.
        float radius = height / 2f;

        // 未完成部分
        mRect.set(0, 0, width, height);
        mPaint.setColor(mUnReachColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // 已完成部分
        canvas.save();
        // Clipping a full-width rect, instead of drawing a shorter one, keeps the left end round
        // and cuts the right edge straight. Example: width 300 and progress 40 clip at x = 120.
        canvas.clipRect(0, 0, width * mProgress / 100f, height);
        mPaint.setColor(mReachColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // restore removes the clip before the text is drawn, so the text is not cut at the
        // progress edge.
        canvas.restore();

        // A null or empty mText shows the percentage, for example "40%".
        String text = TextUtils.isEmpty(mText) ? mProgress + "%" : mText;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent+descent moves the baseline down until
        // the glyphs are vertically centred.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, mTextPaint);
    }

    public void setProgress(int progress) {
        // Clamps so -5 becomes 0 and 120 becomes 100, keeping the clip inside the bar.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setReachColor(int reachColor) {
        mReachColor = reachColor;
        invalidate();
    }

    public void setUnReachColor(int unReachColor) {
        mUnReachColor = unReachColor;
        invalidate();
    }
}
