/*
 * Wraps text labels into rows like a flow layout and keeps exactly one of them highlighted. init
 * creates one TextView per string and highlights the index held in mDefaultSelect. onMeasure and
 * onLayout each run the same wrapping walk over the children, the first to size the view and the
 * second to record rows and place each child. A tap goes through onClickTextView, which moves the
 * highlight, updates mDefaultSelect and reports the new index through ClickCall.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class LabelLayout extends ViewGroup {

    private ClickCall mClickCall;
    //保存所有的子View，一行一行的保存
    private List<List<View>> mAllChildViews = new ArrayList<>();
    //记录每一行的高度
    private List<Integer> mLineHeight = new ArrayList<>();

    /**
     * mDefaultSelect is the index of the highlighted child and is shared by init, onClickTextView
     * and getDefaultSelect. An index outside the list leaves every label unhighlighted in init.
     */
    private int mDefaultSelect = 0;

    private int mUnSelectColor = 0xFF080808;

    private int mSelectColor = ResourceUtil.getColor(R.color.mainColor);

    private int mUnSelectDrawable = R.drawable.rentalandsalescenter_normal;

    private int mSelectDrawable = R.drawable.rentalandsalescenter_pressed;

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化标签数据并指定默认选中项
     */
    public void init(List<String> datas, int defSelect) {
        // The index is stored before the rebuild because the loop in init(datas) compares each
        // position against it.
        mDefaultSelect = defSelect;
        init(datas);
    }


    /**
     * 初始化标签数据
     */
    public void init(List<String> datas) {
        // init(datas) does not reset mDefaultSelect, so a rebuild highlights the same index as
        // before. datas must not be null, because size() is called on it.
        removeAllViews();

        // This one params object, with a 2 dp margin on every side, is passed to every label the
        // loop adds.
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dpToPx(2);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;


        int paddingTop = DisplayUtil.dpToPx(12);
        int paddingLeft = DisplayUtil.dpToPx(22);
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i);
            TextView tv = new TextView(getContext());
            tv.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);

            tv.setText(name);
            // Only the position equal to mDefaultSelect gets the select colour and drawable; all
            // others get the unselected pair.
            if (i != mDefaultSelect) {
                tv.setTextColor(mUnSelectColor);
                tv.setBackground(getResources().getDrawable(mUnSelectDrawable));
            } else {
                tv.setTextColor(mSelectColor);
                tv.setBackground(getResources().getDrawable(mSelectDrawable));
            }

            addView(tv, layoutParams);
            // Each listener captures its own loop index, so a tap reports the label's position at
            // build time.
            onClick(tv, i);
        }
    }

    /**
     * Tapping the label that is already highlighted does nothing when it is label 0, and otherwise
     * falls back to label 0. For example, with label 2 selected, tapping 2 highlights 0, clears 2,
     * stores 0 and reports "0". Tapping any other label highlights it and clears the old one.
     */
    public void onClickTextView(int invokeSelect) {
        if (invokeSelect == mDefaultSelect) {
            if (invokeSelect == 0) {
                return;
            }
            invokeSelect = 0;
        }
        // invokeSelect must be a valid child index and every child a TextView, since the child is
        // fetched and cast without a check.
        TextView textView = (TextView) getChildAt(invokeSelect);
        textView.setBackground(getResources().getDrawable(mSelectDrawable));
        textView.setTextColor(mSelectColor);

        // The old index is checked against the child count because it may lie outside it, for
        // example a negative defSelect passed to init.
        if (mDefaultSelect >= 0 && mDefaultSelect < getChildCount()) {
            TextView textView1 = (TextView) getChildAt(mDefaultSelect);
            textView1.setBackground(getResources().getDrawable(mUnSelectDrawable));
            textView1.setTextColor(mUnSelectColor);
        }

        // The new index is stored before the callback runs, so getDefaultSelect already returns it
        // inside ClickCall.
        mDefaultSelect = invokeSelect;

        if (null != mClickCall) {
            mClickCall.onClick("click", String.valueOf(invokeSelect));
        }
    }

    private void onClick(TextView textView, int i) {
        textView.setOnClickListener(v -> onClickTextView(i));
    }

    public int getDefaultSelect() {
        return mDefaultSelect;
    }

    public ClickCall getClickCall() {
        return mClickCall;
    }

    public void setClickCall(ClickCall clickCall) {
        mClickCall = clickCall;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows wrap when the next child's width plus margins would pass the width from the spec.
        // For example, with 300 px available and children of 120, 120 and 100 px including
        // margins, the first two share a 240 px row and the third starts a new one, so the content
        // width is 240 and the height is the sum of both row heights.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //  wrap_content
        int width = 0;
        int height = 0;

        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //每一行的高度，累加至height
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            //测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到LayoutParams
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            //子View占据的宽度
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            //子View占据的高度
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            //换行时候
            if (lineWidth + childWidth > sizeWidth) {
                //对比得到最大的宽度
                width = Math.max(width, lineWidth);
                //重置lineWidth
                lineWidth = childWidth;
                //记录行高
                height += lineHeight;
                // The child that caused the wrap opens the new row, so its height becomes that
                // row's starting height.
                lineHeight = childHeight;
            } else { //不换行的时候
                //叠加行宽
                lineWidth += childWidth;
                //得到最大行高
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后一个子View的情况
            if (i == cCount - 1) {
                // The last child closes the final row, adding its width and height. With no
                // children the loop never runs and the content size stays 0 by 0.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // In EXACTLY mode the given size is used as is; otherwise the measured content size from
        // the loop is used.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are rebuilt on each layout pass, because they only hold the result of this
        // pass.
        mAllChildViews.clear();
        mLineHeight.clear();

        //当前ViewGroup的宽度
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        //记录当前行的View
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        //遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果已经需要换行
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width) {
                //记录这一行所有的View以及最大高度
                mLineHeight.add(lineHeight);
                //记录当前行的Views
                mAllChildViews.add(lineViews);
                //重置行的宽高
                lineWidth = 0;
                // lineWidth restarts at 0 because the unconditional addition below adds this
                // child's width to the new row.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //重置View集合
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }

        //处理最后一行
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        //设置子View的位置
        int left = 0;
        int top = 0;
        //行数
        int lineNumber = mAllChildViews.size();
        for (int i = 0; i < lineNumber; i++) {
            //当前行的所有View
            lineViews = mAllChildViews.get(i);
            //当前行的最大高度
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                // A child sits at the running left plus its left margin and the row's top plus its
                // top margin; left then moves past its width and both margins, and the next row
                // starts lower by this row's tallest height.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            left = 0;
            top += lineHeight;
        }
    }


    /**
     * 支持自定义MarginLayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML also get MarginLayoutParams, which the casts in onMeasure and
        // onLayout depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
