/*
 * Opens the system dialer with the number already filled in. ACTION_DIAL leaves placing the call
 * to the user.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统页面
 */
public class LaunchUtil {

    /**
     * 打开拨号界面并填好号码
     */
    public static void openPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
