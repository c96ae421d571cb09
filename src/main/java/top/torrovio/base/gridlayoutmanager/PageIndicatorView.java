/*
 * Horizontal, centered row of small dot views, one per page. initIndicator rebuilds the dots for a
 * page count, and setSelectedPage repaints them so the chosen index uses the mainColor resource
 * and the rest a light grey. initIndicator has to come first, because setSelectedPage only
 * recolours dots that already exist.
 */
package top.torrovio.base.gridlayoutmanager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 分页指示器：一页一个圆点，选中页高亮
 */
public class PageIndicatorView extends LinearLayout {

    private final List<View> mIndicators = new ArrayList<>();
    /**
     * Each dot is 6 dp square with a 3 dp margin on every side, so neighbouring dots sit 6 dp
     * apart.
     */
    private final int mDotSize = DisplayUtil.dpToPx(6);
    private final int mMargin = DisplayUtil.dpToPx(3);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 按页数生成圆点，默认选中第一页
     */
    public void initIndicator(int count) {
        removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.setMargins(mMargin, mMargin, mMargin, mMargin);
            addView(dot, params);
            mIndicators.add(dot);
        }
        // A fresh indicator starts with page 0 highlighted. With a count of 0 this call does
        // nothing.
        setSelectedPage(0);
    }

    public void setSelectedPage(int selected) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Each dot gets a new oval drawable on every call. An index outside the range, such as
            // -1, leaves every dot grey.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? ContextCompat.getColor(getContext(), R.color.mainColor) : 0xFFDDDDDD);
            mIndicators.get(i).setBackground(drawable);
        }
    }
}
