/*
 * Converts between dp, sp and px and reports screen size. Most methods read the system display
 * metrics from Resources.getSystem; only getScreenWH reads them from a given Context.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕信息
 */
public class DisplayUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int pxToDp(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int spToPx(int sp) {
        // scaledDensity includes the user's font size setting, so sp results grow with larger
        // fonts.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽高（px），[0] 宽，[1] 高
     */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 屏幕宽（px）
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕分辨率，如 "1080x1920"
     */
    public static String getScreenParams() {
        DisplayMetrics dm = metrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
