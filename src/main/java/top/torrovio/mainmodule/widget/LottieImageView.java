/*
 * A vertical item that stacks an animated icon, a static icon that can show a badge, and a
 * caption, and shows one of the two icons depending on a selected flag. init(boolean, ...) sets
 * the resources and the starting state without animating. changeStatus switches state and plays
 * the animation only when moving to selected. The caption colour follows the same flag.
 */
package top.torrovio.mainmodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.mainmodule.R;

public class LottieImageView extends LinearLayout {

    private boolean mSelect = false;

    private BadgeImageView mImageView;
    private TextView mTextView;
    private LottieAnimationView mLottieAnimationView;

    /**
     * These colours are read during field initialisation, after super(context) has run and before
     * init() builds the children.
     */
    private int mSelectColor = getResources().getColor(R.color.mainColor);
    private int mUnSelectColor = getResources().getColor(R.color.foundation_color_777777);

    public LottieImageView(Context context) {
        super(context);
        init();
    }

    public LottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Both icons use this one 20dp square with a 2dp bottom gap, so swapping their visibility
        // leaves the caption in the same place.
        LayoutParams layoutParams = new LayoutParams(DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(20));
        layoutParams.bottomMargin = DisplayUtil.dpToPx(2);

        mLottieAnimationView = new LottieAnimationView(getContext());
        mLottieAnimationView.setLayoutParams(layoutParams);
        this.addView(mLottieAnimationView);

        mImageView = new BadgeImageView(getContext());
        mImageView.setLayoutParams(layoutParams);
        this.addView(mImageView);

        mTextView = new TextView(getContext());
        mTextView.setTextSize(10);
        mTextView.setGravity(Gravity.CENTER);
        this.addView(mTextView);
    }

    /**
     * Sets the resources and the starting state directly, with no animation; call it before
     * changeStatus, because changeStatus only acts when the new state differs from mSelect.
     */
    public void init(boolean select, int lottieResId, int imgResId, String text) {
        mSelect = select;
        mLottieAnimationView.setAnimation(lottieResId);
        mImageView.setBackgroundResource(imgResId);
        mTextView.setText(text);

        if (mSelect) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mTextView.setTextColor(mSelectColor);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mLottieAnimationView.setVisibility(View.GONE);
            mTextView.setTextColor(mUnSelectColor);
        }
    }

    public void changeStatus(boolean select) {
        // Returns early when the state is unchanged, so repeated calls for an item that is already
        // selected do not replay the animation.
        if (select != mSelect) {
            mSelect = select;
            change();
        }
    }

    public void setBadge(boolean value) {
        // The badge is rebuilt only when the requested value differs from the current one; each
        // rebuild applies 1dp of right and top padding.
        if (mImageView.isShowBadge() != value) {
            int temp = DisplayUtil.dpToPx(1);
            mImageView.setPaddingRight(temp).setPaddingTop(temp).setShowBadge(value).build();
        }
    }

    private void change() {
        if (mSelect) {
            mImageView.setVisibility(View.GONE);
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mTextView.setTextColor(mSelectColor);
            // The animation plays only on becoming selected; deselecting just hides the animated
            // view and shows the static icon.
            mLottieAnimationView.playAnimation();
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mLottieAnimationView.setVisibility(View.GONE);
            mTextView.setTextColor(mUnSelectColor);
        }
    }
}
