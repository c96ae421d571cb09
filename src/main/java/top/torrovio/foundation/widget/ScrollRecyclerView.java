/*
 * A RecyclerView with nested scrolling turned off. It claims each touch gesture from its parent at
 * the start and gives it back once the gesture turns out mostly vertical. Sideways swipes
 * therefore scroll the list, and up/down swipes scroll the enclosing page.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在可上下滑动的页面里的横向列表：不参与嵌套滑动，横向滑动时禁止父布局拦截，竖向滑动时交还给父布局
 */
public class ScrollRecyclerView extends RecyclerView {
    private float mDownX;
    private float mDownY;

    public ScrollRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocks parent interception from the first touch, before any direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向滑动距离大于横向时，交给父布局处理
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    // Measured against the down point, so the total drift decides: 30px down and
                    // 10px across hands the gesture to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
