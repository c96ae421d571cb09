/*
 * Builds a horizontal shake animation. The translation target is 5 dp, and CycleInterpolator(4)
 * follows a sine, so the view swings between -5 dp and +5 dp four times within 500 ms before it
 * returns to its start.
 */
package top.torrovio.foundation.utils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 常用的 View 动画
 */
public class ViewAnimationUtil {

    /**
     * 左右抖动，用于提示输入有误
     */
    public static Animation getShakeAnimation() {
        Animation animation = new TranslateAnimation(0, DisplayUtil.dpToPx(5), 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        return animation;
    }
}
