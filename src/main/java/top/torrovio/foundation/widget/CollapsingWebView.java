/*
 * A WebView that takes part in nested scrolling as a child, so a parent that supports it can take
 * vertical drag before and after the page scrolls. onTouchEvent works on a copy of each event. On
 * down it starts a vertical nested scroll. On move it offers the drag to the parent first, then
 * lets the WebView scroll, then passes leftover downward drag at the page top to the parent. Any
 * other action ends the nested scroll. mNestedOffsetY sums the shifts of this view caused by the
 * parent since the last down, so the copy's coordinates stay consistent. Every
 * NestedScrollingChild method forwards to one NestedScrollingChildHelper.
 */
package top.torrovio.foundation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 支持嵌套滑动的 WebView，放在 CollapsingAppBar 中时滑动网页可以折叠/展开标题栏
 */
public class CollapsingWebView extends WebView implements NestedScrollingChild {
    /**
     * Filled in by the helper on each dispatch: the offset is how far this view moved in the
     * window, consumed is how much the parent used; index 1 is vertical.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Y of the previous event, corrected by each window shift so that a shift is not counted as
     * finger movement.
     */
    private int mLastY;
    private int mNestedOffsetY;
    private NestedScrollingChildHelper mChildHelper;

    public CollapsingWebView(Context context) {
        super(context);
        init();
    }

    public CollapsingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The helper must exist before setNestedScrollingEnabled, which forwards to it.
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        // A copy is modified and recycled at the end, so the event passed in stays unchanged.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with no accumulated offset.
            mNestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        event.offsetLocation(0, mNestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(event);
                mLastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive means the finger moved up; for example, mLastY 500 and eventY 470 give
                // deltaY 30.
                int deltaY = mLastY - eventY;
                mLastY = eventY;
                // 先交给父布局（标题栏）消费
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // Example: deltaY 30 and the parent consumes 20, so 10 is left for the page.
                    // If the parent's move shifted this view by -20 in the window, mLastY grows by
                    // 20, so the next move does not count that shift as drag.
                    deltaY -= mScrollConsumed[1];
                    mLastY -= mScrollOffset[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // Measured from scrollY before and after, because the WebView's own handler
                // decides how far the page moves.
                int consumedY = getScrollY() - oldScrollY;
                // 网页已到顶部时，向下滑动剩余的距离交给父布局（展开标题栏）
                int unconsumedY = deltaY < 0 && getScrollY() == 0 ? deltaY - consumedY : 0;
                if (dispatchNestedScroll(0, consumedY, 0, unconsumedY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            // Covers every action other than down and move, including up, cancel and pointer
            // actions; each one ends the nested scroll.
            default:
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        // Only the copy obtained above is recycled.
        event.recycle();
        return result;
    }

    /**
     * The remaining overrides delegate to the helper, which tracks the nested scrolling parent for
     * this view.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
