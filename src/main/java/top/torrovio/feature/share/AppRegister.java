/*
 * Broadcast receiver that, for any intent it receives, creates a WeChat API handle and registers
 * the app id from WXShareManager with WeChat.
 */
package top.torrovio.feature.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 将该app注册到微信
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将应用的appId注册到微信
        api.registerApp(WXShareManager.APP_ID);
    }
}
