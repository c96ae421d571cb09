/*
 * Shows a row of text tabs, each as wide as its title plus padding. The selected tab is coloured
 * and underlined by a line as wide as its text. setTabData rebuilds every tab and resets the
 * selection to the first without calling the listener. Clicks go through onTabClick, which updates
 * mCurrentTab, recolours the tabs and triggers onDraw to redraw the line.
 */
package top.torrovio.foundation.widget.commontab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 自身不滑动的 tab 栏（需要滑动时放在 HorizontalScrollView 里），每个 tab 宽度随文字，选中的 tab 文字变色并在下方画指示线
 */
public class CommonTabLayoutNoScroll extends LinearLayout {
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private int mSelectedColor;
    /**
     * Index of the selected child; all tab styling and the indicator derive from it.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private Paint mIndicatorPaint;
    private int mIndicatorHeight;

    public CommonTabLayoutNoScroll(Context context) {
        super(context);
        init();
    }

    public CommonTabLayoutNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, and the indicator line is drawn there.
        setWillNotDraw(false);
        mSelectedColor = ResourceUtil.getColor(R.color.mainColor);
        mIndicatorHeight = DisplayUtil.dpToPx(2);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    /**
     * 设置 tab 数据，默认选中第一个（不回调）
     */
    public void setTabData(List<CustomTabEntity> tabEntities) {
        removeAllViews();
        // Reset so the first tab is selected after new data. An empty list leaves no children.
        mCurrentTab = 0;
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(DisplayUtil.dpToPx(15), 0, DisplayUtil.dpToPx(15), 0);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Clicking the already selected tab only reports a reselect and leaves the styles
        // unchanged.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        int lastTab = mCurrentTab;
        mCurrentTab = position;
        updateTabStyles();
        if (mListener != null) {
            // The new tab is reported before the old one is reported as unselected.
            mListener.onTabSelect(position);
            mListener.onTabUnSelect(lastTab);
        }
    }

    private void updateTabStyles() {
        // Casts every child to TextView, which holds while setTabData is the only code adding
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mCurrentTab ? mSelectedColor : UNSELECTED_COLOR);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * @return 当前选中的 tab 的 View
     */
    public View getCurrentTabView() {
        // Returns null when there are no tabs, which onDraw checks.
        return getChildAt(mCurrentTab);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView current = (TextView) getCurrentTabView();
        if (current == null) {
            return;
        }
        // 指示线与文字同宽
        float textWidth = current.getPaint().measureText(current.getText().toString());
        // Centres the line under the text. A tab at left 100 px, 90 px wide, with 40 px of text,
        // gets a line from 125 to 165 px.
        float left = current.getLeft() + (current.getWidth() - textWidth) / 2;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + textWidth, getHeight(), mIndicatorPaint);
    }
}
