/*
 * Receives JPush callbacks, and only logs custom messages, notification arrivals and alias
 * results. When a notification is opened, it checks whether any activity is alive. With none
 * alive, it starts the app's main activity and passes the extras under notificationExtras.
 * Otherwise it hands the extras to PushManager.jump, which routes to the target screen directly.
 */
package top.torrovio.feature.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;

/**
 * 自定义接收广播接收器
 */
public class SHPMessageReceiver extends JPushMessageReceiver {

    /**
     * 自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d("jpush", customMessage.message);
    }

    /**
     * 通知消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        LogUtil.d("jpush", message.notificationContent);
    }

    /**
     * 打开通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        LogUtil.d("jpush", message.toString());
        // The appIsRunning value is only logged; the branch below decides by the activity list
        // instead.
        LogUtil.d("jpush", String.valueOf(AppUtil.appIsRunning(context)));
        // An empty activity list means the app's UI is not up. So the main activity is started
        // with the extras rather than routing straight to the target.
        if (BaseSupportActivity.getActivities().size() == 0) {
            ARouter.getInstance().build("/app/MainActivity")
                    .withString("notificationExtras", message.notificationExtras)
                    .navigation();
        } else {
            PushManager.getInstance().jump(context,message.notificationExtras);
        }
    }

    /**
     * 设置别名
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The alias result is only logged; nothing acts on its outcome.
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.d("jpush", jPushMessage.getAlias());
    }
}
