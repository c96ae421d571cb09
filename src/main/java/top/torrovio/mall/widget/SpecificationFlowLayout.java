/*
 * Flow layout that wraps children into rows by width, with a single-choice chip selector built on
 * top of it. onMeasure accumulates row widths and heights to size itself when a dimension is not
 * EXACTLY. onLayout regroups the children into rows in mAllChildViews and mLineHeight, then places
 * each child left to right and each row top to bottom. addItem replaces the data and creates one
 * TextView per item, styled by status: 0 unselected, 1 selected, -1 disabled and unclickable. A
 * chip click goes through changeStatus, which restyles the old and new chips, records the index
 * and reports the item via Click. Child indexes equal data indexes because addItem clears all
 * views and then adds chips in list order.
 */
package top.torrovio.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mall.R;

public class SpecificationFlowLayout<T extends SpecificationFlowLayout.DataWrapper> extends ViewGroup {

    /**
     * 默认选中位置
     */
    private int mDefaultIndex = -1;

    /**
     * Rows of children, rebuilt on every onLayout.
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();

    /**
     * Height of each row, parallel to mAllChildViews and including vertical margins.
     */
    private List<Integer> mLineHeight = new ArrayList<>();

    /**
     * Items in the same order as their chips.
     */
    private List<T> mData = new LinkedList<>();

    private Click<T> mClick;

    public SpecificationFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpecificationFlowLayout(Context context) {
        this(context, null);
    }

    public SpecificationFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the available width size drives wrapping; the mode is checked only when the final
        // size is chosen.
        int selfWith = MeasureSpec.getSize(widthMeasureSpec);
        int selfMode = MeasureSpec.getMode(widthMeasureSpec);

        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = this.getChildCount();

        int with = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The cast holds because XML children get MarginLayoutParams from generateLayoutParams
            // and addItem passes MarginLayoutParams.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            //#1 将子View的指标加到行宽lineWidth和行高lineHeight上
            if (lineWidth + childWidth > selfWith) {
                //#2 开辟新行计算控件的总宽高  原高+每行高，原宽=行宽中的最大值与自宽的最大值
                with = Math.max(with, lineWidth);
                //开启新行
                height += lineHeight;
                // The child starts a new row. Example: with selfWith 300, a row at 250 and a child
                // of 80, with becomes max(with, 250), the row height is added, and the new row
                // starts at width 80. A child wider than the view still gets a row to itself.
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            //#2 这里单独处理最后一行的最后一个元素的宽高
            if (i == childCount - 1) {
                with = Math.max(with, lineWidth);
                height += lineHeight;
            }
        }

        // EXACTLY keeps the parent's size; any other mode reports the computed content size.
        this.setMeasuredDimension(
                selfMode == MeasureSpec.EXACTLY ? selfWith : with,
                modeHeight == MeasureSpec.EXACTLY ? selfHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //初始化
        mAllChildViews.clear();
        mLineHeight.clear();

        int width = this.getWidth();

        List<View> oneLineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The same wrapping rule as onMeasure, against the width assigned in this layout pass.
            if (childWidth + lineWidth + layoutParams.leftMargin + layoutParams.rightMargin > width) {
                //进入下一行了!
                mLineHeight.add(lineHeight);
                mAllChildViews.add(oneLineViews);
                lineWidth = 0;
                lineHeight = 0;
                oneLineViews = new ArrayList<>();
            }
            lineWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            oneLineViews.add(child);
        }
        // This closes the row still open after the loop; with no children it records a single
        // empty row.
        mLineHeight.add(lineHeight);
        mAllChildViews.add(oneLineViews);

