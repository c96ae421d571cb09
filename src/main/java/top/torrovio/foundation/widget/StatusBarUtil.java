/*
 * Switches the status-bar icons between dark and light by setting or clearing the light-status-bar
 * flag on the activity's decor view, leaving the other system UI flags as they were.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 设置状态栏文字和图标的颜色
     *
     * @param dark true 深色（用于浅色背景），false 浅色（用于深色背景）
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags so only that one bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
