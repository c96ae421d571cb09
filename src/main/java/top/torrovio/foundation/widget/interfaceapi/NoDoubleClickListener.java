/*
 * Drops any click that comes within 800 ms of the last accepted click, and calls onNoDoubleClick
 * for the rest.
 */
package top.torrovio.foundation.widget.interfaceapi;

import android.view.View;

/**
 * 防止重复点击的点击监听
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so the interval is shared by all listeners and all isFastClick callers. Clicks at 0,
     * 500 and 900 ms run only the first and the third.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View view);

    /**
     * 距上次点击不足间隔时返回 true
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
