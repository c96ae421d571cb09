/*
 * Static resource and Bundle helpers. Every resource method reads the shared
 * BaseContentProvider.context, so it must be set before the first call. The Bundle helpers return
 * a default instead of throwing when the bundle is null.
 */
package top.torrovio.foundation.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

/**
 * 通过应用 Context 读取资源，以及从 Bundle 中取参数
 */
public class ResourceUtil {

    public static String getString(int resId) {
        // Relies on the static context, which belongs to the application rather than any screen.
        return BaseContentProvider.context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseContentProvider.context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseContentProvider.context, resId);
    }

    /**
     * 只有图标的按钮的文字：与图标同名的字符串，没有时为空
     */
    public static String getLabel(int drawableRes) {
        Resources resources = BaseContentProvider.context.getResources();
        // Maps a drawable to a string with the same entry name: a drawable named ic_share looks up
        // the string named ic_share. The ids 0 and -1 skip the lookup, because
        // getResourceEntryName would throw for them.
        int id = drawableRes == 0 || drawableRes == -1 ? 0 : resources.getIdentifier(resources.getResourceEntryName(drawableRes), "string", BaseContentProvider.context.getPackageName());
        // getIdentifier returns 0 when no such string exists, which gives "" rather than an
        // exception.
        return id == 0 ? "" : resources.getString(id);
    }

    public static String[] getStringArray(int resId) {
        return BaseContentProvider.context.getResources().getStringArray(resId);
    }

    public static int getBundleInt(Bundle bundle, String key) {
        // A missing key or a null bundle both give 0.
        return getBundleInt(bundle, key, 0);
    }

    public static int getBundleInt(Bundle bundle, String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    public static String getBundleString(Bundle bundle, String key) {
        // A null bundle gives null, the same as a missing key.
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    public static Serializable getBundleSerializable(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }
}
