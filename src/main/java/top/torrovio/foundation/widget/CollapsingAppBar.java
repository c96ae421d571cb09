/*
 * Collapsing title bar built in code on a CoordinatorLayout. The AppBarLayout holds a
 * CollapsingToolbarLayout that stacks a large title, which scrolls away, and a pinned Toolbar
 * carrying back, small-title and right-side views. An offset listener fades the small title in as
 * the bar collapses. Every child added later gets ScrollingViewBehavior, so page content sits
 * below the bar and drives the collapse. fixStatusBar shifts both layers down and feeds
 * mStatusBarHeight into getAppBarLayoutHeight.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 可折叠的标题栏：展开时显示大标题，向上滑动折叠后在 toolbar 中间显示小标题。
 * 之后加入的子 View（页面内容）放在标题栏下方并跟随滑动。
 */
public class CollapsingAppBar extends CoordinatorLayout {
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private TextView mLargeTitle;
    private TextView mTitle;
    private TextView mBackImg;
    private ImageView mRightImg;
    private TextView mRightText;
    private LinearLayout mRightLayout;
    /**
     * These three heights, in pixels, are summed by getAppBarLayoutHeight.
     */
    private int mActionBarHeight = 0;
    private int mLargeTitleHeight = 0;
    private int mStatusBarHeight = 0;

    public CollapsingAppBar(Context context) {
        super(context);
        init();
    }

    public CollapsingAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        TypedValue tv = new TypedValue();
        // If the theme does not define actionBarSize, the height stays 0, and both the toolbar and
        // the large title's top margin collapse to 0.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        mLargeTitleHeight = DisplayUtil.dpToPx(56);
        setBackgroundColor(Color.WHITE);

        mAppBarLayout = new AppBarLayout(getContext());
        mAppBarLayout.setBackgroundColor(Color.WHITE);

        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(getContext());
        // The built-in collapsing title is turned off; mLargeTitle and mTitle take its place.
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        AppBarLayout.LayoutParams collapsingLp = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL plus EXIT_UNTIL_COLLAPSED scrolls the bar only down to its minimum height, which
        // is the pinned toolbar, and never off screen.
        collapsingLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        mAppBarLayout.addView(collapsingToolbarLayout, collapsingLp);

