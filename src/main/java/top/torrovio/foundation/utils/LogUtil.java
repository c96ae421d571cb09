/*
 * Writes debug and error messages to the Android log, using a fixed default tag for the
 * one-argument overloads. printJson trims the message, pretty-prints it with 4-space indentation
 * when it starts as a JSON object or array, and logs a header line followed by the content one
 * line per log call.
 */
package top.torrovio.foundation.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "SmartHome";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 打印日志，内容是 json 时格式化后逐行输出
     *
     * @param msg        日志内容
     * @param headString 输出在内容前的说明
     */
    public static void printJson(String msg, String headString) {
        String message = msg.trim();
        try {
            if (message.startsWith("{")) {
                message = new JSONObject(message).toString(4);
            } else if (message.startsWith("[")) {
                message = new JSONArray(message).toString(4);
            }
        } catch (JSONException e) {
            // On a parse error the original untrimmed text is logged as it is.
            message = msg;
        }
        String text = headString + System.getProperty("line.separator") + message;
        // Each line goes out as its own log entry, so the indented JSON stays readable line by
        // line.
        for (String line : text.split(System.getProperty("line.separator"))) {
            Log.d(TAG, line);
        }
    }
}
