// Stand-in for pickerview (org.jaaksi:pickerview, not served): one wheel column drawn in code. It shows
// 2 * centerPosition + 1 rows with the selected item in the center row (center color and size, the others in the
// out color and size); dragging moves the selection row by row, optionally in a loop, and tells the listener on release.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PickerView extends View {

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private String[] mItems = new String[0];
    private int mSelectedPosition;
    private int mCenterPosition = 2;
    private boolean mIsCirculation;
    private int mCenterColor = 0xFF333333;
    private int mOutColor = 0xFFAAAAAA;
    private float mCenterTextSize;
    private float mOutTextSize;
    private DefaultCenterDecoration mCenterDecoration;
    private OnSelectedListener mOnSelectedListener;
    // 拖动中内容相对静止位置的偏移
    private float mOffset;
    private float mLastY;
    private int mDownPosition;

    public PickerView(Context context) {
        super(context);
        mItemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        mCenterTextSize = dpToPx(17);
        mOutTextSize = dpToPx(15);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setItems(String[] items) {
        mItems = items;
        mSelectedPosition = Math.max(0, Math.min(mSelectedPosition, items.length - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * 是否循环滚动
     */
    public void setIsCirculation(boolean isCirculation) {
        mIsCirculation = isCirculation;
        invalidate();
    }

    public void setColor(int centerColor, int outColor) {
        mCenterColor = centerColor;
        mOutColor = outColor;
        invalidate();
    }

    /**
     * @param outSize    其他行字号，dp
     * @param centerSize 中心行字号，dp
     */
    public void setTextSize(int outSize, int centerSize) {
        mOutTextSize = dpToPx(outSize);
        mCenterTextSize = dpToPx(centerSize);
        invalidate();
    }

    /**
     * 中心行的位置，上下各显示这么多行
     */
    public void setCenterPosition(int centerPosition) {
        mCenterPosition = centerPosition;
        requestLayout();
    }

    public void setCenterDecoration(DefaultCenterDecoration centerDecoration) {
        mCenterDecoration = centerDecoration;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * (2 * mCenterPosition + 1), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private int indexAt(int position) {
        if (mItems.length == 0) {
            return -1;
        }
        if (mIsCirculation) {
            return Math.floorMod(position, mItems.length);
        }
        return position >= 0 && position < mItems.length ? position : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerTop = mCenterPosition * mItemHeight;
        for (int row = -mCenterPosition - 1; row <= mCenterPosition + 1; row++) {
            int index = indexAt(mSelectedPosition + row);
            if (index < 0) {
                continue;
            }
            float top = centerTop + row * mItemHeight + mOffset;
            boolean center = Math.abs(top - centerTop) < mItemHeight / 2f;
            mPaint.setColor(center ? mCenterColor : mOutColor);
            mPaint.setTextSize(center ? mCenterTextSize : mOutTextSize);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseline = top + mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mItems[index], getWidth() / 2f, baseline, mPaint);
        }
        if (mCenterDecoration != null) {
            mCenterDecoration.drawIndicator(canvas, 0, centerTop, getWidth(), centerTop + mItemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                mDownPosition = mSelectedPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 偏移超过半行就换到相邻一项；不循环时到头即停
                while (mOffset > mItemHeight / 2f && indexAt(mSelectedPosition - 1) >= 0) {
                    mSelectedPosition = indexAt(mSelectedPosition - 1);
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && indexAt(mSelectedPosition + 1) >= 0) {
                    mSelectedPosition = indexAt(mSelectedPosition + 1);
                    mOffset += mItemHeight;
                }
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mOffset));
                invalidate();
                return true;
            // On release the offset drops to zero at once and the wheel stops on the current row;
            // the pickerview library instead keeps scrolling after a fling and settles onto a row
            // with an animated scroll.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mSelectedPosition != mDownPosition && mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(this, mSelectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
