/*
 * Returns the Android release version string from Build.VERSION.RELEASE.
 */
package top.torrovio.foundation.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 系统版本，如 "10"
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
