/*
 * A horizontally scrolling tab bar. Tabs live in one LinearLayout, and each tab is a
 * RelativeLayout whose first child is the title (id tv_content) and whose second is a hidden red
 * dot; several methods rely on that child order. Selection goes through move, which records the
 * position, recolors every title, may hide the selected badge, centers the tab after the next
 * layout and redraws. A click or moveToPosition first calls onTabClickListener to switch the bound
 * ViewPager and notify the listener, then calls move. A bound ViewPager's scroll callbacks set the
 * indicator position and offset that onDraw uses to slide the indicator under the title text.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;

/**
 * 可横向滚动的标签栏：选中的标签变色并在下方画指示线，标签上可以显示小红点；
 * 可以绑定 ViewPager，也可以单独通过点击回调使用
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The child index in this container is the tab index used by every method.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays null when the strip is used only with the click callback.
     */
    private ViewPager mViewPager;
    private OnTabClickListener mOnTabClickListener;
    // 当前选中的位置
    private int mCurrentPosition = 0;
    // 建立标签时默认选中的位置
    private int mDefaultPosition = 0;
    // 上一次选中的位置，再次点击它不做处理
    private int mLastPosition = -1;
    // 指示线所在的位置和向下一个标签偏移的比例（跟随 ViewPager 滑动）
    private int mIndicatorPosition = 0;
    /**
     * Fraction from 0 to 1 toward the next tab, set while the pager scrolls and reset to 0 by
     * move.
     */
    private float mIndicatorOffset = 0f;
    // 标签的 layout_weight，0 表示按文字宽度排列
    private int mLayoutWeight = 1;
    // 是否画底部分割线
    private boolean mDrawLine = true;
    // 切换 ViewPager 页面是否有动画
    private boolean mSmoothScroll = true;
    // 选中标签时是否自动隐藏它的小红点
    private boolean mAutoHideBadge = true;
    /**
     * The selected title and the indicator share this color, read from mainColor at construction.
     */
    private int mSelectColor;
    private int mNormalColor = Color.parseColor("#080808");
    /**
     * Indicator thickness in px, 2 dp.
     */
    private int mIndicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the strip's width, so weighted tabs
        // share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Ensures onDraw runs, which draws the bottom line and the indicator.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSelectColor = ContextCompat.getColor(context, R.color.mainColor);
        mIndicatorHeight = DisplayUtil.dpToPx(2);
        mIndicatorPaint.setColor(mSelectColor);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * 设置标签，选中默认位置
     */
    public void setTabs(String[] titles) {
        // Old tabs are removed, indexes restart at 0, and the default tab is selected without
        // animation.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTextTab(i, titles[i]);
        }
        // A default outside the tab range selects no tab, and onDraw then draws no indicator.
        move(mDefaultPosition, false);
    }

    public void setTabs(String[] titles, OnTabClickListener onTabClickListener) {
        setOnTabClickListener(onTabClickListener);
        setTabs(titles);
    }

    /**
     * 在 position 处插入一个文字标签
     */
    public void addTextTab(int position, String title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpToPx(12);
        tab.setPadding(padding, 0, padding, 0);

        TextView text = new TextView(getContext());
        // Every tab reuses this id; lookups go through each tab's own findViewById, and the badge
        // rules resolve it within the same RelativeLayout.
        text.setId(R.id.tv_content);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(mNormalColor);
        text.setSingleLine();
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(text, textLp);

        // 小红点
        View badge = new View(getContext());
        badge.setBackground(GradientDrawableUtils.getDrawable(Color.RED, Color.RED, DisplayUtil.dpToPx(3)));
        badge.setVisibility(GONE);
        int badgeSize = DisplayUtil.dpToPx(6);
        RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        // Places the badge right after the title's end and aligns it with the title's top.
        badgeLp.addRule(RelativeLayout.END_OF, R.id.tv_content);
        badgeLp.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_content);
        tab.addView(badge, badgeLp);

        tab.setOnClickListener(v -> {
            // The index is looked up at click time, so it stays correct after tabs are inserted
            // before this one.
            int index = mTabsContainer.indexOfChild(v);
            // A click on the tab equal to mLastPosition is ignored until setLastPosition or move
            // sets another value.
            if (index != mLastPosition) {
                onTabClickListener(index);
                move(index, mSmoothScroll);
            }
        });
        // The weight is read at insertion, so setLayoutWeight affects only tabs added later. A
        // weight above 0 gives equal shares of width 0; 0 or less wraps each title, and the strip
        // scrolls when the tabs are too wide.
        LinearLayout.LayoutParams tabLp = mLayoutWeight > 0
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mLayoutWeight)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tab, position, tabLp);
    }

    /**
     * 点击了第 index 个标签：切换 ViewPager 页面并回调
     */
    public void onTabClickListener(int index) {
        if (mViewPager != null) {
            // Switching to a different page also fires onPageSelected, which calls move; the click
            // path calls move as well.
            mViewPager.setCurrentItem(index, mSmoothScroll);
        }
        if (mOnTabClickListener != null) {
            mOnTabClickListener.onTabClick(index);
        }
    }

    /**
     * 绑定 ViewPager，标签取 adapter 的页面标题
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager must already have its adapter. String.valueOf turns a null page title into
        // "null".
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        setTabs(titles);
        // Jumps without animation, matching the tab setTabs just selected.
        viewPager.setCurrentItem(mDefaultPosition, false);
        // A new listener is added on each call, so binding the same pager twice adds two
        // listeners.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While swiping from page 1 toward 2, position is 1 and the offset rises from 0;
                // while swiping from 1 back toward 0, position is 0 and the offset falls toward 0,
                // so onDraw always interpolates from position to position + 1.
                mIndicatorPosition = position;
                mIndicatorOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                move(position, mSmoothScroll);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 选中第 position 个标签（不回调点击事件）
     *
     * @param smooth 标签栏是否平滑滚动到该标签
     */
    public void move(int position, boolean smooth) {
        mCurrentPosition = position;
        // Also set here so a later click on this tab is ignored.
        mLastPosition = position;
        mIndicatorPosition = position;
        mIndicatorOffset = 0f;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView text = mTabsContainer.getChildAt(i).findViewById(R.id.tv_content);
            text.setTextColor(i == position ? mSelectColor : mNormalColor);
            if (i == position && mAutoHideBadge) {
                hideBadge(i);
            }
        }
        // Posted so that tab positions and widths exist after layout, for example right after
        // setTabs. Example: tab left 400, tab width 100, strip width 360 give 400 - (360 - 100) /
        // 2 = 270, which centers the tab; the scroll view keeps the result within its scroll
        // range.
        post(() -> {
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                int scrollX = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                if (smooth) {
                    smoothScrollTo(scrollX, 0);
                } else {
                    scrollTo(scrollX, 0);
                }
            }
        });
        invalidate();
    }

    /**
     * 和点击标签一样：切换页面、回调并选中
     */
    public void moveToPosition(int position) {
        // Unlike a click, this does not compare against mLastPosition, so it runs even for the
        // selected tab.
        onTabClickListener(position);
        move(position, mSmoothScroll);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
    }

    public void setDefaultPosition(int defaultPosition) {
        mDefaultPosition = defaultPosition;
    }

    public void setLastPosition(int lastPosition) {
        mLastPosition = lastPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public LinearLayout getTabsContainer() {
        return mTabsContainer;
    }

    /**
     * 显示第 index 个标签的小红点
     */
    public void addBadge(int index) {
        getBadge(index).setVisibility(VISIBLE);
    }

    /**
     * 隐藏第 index 个标签的小红点
     */
    public void hideBadge(int index) {
        getBadge(index).setVisibility(GONE);
    }

    private View getBadge(int index) {
        // Relies on the badge being the second child added in addTextTab; an index with no tab
        // gives null and throws here.
        return ((RelativeLayout) mTabsContainer.getChildAt(index)).getChildAt(1);
    }

    public void setAutoHideBadge(boolean autoHideBadge) {
        mAutoHideBadge = autoHideBadge;
    }

    public void setLayoutWeight(int layoutWeight) {
        mLayoutWeight = layoutWeight;
    }

    public void setDrawLine(boolean drawLine) {
        mDrawLine = drawLine;
        invalidate();
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (mDrawLine) {
            // A 1 px line drawn from getScrollX so that it stays under the visible area while the
            // strip scrolls.
            canvas.drawRect(getScrollX(), height - 1, getScrollX() + getWidth(), height, mLinePaint);
        }
        View tab = mTabsContainer.getChildAt(mIndicatorPosition);
        if (tab == null) {
            return;
        }
        // 指示线和文字一样宽
        View text = tab.findViewById(R.id.tv_content);
        // Converts the title's bounds to container coordinates by adding the tab's left edge, so
        // the indicator matches the text width rather than the tab's.
        float left = tab.getLeft() + text.getLeft();
        float right = tab.getLeft() + text.getRight();
        View next = mTabsContainer.getChildAt(mIndicatorPosition + 1);
        if (mIndicatorOffset > 0f && next != null) {
            View nextText = next.findViewById(R.id.tv_content);
            // Example: the current text spans 30 to 90, the next 150 to 230, offset 0.5: left = 30
            // + (150 - 30) * 0.5 = 90, right = 90 + (230 - 90) * 0.5 = 160.
            left += (next.getLeft() + nextText.getLeft() - left) * mIndicatorOffset;
            right += (next.getLeft() + nextText.getRight() - right) * mIndicatorOffset;
        }
        // Drawn after the line, in the bottom mIndicatorHeight px, so it covers the line where
        // they overlap.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
