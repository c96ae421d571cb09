/*
 * Quantity stepper built in code as a horizontal row: a reduce button, the count text and an add
 * button. A click moves the count by one within mMinCount and mMaxCount, or shows a toast when the
 * count is already at a bound. After a successful step it notifies OnItemClick with the direction
 * and the new count, then setStatus refreshes both button backgrounds and the text. setData sets
 * the bounds and the count together and refreshes the row.
 */
package top.torrovio.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.mall.R;

public class SpecificationCountView extends LinearLayout {

    /**
     * 最大限购数量
     */
    private int mMaxCount = Integer.MAX_VALUE;

    /**
     * Lower bound, 1 by default; the reduce button refuses once the count is at or below it.
     */
    private int mMinCount = 1;

    private int mCount = 1;

    private ImageView mReduce;

    private TextView mCountTextView;

    private ImageView mAdd;

    /**
     * Optional listener; when null, clicks still change and display the count.
     */
    private OnItemClick mOnItemClick;

    public SpecificationCountView(Context context) {
        super(context);
        init();
    }

    public SpecificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int dpToPx = DisplayUtil.dpToPx(30);
        // A single 30dp square params object is shared by both buttons.
        LayoutParams layoutParams = new LayoutParams(dpToPx, dpToPx);

        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx);
        int margins = DisplayUtil.dpToPx(2);
        countParams.setMargins(margins, 0, margins, 0);

        // The count text's background uses the same fill as a button that can still step.
        GradientDrawable drawable = getBackgroundDrawable(true);
        mReduce = new ImageView(getContext());
        mReduce.setLayoutParams(layoutParams);
        mReduce.setImageResource(R.drawable.mall_reduce);
        addView(mReduce);
        mReduce.setOnClickListener(v -> {
            // The check uses <=, so a count that was set below the minimum through setData or
            // setCount also refuses further reduction.
            if (mCount <= mMinCount) {
                ToastUtil.show("最少购买" + mMinCount + "件!");
            } else {
                mCount--;
                if (mOnItemClick != null) {
                    // Status -1 means reduce and 1 means add; the count passed is the value after
                    // the change.
                    mOnItemClick.onClick(-1, mCount);
                }
                setStatus();
            }
        });

        mCountTextView = new TextView(getContext());
        mCountTextView.setTextColor(Color.parseColor("#080808"));
        mCountTextView.setTextSize(16);
        mCountTextView.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpToPx(10);
        mCountTextView.setPadding(padding, 0, padding, 0);
        mCountTextView.setLayoutParams(countParams);
        mCountTextView.setBackground(drawable);
        addView(mCountTextView);

        mAdd = new ImageView(getContext());
        mAdd.setLayoutParams(layoutParams);
        mAdd.setImageResource(R.drawable.mall_add);
        addView(mAdd);
        mAdd.setOnClickListener(v -> {
            if (mCount >= mMaxCount) {
                ToastUtil.show("已经到最大购买数!");
            } else {
                mCount++;
                if (mOnItemClick != null) {
                    mOnItemClick.onClick(1, mCount);
                }
                setStatus();
            }
        });
        setStatus();
    }

    private void setStatus() {
        // Each button gets one background when a step is possible and another at its bound; e.g.
        // with min 1, max 5 and count 1, reduce shows the bound fill and add shows the active
        // fill.
        boolean status = mCount > mMinCount;
        GradientDrawable reduceDrawable = getBackgroundDrawable(status);
        mReduce.setBackground(reduceDrawable);

        status = mCount < mMaxCount;
        GradientDrawable addDrawable = getBackgroundDrawable(status);
        mAdd.setBackground(addDrawable);
        mCountTextView.setText(String.valueOf(mCount));
    }

    private GradientDrawable getBackgroundDrawable(boolean status) {
        // The two backgrounds differ only in fill color; the remaining arguments are the same for
        // both.
        return GradientDrawableUtils.getDrawable(status ? 0xfff6f6f6 : 0xfffbfbfb, 0, 0);
    }

    /**
     * 设置商品数量
     *
     * @param min   最低购买量
     * @param max   最大购买量
     * @param count 当前购买量
     */
    public void setData(int min, int max, int count) {
        // The values are stored as given; the bounds are applied only to later clicks.
        mMinCount = min;
        mMaxCount = max;
        mCount = count;
        setStatus();
    }

    public void setData(int count) {
        // Keeps the current bounds and changes only the count.
        setData(mMinCount, mMaxCount, count);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        // Only the stored value changes; the text and backgrounds catch up at the next successful
        // click or setData call.
        this.mCount = count;
    }

    public OnItemClick getOnItemClick() {
        return mOnItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {

        /**
         * status is -1 after a reduce and 1 after an add.
         */
        void onClick(int status, int count);
    }
}
