/*
 * ViewGroup that places children left to right and starts a new row when the next child would pass
 * the available width. addItem fills it with one rounded tag per string. onMeasure and onLayout
 * walk the children in the same order with the same wrap test, so the rows found while measuring
 * match the rows placed during layout. Children must carry MarginLayoutParams, which both
 * generateLayoutParams and addItem supply.
 */
package top.torrovio.integral.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;

/**
 * 规格流式布局：每个规格值一个标签，放不下时换行
 */
public class SpecificationFlowLayout extends ViewGroup {

    public SpecificationFlowLayout(Context context) {
        this(context, null);
    }

    public SpecificationFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        // Widths and heights here include each child's margins, so a tag's 12dp right margin
        // counts toward its row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the width is bounded, the child would overflow, and the row is not
            // empty. The last check puts a child wider than the whole view alone on a row instead
            // of leaving an empty row before it. For example, with width 300 and children 120
            // wide, the row reaches 120, then 240, then 240+120=360>300, so the third child starts
            // row two.
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > selfWidth && lineWidth > 0) {
                //换行
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row never reaches the wrap branch, so it is added here; with no children, both
        // width and height stay 0.
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        height += lineHeight;
        // An exact width is kept as given; otherwise the widest row is reported, and resolveSize
        // fits the summed row heights to the height spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? selfWidth : maxLineWidth,
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the laid-out width, using the same test as onMeasure but without the mode
        // check.
        int width = getWidth();
        int left = 0;
        int top = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left + childWidth > width && left > 0) {
                left = 0;
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins are applied inside each slot, so the child is drawn offset by leftMargin and
            // topMargin from its slot's corner.
            int lc = left + lp.leftMargin;
            int tc = top + lp.topMargin;
            child.layout(lc, tc, lc + child.getMeasuredWidth(), tc + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Replaces all current children, so calling again with a new list never appends; an empty list
     * leaves the layout empty.
     */
    public void addItem(List<String> ls) {
        removeAllViews();
        int padding = DisplayUtil.dpToPx(9);
        for (String name : ls) {
            MarginLayoutParams marginLayoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            marginLayoutParams.rightMargin = DisplayUtil.dpToPx(12);
            // The top margin applies on every row, including the first, so the first row sits 16dp
            // below the top.
            marginLayoutParams.topMargin = DisplayUtil.dpToPx(16);
            TextView textView = new TextView(getContext());
            textView.setText(name);
            textView.setTextSize(13);
            textView.setTextColor(Color.parseColor("#080808"));
            textView.setBackground(GradientDrawableUtils.getDrawable(0xFFF4F4F4, 0, DisplayUtil.dpToPx(4)));
            textView.setPadding(DisplayUtil.dpToPx(15), padding, DisplayUtil.dpToPx(15), padding);
            textView.setGravity(Gravity.CENTER);
            addView(textView, marginLayoutParams);
        }
    }
}
