/*
 * Each method logs only when sDebugLevel reaches that method's Log constant. For example,
 * Log.ERROR (6) enables both methods, while Log.INFO (4) enables only i.
 */
package com.welbefen.opendoor;

import android.util.Log;

/**
 * 开锁日志，级别为 0 时不输出
 */
public class Logger {

    private static int sDebugLevel = 0;

    public static void setDebugLevel(int level) {
        sDebugLevel = level;
    }

    public static void e(String tag, String msg) {
        if (sDebugLevel >= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sDebugLevel >= Log.INFO) {
            Log.i(tag, msg);
        }
    }
}
