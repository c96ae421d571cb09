/*
 * A ViewPager whose swipe paging can be switched off. When mIsCanScroll is false, both
 * interception and touch handling return false without calling the pager, so touches pass through
 * and no drag starts. setCurrentItem from code still changes pages.
 */
package top.torrovio.foundation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动切换页面的 ViewPager
 */
public class CustomViewPager extends ViewPager {
    // 是否可以滑动切换
    private boolean mIsCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmIsCanScroll(boolean isCanScroll) {
        this.mIsCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super while disabled, so the pager's own drag tracking never
        // sees those events.
        return mIsCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsCanScroll && super.onTouchEvent(ev);
    }
}
