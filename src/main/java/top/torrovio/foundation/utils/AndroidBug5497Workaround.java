/*
 * Resizes an Activity's content view by hand when the soft keyboard opens or closes. A
 * global-layout listener on the first child of android.R.id.content measures the visible window
 * frame on each layout pass. When that height changes, it sets the child's layout height either to
 * fit above the keyboard or back to the full root height.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式状态栏）模式下 adjustResize 失效的修正：软键盘弹出时手动把内容区高度改为可见区域高度
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final int statusBarHeight;
    private int usableHeightPrevious;

    /**
     * 需在 setContentView 之后调用
     *
     * @param statusBarHeight 状态栏高度（px）
     */
    public static void assistActivity(Activity activity, int statusBarHeight) {
        // No reference is kept here; the listener registered in the constructor holds the
        // instance, so it lives as long as that view tree observer.
        new AndroidBug5497Workaround(activity, statusBarHeight);
    }

    private AndroidBug5497Workaround(Activity activity, int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height counts as the keyboard. With a 2000
            // px root and 1200 px visible, the difference is 800, which is more than 500, so the
            // height becomes 1200 plus statusBarHeight.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // usableHeightPrevious starts at 0, so the first layout pass always sets a height;
            // after that, only changes do.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
