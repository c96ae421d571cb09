/*
 * Keeps one app-wide SharedPreferences file in a static field and offers typed reads and a write
 * that picks the setter by value type. init must run before any other method, because each one
 * reads sPreferences and throws NullPointerException while it is null.
 */
package top.torrovio.foundation.datasource.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级 SharedPreferences
 */
public class PreferencesManager {

    private static final String NAME = "smart_home_preferences";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // The application context is stored rather than the caller's, so a short-lived Activity is
        // not held by the static field.
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key returns an empty string, not null.
        return sPreferences.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    /**
     * 按值的类型保存
     */
    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as text: a Double 1.5 becomes "1.5" and must be read with
            // getString. A null value goes through putString with null, which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static void removeKey(String key) {
        sPreferences.edit().remove(key).apply();
    }
}
