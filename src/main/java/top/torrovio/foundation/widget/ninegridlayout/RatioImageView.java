/*
 * Image view that starts with a light grey placeholder background. When marked as a GIF, it draws
 * a small translucent rounded badge reading GIF in its bottom-right corner, on top of the image.
 */
package top.torrovio.foundation.widget.ninegridlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 九宫格里的图片：默认有浅灰色占位背景，是 GIF 时右下角显示"GIF"标记
 */
public class RatioImageView extends AppCompatImageView {
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");
    private static final String GIF_TEXT = "GIF";

    private boolean mIsGIF;
    private Paint mBadgePaint;
    private Paint mTextPaint;
    private RectF mBadgeRect = new RectF();

    public RatioImageView(Context context) {
        super(context);
        init();
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(PLACEHOLDER_COLOR);
        mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBadgePaint.setColor(Color.parseColor("#80000000"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DisplayUtil.spToPx(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 是否是 GIF 图，是则在右下角显示 GIF 标记
     */
    public void setGIF(boolean isGIF) {
        mIsGIF = isGIF;
        invalidate();
    }

    /**
     * 是否需要浅灰色占位背景
     */
    public void setIsNeedBackground(boolean isNeedBackground) {
        // Replaces the whole background with a plain colour, so any background set earlier is
        // dropped.
        setBackgroundColor(isNeedBackground ? PLACEHOLDER_COLOR : Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the badge sits above the image.
        if (mIsGIF) {
            float padding = DisplayUtil.dpToPx(3);
            float textWidth = mTextPaint.measureText(GIF_TEXT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The badge is the text width plus 2 padding wide and the text height plus 1 padding
            // tall. It is inset 1 padding from the right and bottom edges. At width 300, text 20
            // and padding 9 it spans x 253 to 291.
            mBadgeRect.set(getWidth() - textWidth - padding * 3, getHeight() - textHeight - padding * 2,
                    getWidth() - padding, getHeight() - padding);
            canvas.drawRoundRect(mBadgeRect, padding, padding, mBadgePaint);
            // ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // vertical centre on the badge centre.
            canvas.drawText(GIF_TEXT, mBadgeRect.centerX(), mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
