/*
 * Lays out option chips left to right, wrapping to a new line when the next chip would overflow
 * the width, and lets at most one chip be selected. addItem turns a list of DataWrapper items into
 * TextView children styled by status and remembers the preselected one. Chip clicks go to
 * changeStatus, which moves or clears the highlight. onMeasure and onLayout apply the same wrap
 * rule, and getSelectItem maps the selected index back into mData.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class SpecificationFlowLayout<T extends SpecificationFlowLayout.DataWrapper> extends ViewGroup
{
    /**
     * Index of the selected chip, or -1 for none. It is valid for both the child list and mData
     * because addItem adds exactly one child per item, in order.
     */
    private int mDefaultIndex = -1;
    /**
     * Rebuilt on each onLayout: children grouped by line, with mLineHeight holding each line's
     * height at the same index.
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();
    private List<T> mData = new LinkedList<>();

    public SpecificationFlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SpecificationFlowLayout(Context context)
    {
        this(context, null);
    }

    public SpecificationFlowLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // sizeWidth is the wrap budget in every mode; the computed width and height are used only
        // when the matching mode is not EXACTLY.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //wrap
        int width = 0;
        int height = 0;
        /**
         * 记录每一行的宽度与高度
         */
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();
        //遍历每个孩子
        for (int i = 0; i < cCount; i++)
        {
            View childView = this.getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            //得到该孩子的lp
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            //得到孩子占的宽度
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //得到孩子占的高度
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //换行
            if (lineWidth + childWidth > sizeWidth)
            {

                // Closes the current line: its width competes for the widest line, its height is
                // added, and the child starts the next line. Example: with sizeWidth 300 and
                // children 120 wide including margins, the first two make a line of 240. The third
                // would reach 360, so width becomes 240 and lineWidth restarts at 120.
                width = Math.max(width, lineWidth);
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;
            }
            //不换行
            else
            {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last line is never closed by a wrap, so it is added here. In the example, width
            // stays 240 and height is the sum of both line heights. With no children the loop
            // never runs and both sizes stay 0.
            if (i == cCount - 1)
            {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        //宽高
        setMeasuredDimension
                (
                        modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width
                        ,
                        modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height
                );
    }

    /**
     * 存储所有的view
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Cleared first because onLayout can run many times and the lists must match the current
        // children.
        mAllChildViews.clear();
        mLineHeight.clear();
        // 当前ViewGroup的宽度
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        // 记录每一行的view
        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            /**
             * 如果已经需要换行
             */
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width)
            {
                // A wrap stores the finished line and starts the new one with this child's full
                // height including vertical margins. lineWidth resets to 0, and the child's width
                // is added just below.
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }
        // The final line is stored after the loop because no wrap closes it.
        mLineHeight.add(lineHeight);

        mAllChildViews.add(lineViews);

        int left = 0;
        int top = 0;

        int lineNum = mAllChildViews.size();

        for (int i = 0; i < lineNum; i++)
        {
            lineViews = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++)
            {
                View child = lineViews.get(j);

                // GONE children get no position and do not advance left.
                if (child.getVisibility() == View.GONE)
                {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child sits at the running left edge plus its left margin, and the line top
                // plus its top margin. left then advances by its width and both horizontal
                // margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = 0;
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        // Gives XML-inflated children MarginLayoutParams, which the casts in onMeasure and
        // onLayout require.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void addItem(final List<T> status)
    {
        // Resets the selection and replaces all data and chips, so each call shows only the given
        // list.
        mDefaultIndex = -1;
        mData.clear();
        removeAllViews();
        mData.addAll(status);

        // Every chip is 32dp tall with a 12dp right margin and a 16dp top margin.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(32));
        marginLayoutParams.rightMargin = DisplayUtil.dpToPx(12);
        marginLayoutParams.topMargin = DisplayUtil.dpToPx(16);

        for (int i = 0; i < status.size(); i++)
        {
            final DataWrapper specification = status.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(specification.getName());
            textView.setTextSize(13);

            // Status 0 is selectable and unselected, 1 is preselected, and -1 is disabled. If
            // several items have status 1, mDefaultIndex keeps the last of them.
            if (specification.getStatus() == 0)
            {
                textView.setTextColor(Color.parseColor("#080808"));
                textView.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_unselect, null));
            }
            else if (specification.getStatus() == 1)
            {
                textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                textView.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_select, null));
                mDefaultIndex = i;
            }
            else if (specification.getStatus() == -1)
            {
                textView.setTextColor(Color.parseColor("#8F8F8F"));
                textView.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_unable_select, null));
            }
            textView.setPadding(DisplayUtil.dpToPx(15), 0, DisplayUtil.dpToPx(15), 0);
            textView.setGravity(Gravity.CENTER);
            final int j = i;
            // Disabled chips get no click listener, so changeStatus is never called with their
            // index.
            if (specification.getStatus() != -1)
            {
                textView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        changeStatus(j);
                    }
                });
            }

            addView(textView, marginLayoutParams);
        }
    }

    private void changeStatus(int index)
    {
        // Tapping a different chip highlights it and restores the old one; when mDefaultIndex is
        // -1, getChildAt returns null and only the new chip changes. Example: with chip 2
        // selected, tapping chip 4 sets mDefaultIndex to 4.
        if (mDefaultIndex != index)
        {
            TextView textViewOld = (TextView) getChildAt(mDefaultIndex);
            TextView textView = (TextView) getChildAt(index);
            if (textView != null)
            {
                textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                textView.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_select, null));
            }
            if (textViewOld != null)
            {
                textViewOld.setTextColor(Color.parseColor("#080808"));
                textViewOld.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_unselect, null));
            }

            mDefaultIndex = index;
        }
        else
        {
            // Tapping the selected chip again deselects it, leaving no selection.
            TextView textView = (TextView) getChildAt(mDefaultIndex);
            if (textView != null)
            {
                textView.setTextColor(Color.parseColor("#080808"));
                textView.setBackground(getResources().getDrawable(R.drawable.foundation_flow_text_unselect, null));
            }
            mDefaultIndex = -1;
        }
    }

    public T getSelectItem()
    {
        // Returns null when nothing is selected; otherwise returns the item at the selected chip's
        // index.
        if (mDefaultIndex >= 0)
        {
            return mData.get(mDefaultIndex);
        }
        return null;
    }

    /**
     * addItem styles status 0, 1 and -1; any other value leaves the chip unstyled but clickable.
     */
    public interface DataWrapper
    {
        int getStatus();

        String getName();
    }
}
