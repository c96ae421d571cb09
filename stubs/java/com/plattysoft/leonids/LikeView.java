// Stand-in for the like views kept in the Leonids package (a local fork of com.plattysoft.leonids:LeonidsLib, not served):
// an icon with the like count; a click toggles the like, updates the count, tells the ClickCall the new state, and a
// like sends a short burst of particles (copies of the icon flying out of it and fading, ValueAnimator on the overlay).
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LikeView extends LinearLayout {

    private static final int LIKE_ICON = android.R.drawable.btn_star_big_on;
    private static final int LIKE_TEXT_COLOR = 0xFFF7952A;
    private static final int PARTICLE_COUNT = 8;
    private static final long PARTICLE_TIME = 600;

    final ImageView mIcon;
    final TextView mCount;
    int mNormalIcon = android.R.drawable.btn_star_big_off;
    int mNormalTextColor = 0xFF8F8F8F;
    ClickCall mClickCall;
    private boolean mLike;
    private int mNum;

    public interface ClickCall {
        /**
         * @param like 点击后（或请求）的点赞状态
         */
        void onClick(boolean like);
    }

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        int iconSize = dpToPx(18);
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        mCount = new TextView(context);
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(4);
        addView(mCount, params);
        setOnClickListener(v -> onLikeClick());
        refresh();
    }

    public void setClickCall(ClickCall clickCall) {
        mClickCall = clickCall;
    }

    public void setLike(boolean like, int num) {
        mLike = like;
        mNum = num;
        refresh();
    }

    boolean isLike() {
        return mLike;
    }

    void onLikeClick() {
        toggle();
        if (mClickCall != null) {
            mClickCall.onClick(mLike);
        }
    }

    // 切换点赞状态，数量随之加减，点赞时放粒子
    void toggle() {
        mLike = !mLike;
        mNum += mLike ? 1 : -1;
        refresh();
        if (mLike) {
            emitParticles();
        }
    }

    void refresh() {
        mIcon.setImageResource(mLike ? LIKE_ICON : mNormalIcon);
        mCount.setTextColor(mLike ? LIKE_TEXT_COLOR : mNormalTextColor);
        mCount.setText(String.valueOf(mNum));
    }

    private void emitParticles() {
        ViewGroup root = (ViewGroup) getRootView();
        ViewGroupOverlay overlay = root.getOverlay();
        int[] rootLocation = new int[2];
        int[] iconLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        mIcon.getLocationInWindow(iconLocation);
        float centerX = iconLocation[0] - rootLocation[0] + mIcon.getWidth() / 2f;
        float centerY = iconLocation[1] - rootLocation[1] + mIcon.getHeight() / 2f;
        int half = dpToPx(4);
        float distance = dpToPx(30);
        Drawable[] particles = new Drawable[PARTICLE_COUNT];
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particles[i] = getContext().getDrawable(LIKE_ICON).mutate();
            overlay.add(particles[i]);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(PARTICLE_TIME);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            for (int i = 0; i < PARTICLE_COUNT; i++) {
                double angle = 2 * Math.PI * i / PARTICLE_COUNT;
                int x = Math.round(centerX + (float) Math.cos(angle) * distance * fraction);
                int y = Math.round(centerY + (float) Math.sin(angle) * distance * fraction);
                particles[i].setBounds(x - half, y - half, x + half, y + half);
                particles[i].setAlpha(Math.round(255 * (1 - fraction)));
            }
            root.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Drawable particle : particles) {
                    overlay.remove(particle);
                }
            }
        });
        animator.start();
    }

    int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
