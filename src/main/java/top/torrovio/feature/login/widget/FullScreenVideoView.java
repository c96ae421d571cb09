/*
 * A VideoView whose size can be fixed from code. Once both stored dimensions are positive,
 * onMeasure reports them and ignores the parent's specs.
 */
package top.torrovio.feature.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 可指定宽高的 VideoView：调用 setMeasure 后按给定尺寸测量，不再按视频比例缩放
 */
public class FullScreenVideoView extends VideoView {
    private int mWidth;
    private int mHeight;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the size. The new size takes effect on the next measure pass, because no layout
     * request is made here.
     */
    public void setMeasure(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, (1080, 1920) forces that size, while (1080, 0) falls back to VideoView's
        // own measuring.
        if (mWidth > 0 && mHeight > 0) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
