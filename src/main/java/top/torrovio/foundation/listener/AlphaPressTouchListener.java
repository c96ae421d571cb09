/*
 * Dims a view while it is pressed and restores full opacity when the press is released or
 * cancelled.
 */
package top.torrovio.foundation.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时降低透明度、抬起时恢复的触摸反馈，不消费事件，点击照常响应
 */
public class AlphaPressTouchListener implements View.OnTouchListener {

    private final float mPressedAlpha;

    private AlphaPressTouchListener(float pressedAlpha) {
        mPressedAlpha = pressedAlpha;
    }

    /**
     * 文字按钮的按压效果
     */
    public static View.OnTouchListener texButton() {
        return new AlphaPressTouchListener(0.5f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(mPressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            // Handling cancel restores the view when a parent, such as a scrolling list, takes
            // over the gesture.
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
