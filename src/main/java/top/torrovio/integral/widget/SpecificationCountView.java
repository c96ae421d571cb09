/*
 * Horizontal quantity picker built in code from three TextViews: minus, the current count, and
 * plus. A tap moves mCount by one, kept between 1 and mMaxCount, and shows a toast when a limit is
 * hit. A successful tap notifies the ClickBack listener and then repaints through setStatus.
 * setMax changes only the upper limit and repaints, and getCount reads the current value at any
 * time.
 */
package top.torrovio.integral.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 兑换数量选择： －  n  ＋
 */
public class SpecificationCountView extends LinearLayout {

    /**
     * 最大可兑换数量
     */
    private int mMaxCount = Integer.MAX_VALUE;

    /**
     * Starts at 1; the minus button never takes it below 1, and the plus button only raises it
     * while it is below mMaxCount.
     */
    private int mCount = 1;

    private TextView mReduce;

    private TextView mCountTextView;

    private TextView mAdd;

    private ClickBack mClickBack;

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
        // Minus and plus share this 30dp square; the count cell keeps the 30dp height but wraps
        // its width.
        int dpToPx = DisplayUtil.dpToPx(30);
        LayoutParams layoutParams = new LayoutParams(dpToPx, dpToPx);

        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx);
        int margins = DisplayUtil.dpToPx(2);
        countParams.setMargins(margins, 0, margins, 0);

        mReduce = createButton("－");
        mReduce.setLayoutParams(layoutParams);
        addView(mReduce);
        mReduce.setOnClickListener(v -> {
            // At 1 a tap only shows the toast, so the count stays at 1 and no callback fires.
            if (mCount <= 1) {
                ToastUtil.show("最少兑换1件!");
            } else {
                mCount--;
                onCountChanged();
            }
        });

        mCountTextView = createButton("");
        int padding = DisplayUtil.dpToPx(10);
        mCountTextView.setPadding(padding, 0, padding, 0);
        mCountTextView.setLayoutParams(countParams);
        addView(mCountTextView);

        mAdd = createButton("＋");
        mAdd.setLayoutParams(layoutParams);
        addView(mAdd);
        mAdd.setOnClickListener(v -> {
            // Compared with >=, so with max 3 and count 3 a tap is refused, while with count 2 it
            // rises to 3.
            if (mCount >= mMaxCount) {
                ToastUtil.show("已经到最大兑换数!");
            } else {
                mCount++;
                onCountChanged();
            }
        });
        // Runs last, once all three views exist, because setStatus touches each of them.
        setStatus();
    }

    private TextView createButton(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#080808"));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * The listener sees the new count before the views are repainted; it is not called from setMax
     * or init.
     */
    private void onCountChanged() {
        if (mClickBack != null) {
            mClickBack.onClick(mCount);
        }
        setStatus();
    }

    private void setStatus() {
        // A button's background is the darker 0xfff6f6f6 while it can act and the lighter
        // 0xfffbfbfb at its limit; for example, count 1 gives minus the lighter colour.
        mReduce.setBackground(getBackgroundDrawable(mCount > 1));
        mAdd.setBackground(getBackgroundDrawable(mCount < mMaxCount));
        mCountTextView.setBackground(getBackgroundDrawable(true));
        mCountTextView.setText(String.valueOf(mCount));
    }

    private GradientDrawable getBackgroundDrawable(boolean status) {
        return GradientDrawableUtils.getDrawable(status ? 0xfff6f6f6 : 0xfffbfbfb, 0, 0);
    }

    /**
     * 设置最大可兑换数量
     */
    public void setMax(int max) {
        // mCount is left as it is, so if it already exceeds the new max, plus shows the limit
        // colour and refuses taps while minus still lowers the count one step at a time.
        mMaxCount = max;
        setStatus();
    }

    public int getCount() {
        return mCount;
    }

    public void setClickBack(ClickBack clickBack) {
        this.mClickBack = clickBack;
    }

    public interface ClickBack {

        /**
         * Receives the new count after a successful minus or plus tap.
         */
        void onClick(int count);
    }
}
