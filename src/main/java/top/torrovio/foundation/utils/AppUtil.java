/*
 * Static helpers for app and device facts: the version name, the brand and model, the current and
 * main process, and handing an APK to the system installer. Every method except the Build readers
 * needs a Context, and none of them keeps any state.
 */
package top.torrovio.foundation.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * 应用与设备信息
 */
public class AppUtil {

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Returns "" instead of throwing when the package cannot be found, so callers always
            // get a non-null string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, in which case both methods fall through to their "not found"
        // result.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            // The current process is found by matching its pid against the running list.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // null when the list is missing or this pid is absent, so callers must check for it.
        return null;
    }

    /**
     * 应用（主进程）是否在运行
     */
    public static boolean appIsRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only a process named exactly as the package, that is the main process, counts;
                // helper processes such as "pkg:remote" do not.
                if (context.getPackageName().equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 安装 apk，通过 FileProvider（authority 为 包名.fileprovider）共享文件
     */
    public static void installAPK(File file, Context context) {
        // The authority must match a FileProvider declared as "<package>.fileprovider", and the
        // file must lie inside its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI, since it cannot open the file path directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Required because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
