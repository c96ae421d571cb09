/*
 * A horizontal title bar with a tip text, a title and a small triangle on the left. A weighted
 * spacer pushes two square buttons, scan and message, to the right, and the message button can
 * show a badge. The height the bar reports is held in mLastH. setH changes it from a scroll
 * offset, and also shrinks the text, fades the tip and slides the tip left, so the bar collapses
 * between a tall state and a short state. Callers attach click handlers, icons and texts through
 * the public methods after construction.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.listener.AlphaPressTouchListener;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;

/**
 * 顶部标题栏，带扫码和消息按钮
 */
public class BarView extends LinearLayout {
    private LinearLayout mScanLayout;
    ImageView mScanImageView;
    private LinearLayout mMessageLayout;
    BadgeImageView mMessageImageView;

    TextView mTitleTipTextView;
    TextView mTitleTextView;
    ImageView mDownImageView;
    // 初始状态高度
    int mMaxH = 71;
    // 目标状态高度
    int mMinH = 45;

    /**
     * Left margin of the tip text. It holds dp until init converts it to pixels.
     */
    int mLeft = 16;
    /**
     * 初始文字大小
     */
    float mMaxTextSize = 20f;
    /**
     * 目标状态文字大小
     */
    float mMinTextSize = 15f;


    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec from the parent is ignored and mLastH is reported instead, so setH alone
        // drives the bar's height.
        setMeasuredDimension(widthMeasureSpec, mLastH);
    }

    /**
     * Last applied height in pixels. init sets it to mMaxH, so the bar starts at full height.
     */
    private int mLastH = -1;

    private void init() {
        // These fields start in dp and are overwritten here with pixels, so a second run of init
        // on the same instance would scale them twice.
        mMaxH = DisplayUtil.dpToPx(mMaxH);
        mMinH = DisplayUtil.dpToPx(mMinH);
        mLeft = DisplayUtil.dpToPx(mLeft);
        mLastH = mMaxH;
        // 初始化view
        setOrientation(HORIZONTAL);

        // Setting a click listener, even null, makes the bar clickable, so taps on its empty parts
        // stop at the bar instead of passing to views behind it.
        setOnClickListener(null);
        mTitleTipTextView = new TextView(this.getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = mLeft;
        mTitleTipTextView.setLayoutParams(layoutParams);
        mTitleTipTextView.setTextSize(mMaxTextSize);
        mTitleTipTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTipTextView.setText("Hello,");
        addView(mTitleTipTextView);

        mTitleTextView = new TextView(this.getContext());
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mTitleTextView.setTextSize(mMaxTextSize);
        mTitleTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTextView.setText("");
        mTitleTextView.setLayoutParams(layoutParams);
        addView(mTitleTextView);

        mDownImageView = new ImageView(this.getContext());
        mDownImageView.setBackgroundResource(R.drawable.foundation_gray_triangle);
        layoutParams = new LayoutParams(DisplayUtil.dpToPx(7), DisplayUtil.dpToPx(7));
        // The triangle is positioned by its top margin at half the bar height plus 2 dp. setH
        // recomputes this margin whenever the height changes.
        layoutParams.topMargin = mMaxH / 2 + DisplayUtil.dpToPx(2);
        layoutParams.leftMargin = DisplayUtil.dpToPx(5);
        mDownImageView.setLayoutParams(layoutParams);
        addView(mDownImageView);


        View view = new View(this.getContext());
        // A zero-size view with weight 1 takes all leftover width and pushes the two buttons to
        // the right end.
        view.setLayoutParams(new LayoutParams(0, 0, 1));
        addView(view);

        int dp22 = DisplayUtil.dpToPx(22);
        int dp8 = DisplayUtil.dpToPx(8);
        mScanLayout = new LinearLayout(this.getContext());
        mScanLayout.setGravity(Gravity.CENTER);
        // Each button container is the 22 dp icon plus 8 dp on each side, which gives a 38 dp
        // touch area with the icon centred.
        layoutParams = new LayoutParams(dp8 * 2 + dp22, dp8 * 2 + dp22);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mScanLayout.setLayoutParams(layoutParams);

        mScanImageView = new ImageView(this.getContext());
        layoutParams = new LayoutParams(dp22, dp22);
        mScanImageView.setLayoutParams(layoutParams);
        mScanLayout.addView(mScanImageView);
        addView(mScanLayout);

        mMessageLayout = new LinearLayout(this.getContext());
        mMessageLayout.setGravity(Gravity.CENTER);
        layoutParams = new LayoutParams(dp8 * 2 + dp22, dp8 * 2 + dp22);
        layoutParams.setMargins(0, 0, dp8, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mMessageLayout.setLayoutParams(layoutParams);

        mMessageImageView = new BadgeImageView(this.getContext());
        layoutParams = new LayoutParams(dp22, dp22);
        mMessageImageView.setLayoutParams(layoutParams);
        mMessageLayout.addView(mMessageImageView);
        addView(mMessageLayout);
    }

    public void setMessageBadge(boolean showBadge) {
        // Triggers a redraw only when the badge state actually changes.
        if (mMessageImageView.isShowBadge() != showBadge) {
            mMessageImageView.setShowBadge(showBadge).build();
        }
    }

    public void onScanClick(OnClickListener onClickListener) {
        mScanLayout.setOnClickListener(onClickListener);
    }

    public void onMessageClick(OnClickListener onClickListener) {
        mMessageLayout.setOnClickListener(onClickListener);
    }

    public void setImageRes(int left, int right) {
        // Icons are set as backgrounds, so they stretch to fill the 22 dp squares.
        mScanImageView.setBackgroundResource(left);
        mMessageImageView.setBackgroundResource(right);
    }

    public void setTip(String tip) {
        mTitleTipTextView.setText(tip);
    }

    public void onTitleClick(OnClickListener onClickListener) {
        // The touch listener adds press feedback. Both texts share one click handler, so a tap on
        // either one acts the same.
        mTitleTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTipTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTextView.setOnClickListener(onClickListener);
        mTitleTipTextView.setOnClickListener(onClickListener);
    }


    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }

    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

    /**
     * moveY is a scroll distance in pixels, and isDOWN says which way it moves. The new height
     * starts as mMaxH minus moveY. It may not move against the stated direction relative to
     * mLastH, and it is then clamped to the range mMinH to mMaxH.
     */
    public void setH(int moveY, boolean isDOWN) {
        // 高度只能朝滑动方向变化，不回退
        int h = mMaxH - moveY;
        if (isDOWN && h > mLastH && mLastH != -1) {
            h = mLastH;
        }
        if (!isDOWN && h < mLastH && mLastH != -1) {
            h = mLastH;
        }
        // Worked example at density 2: mMaxH is 142 and mMinH is 90, so totalH is 52. With moveY
        // 26, h becomes 116 and t becomes 0.5, which gives a text size of 17.5 and a tip alpha of
        // 0.5.
        if (h <= mMinH) {
            h = mMinH;
        }
        if (h >= mMaxH) {
            h = mMaxH;
        }
        mLastH = h;
        //总共需要改变的高度
        float totalH = mMaxH - mMinH;
        // 总共需要改变的文字大小
        float totalSize = mMaxTextSize - mMinTextSize;
        // 文字缩小的比例
        float t = (mMaxH - h) / totalH;
        // 改变文字大小
        float textSize = mMaxTextSize - totalSize * t;
        mTitleTextView.setTextSize(textSize);
        mTitleTipTextView.setTextSize(textSize);
        // Alpha equals 1 minus t, so the tip is fully opaque at full height and fully transparent
        // at the minimum height.
        float alpha = 1 - (mMaxH - h) / totalH;
        mTitleTipTextView.setAlpha(alpha);
        // The tip is measured with unconstrained specs to get its natural width at the new text
        // size, because its laid-out width may still reflect the old size.
        mTitleTipTextView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = mTitleTipTextView.getMeasuredWidth();
        LogUtil.e(mTitleTextView.getHeight() + "moveY:");

        LayoutParams layoutParams = (LayoutParams) mDownImageView.getLayoutParams();
        // The triangle follows the new height, using the same formula as init.
        layoutParams.topMargin = h / 2 + DisplayUtil.dpToPx(2);
        mDownImageView.setLayoutParams(layoutParams);

        // Shifts the tip left by t times its width, so it slides out while it fades. For example,
        // a margin of 32 px, a width of 100 and a t of 0.5 give a margin of -18.
        float left = mLeft - w * t;
        // New params replace the tip's old ones and keep the same vertical centring.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = (int) left;
        mTitleTipTextView.setLayoutParams(layoutParams);
    }

}
