// Stand-in for BGA photopicker (cn.bingoogolapple:bga-photopicker, not served): the toast helper the app calls.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.widget.Toast;

public class BGAPhotoPickerUtil {

    private BGAPhotoPickerUtil() {
    }

    /**
     * 用应用上下文弹出一条短 Toast
     */
    public static void show(int resId) {
        Toast.makeText(getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 库的静态方法没有传入 Context, 从 ActivityThread 取当前应用
     */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