        int left = 0;
        int top = 0;
        int lineNum = mAllChildViews.size();
        //行数
        for (int j = 0; j < lineNum; j++) {
            //每一行View
            List<View> lineViews = mAllChildViews.get(j);
            //每一行的高度
            lineHeight = mLineHeight.get(j);
            //遍历每一行的View
            for (int k = 0; k < lineViews.size(); k++) {
                View child = lineViews.get(k);
                // GONE children are not positioned and add no horizontal offset.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                //进行子View的layout
                child.layout(lc, tc, rc, bc);

                // The advance uses the full margin box, so the next child's left margin starts
                // after this child's right margin.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Rows stack by their recorded height, which already includes the tallest child's
            // vertical margins.
            top += lineHeight;
        }

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so the casts in measure and layout
        // hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void addItem(List<T> ls) {
        // Previous chips and the selection are cleared first, so repeated calls replace the chips
        // rather than append to them.
        mData.clear();
        removeAllViews();
        mDefaultIndex = -1;
        mData.addAll(ls);
        // One params object is passed to every chip: 12dp right margin, 16dp top margin, and none
        // on the left or bottom.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.rightMargin = DisplayUtil.dpToPx(12);
        marginLayoutParams.topMargin = DisplayUtil.dpToPx(16);
        int padding = DisplayUtil.dpToPx(9);
        for (int i = 0; i < ls.size(); i++) {
            DataWrapper dataWrapper = ls.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(dataWrapper.getName());
            textView.setTextSize(13);
            // Any status other than 0, 1 or -1 keeps the TextView's default color and background
            // but remains clickable.
            if (dataWrapper.getStatus() == 0) {
                textView.setTextColor(Color.parseColor("#080808"));
                Drawable drawable = getResources().getDrawable(R.drawable.mall_flow_text_unselect, null);
                textView.setBackground(drawable);
            } else if (dataWrapper.getStatus() == 1) {
                textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                Drawable drawable = getResources().getDrawable(R.drawable.mall_flow_text_select, null);
                textView.setBackground(drawable);
                // If more than one item has status 1, the index of the last one is kept.
                mDefaultIndex = i;
            } else if (dataWrapper.getStatus() == -1) {
                textView.setTextColor(Color.parseColor("#8F8F8F"));
                Drawable drawable = getResources().getDrawable(R.drawable.mall_flow_text_unable_select, null);
                textView.setBackground(drawable);
            }

            textView.setPadding(DisplayUtil.dpToPx(15), padding, DisplayUtil.dpToPx(15), padding);
            textView.setGravity(Gravity.CENTER);

            // A final copy of i for the click listener to capture.
            final int position = i;
            // Disabled chips get no listener, so a click can never select them.
            if (dataWrapper.getStatus() != -1) {
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeStatus(position);
                    }
                });
            }
            addView(textView, marginLayoutParams);
        }
    }

    private void changeStatus(int position) {
        // Clicking the chip that is already selected does nothing and fires no callback.
        if (mDefaultIndex != position) {
            // With no selection the index is -1, getChildAt returns null, and only the new chip is
            // restyled.
            TextView lastTextView = (TextView) getChildAt(mDefaultIndex);
            TextView currentTextView = (TextView) getChildAt(position);
            if (currentTextView != null) {
                currentTextView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                Drawable drawable = getResources().getDrawable(R.drawable.mall_flow_text_select, null);
                currentTextView.setBackground(drawable);
            }
            if (lastTextView != null) {
                lastTextView.setTextColor(Color.parseColor("#080808"));
                Drawable drawable = getResources().getDrawable(R.drawable.mall_flow_text_unselect, null);
                lastTextView.setBackground(drawable);
            }
            // The index is updated before the callback, so getSelectItem inside the callback
            // returns the new item.
            mDefaultIndex = position;
            if (mClick != null) {
                mClick.onClickItem(getSelectItem());
            }
        }
    }

    public T getSelectItem() {
        // Returns null while the index is -1.
        return mDefaultIndex >= 0 ? mData.get(mDefaultIndex) : null;
    }

    public Click<T> getClick() {
        return mClick;
    }

    public void setClick(Click<T> click) {
        this.mClick = click;
    }

    public interface DataWrapper {
        String getName();

        /**
         * addItem handles 0 (unselected), 1 (selected) and -1 (disabled).
         */
        int getStatus();
    }

    public interface Click<T> {
        /**
         * Called from changeStatus with the newly selected item, which is non-null there because
         * the index was just set to a clicked chip.
         */
        void onClickItem(T t);
    }
}
