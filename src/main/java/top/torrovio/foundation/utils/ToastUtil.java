/*
 * Shows a short toast, either with the given context or with the static context held in
 * BaseContentProvider.context.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(String msg) {
        show(BaseContentProvider.context, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