        // 大标题
        mLargeTitle = new TextView(getContext());
        mLargeTitle.setTextColor(Color.parseColor("#080808"));
        mLargeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        mLargeTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mLargeTitle.setGravity(Gravity.BOTTOM | Gravity.START);
        mLargeTitle.setSingleLine();
        mLargeTitle.setEllipsize(TextUtils.TruncateAt.END);
        int padding = DisplayUtil.dpToPx(16);
        mLargeTitle.setPadding(padding, 0, padding, DisplayUtil.dpToPx(8));
        CollapsingToolbarLayout.LayoutParams largeTitleLp = new CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, mLargeTitleHeight);
        // The top margin places the large title just below the toolbar; fixStatusBar adds the
        // status bar height to it.
        largeTitleLp.topMargin = mActionBarHeight;
        // The large title moves with parallax as it scrolls away, while the toolbar below is
        // pinned.
        largeTitleLp.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        collapsingToolbarLayout.addView(mLargeTitle, largeTitleLp);

        // toolbar：返回、小标题、右侧文字/图标/自定义 View
        mToolbar = new Toolbar(getContext());
        // Zero insets let the content frame span the full toolbar width.
        mToolbar.setContentInsetsAbsolute(0, 0);
        CollapsingToolbarLayout.LayoutParams toolbarLp = new CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, mActionBarHeight);
        toolbarLp.gravity = Gravity.TOP;
        toolbarLp.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        collapsingToolbarLayout.addView(mToolbar, toolbarLp);

        FrameLayout toolbarContent = new FrameLayout(getContext());
        mToolbar.addView(toolbarContent, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBackImg = new TextView(getContext());
        mBackImg.setGravity(Gravity.CENTER);
        mBackImg.setMinWidth(DisplayUtil.dpToPx(48));
        mBackImg.setTextColor(Color.parseColor("#080808"));
        mBackImg.setCompoundDrawablePadding(DisplayUtil.dpToPx(4));
        // The back icon comes from the theme's homeAsUpIndicator; the TypedArray is recycled as
        // soon as it has been read.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{R.attr.homeAsUpIndicator});
        mBackImg.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(0), null, null, null);
        a.recycle();
        FrameLayout.LayoutParams backLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        backLp.leftMargin = DisplayUtil.dpToPx(4);
        toolbarContent.addView(mBackImg, backLp);

        mTitle = new TextView(getContext());
        mTitle.setTextColor(Color.parseColor("#080808"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Half the screen width caps the centred title so that it ellipsizes before reaching the
        // side buttons.
        mTitle.setMaxWidth(DisplayUtil.getScreenWidth() / 2);
        // Starts transparent; only the offset listener raises its alpha.
        mTitle.setAlpha(0f);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER;
        toolbarContent.addView(mTitle, titleLp);

        mRightLayout = new LinearLayout(getContext());
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams rightLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        toolbarContent.addView(mRightLayout, rightLp);

        mRightImg = new ImageView(getContext());
        mRightImg.setScaleType(ImageView.ScaleType.CENTER);
        // Stays hidden until onIconClick is called.
        mRightImg.setVisibility(GONE);
        mRightLayout.addView(mRightImg, new LinearLayout.LayoutParams(DisplayUtil.dpToPx(48), LayoutParams.MATCH_PARENT));

        mRightText = new TextView(getContext());
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(padding, 0, padding, 0);
        // Stays hidden until setRightText or onIconClick supplies non-empty text.
        mRightText.setVisibility(GONE);
        mRightLayout.addView(mRightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // 折叠进度决定小标题的透明度
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha equals the collapse fraction: with a range of 168px, an offset of -84
                // gives 0.5 and -168 gives 1. A zero range, where nothing can scroll, keeps the
                // title hidden.
                int range = appBarLayout.getTotalScrollRange();
                mTitle.setAlpha(range == 0 ? 0f : -verticalOffset / (float) range);
            }
        });

        // Calls super directly so that the app bar skips the overridden addView and never gets
        // ScrollingViewBehavior; -1 appends it.
        super.addView(mAppBarLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 页面内容放在标题栏下方，随标题栏的折叠一起滑动
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Plain params are converted so that a behavior can be attached.
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params : generateLayoutParams(params);
        // A behavior the caller set is kept; only children without one are made to scroll under
        // the bar.
        if (lp.getBehavior() == null) {
            lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }
        super.addView(child, index, lp);
    }

    /**
     * 为状态栏留出高度
     *
     * @param statusBarHeight 状态栏高度
     */
    public void fixStatusBar(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
        // The casts hold because both views sit in a CollapsingToolbarLayout, whose params are
        // margin params. Both layers move down by the same amount so that the large title stays
        // under the toolbar.
        MarginLayoutParams toolbarLp = (MarginLayoutParams) mToolbar.getLayoutParams();
        toolbarLp.topMargin = statusBarHeight;
        mToolbar.setLayoutParams(toolbarLp);
        MarginLayoutParams largeTitleLp = (MarginLayoutParams) mLargeTitle.getLayoutParams();
        largeTitleLp.topMargin = statusBarHeight + mActionBarHeight;
        mLargeTitle.setLayoutParams(largeTitleLp);
    }

    /**
     * 返回按钮点击事件
     */
    public void onBack(OnClickListener listener) {
        // Also makes the button visible again after setBackGone.
        mBackImg.setVisibility(VISIBLE);
        mBackImg.setOnClickListener(listener);
    }

    /**
     * 设置返回按钮图片和点击事件
     */
    public void onBack(int resId, OnClickListener listener) {
        // Replaces the theme icon and sets the label found by getLabel, which is "" when the icon
        // has no string of the same name.
        mBackImg.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mBackImg.setText(ResourceUtil.getLabel(resId));
        onBack(listener);
    }

    public void setBackGone() {
        mBackImg.setVisibility(GONE);
    }

    public void setTitle(String title) {
        // Both titles share one text; only their visibility changes with scrolling.
        mLargeTitle.setText(title);
        mTitle.setText(title);
    }

    /**
     * 设置右边文字和点击事件，文字为空时隐藏
     */
    public void setRightText(String text, OnClickListener listener) {
        mRightText.setText(text);
        mRightText.setOnClickListener(listener);
        // null or "" hides the text view, but the listener is still attached.
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextVisible(boolean visible) {
        mRightText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右边图标和点击事件
     */
    public void onIconClick(int resId, OnClickListener listener) {
        mRightImg.setImageResource(resId);
        mRightImg.setOnClickListener(listener);
        mRightImg.setVisibility(VISIBLE);
        // The text view gets the icon's same-named label with the same listener; with no such
        // label it stays hidden.
        setRightText(ResourceUtil.getLabel(resId), listener);
    }

    /**
     * 在 toolbar 右侧加入自定义 View
     */
    public void addToolbarChildView(View view) {
        // Appended after the icon and text views, so it appears furthest to the right.
        mRightLayout.addView(view);
    }

    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    /**
     * 展开时标题栏的高度（状态栏 + toolbar + 大标题）
     */
    public int getAppBarLayoutHeight() {
        // Example: 72 + 168 + 168 = 408px. The status bar part is 0 until fixStatusBar is called.
        return mStatusBarHeight + mActionBarHeight + mLargeTitleHeight;
    }
}
