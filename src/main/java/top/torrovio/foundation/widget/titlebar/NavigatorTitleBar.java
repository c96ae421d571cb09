/*
 * Builds a title bar entirely in code: a FrameLayout holding a left text view that doubles as the
 * back button, a single-line centred title and a horizontal row of action buttons on the right.
 * Measuring always fixes the height at the bar height plus the status bar height, and setImmersive
 * moves the children down by that status bar height through top padding. Callers create the bar,
 * set its title, icons and listeners, then append right-side buttons one at a time with addAction.
 */
package top.torrovio.foundation.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 代码创建的标题栏：左侧返回图标/文字，中间标题，右侧图标按钮；沉浸式时顶部留出状态栏高度
 */
public class NavigatorTitleBar extends FrameLayout {
    /**
     * Parsed once and used as the starting colour of both the left text and the title.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#080808");

    private TextView mLeftText;
    private TextView mTitle;
    private LinearLayout mRightLayout;
    /**
     * Bar height in px, not counting the status bar; it is 48dp by default and setHeight replaces
     * it.
     */
    private int mBarHeight;
    /**
     * Stays zero unless setImmersive(true, ...) was called; it is added to the measured height and
     * also used as the top padding.
     */
    private int mStatusBarHeight;

    public NavigatorTitleBar(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes go to the superclass only; the bar's own look always comes from init.
     */
    public NavigatorTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBarHeight = DisplayUtil.dpToPx(48);
        int padding = DisplayUtil.dpToPx(15);

        mLeftText = new TextView(getContext());
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(DEFAULT_TEXT_COLOR);
        mLeftText.setCompoundDrawablePadding(DisplayUtil.dpToPx(4));
        mLeftText.setPadding(padding, 0, padding, 0);
        // All three children fill the height with MATCH_PARENT, so after the status bar top
        // padding they span only the bar area; their gravity places them at the start, the centre
        // and the end.
        addView(mLeftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        mTitle = new TextView(getContext());
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(DEFAULT_TEXT_COLOR);
        // Centred against the whole bar width, whatever the widths of the left and right parts.
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));

        mRightLayout = new LinearLayout(getContext());
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(0, 0, DisplayUtil.dpToPx(5), 0);
        addView(mRightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度占满父布局给的宽度，高度为标题栏高度加状态栏高度
        int height = mBarHeight + mStatusBarHeight;
        // Both specs are forced to EXACTLY, so wrap_content or any height from the parent is
        // ignored. For example, 48dp at density 3 is 144 px; with a 72 px status bar the bar
        // measures 216 px, and the children get the lower 144.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 沉浸式：顶部留出状态栏的高度
     *
     * @param statusBarHeight 状态栏高度 px
     */
    public NavigatorTitleBar setImmersive(boolean immersive, int statusBarHeight) {
        // Turning immersive off sets the top padding to 0, which drops any top padding set
        // earlier.
        mStatusBarHeight = immersive ? statusBarHeight : 0;
        setPadding(getPaddingLeft(), mStatusBarHeight, getPaddingRight(), getPaddingBottom());
        // Needed because the measured height depends on mStatusBarHeight.
        requestLayout();
        return this;
    }

    /**
     * @param height 标题栏高度（不含状态栏）px
     */
    public void setHeight(int height) {
        mBarHeight = height;
        requestLayout();
    }

    /**
     * Package-private; NavigatorTitleUtils sets the title through it.
     */
    void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * 左侧图标，0 为不显示
     */
    public void setLeftImageResource(int resId) {
        // The icon is a compound drawable at the start of the left text, so icon and text share
        // one view and one click listener; a resId of 0 removes the icon.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId), null, null, null);
    }

    /**
     * 返回图标，即左侧图标
     */
    public void setBackImageResource(int resId) {
        setLeftImageResource(resId);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * @param size 文字大小 px
     */
    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    /**
     * 在右侧添加一个图标按钮
     */
    public void addAction(ImageAction action) {
        TextView view = new TextView(getContext());
        // The int overload treats 0 as no drawable, so only the left slot gets the icon.
        view.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
        view.setCompoundDrawablePadding(DisplayUtil.dpToPx(4));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(ResourceUtil.getLabel(action.getDrawable()));
        int padding = DisplayUtil.dpToPx(10);
        view.setPadding(padding, 0, padding, 0);
        // Buttons are appended in call order, so the first one added ends up leftmost in the row.
        view.setOnClickListener(action::performAction);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 右侧的图标按钮
     */
    public abstract static class ImageAction {
        /**
         * Drawable resource id; it is also passed to ResourceUtil.getLabel to get the button text.
         */
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        int getDrawable() {
            return mDrawable;
        }

        public abstract void performAction(View view);
    }
}
