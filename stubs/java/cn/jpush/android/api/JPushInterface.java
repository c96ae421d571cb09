// Stand-in for the JPush SDK (cn.jiguang, not served): JPush is a push server this machine can't reach, so state
// (registration id, stopped flag) is kept locally and openNotification delivers a notification the way JPush would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * 注册: 每次安装只生成一次 registration id 并保存
     */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(KEY_REGISTRATION_ID)) {
            // Generates the id locally, as 19 hex characters from a random UUID, where JPush
            // assigns it from its server after registration.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "init, registrationId = " + getRegistrationID(context));
        }
    }

    /**
     * 未注册 (未 init) 时返回空串
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        // Only records a flag that openNotification checks, whereas the real stopPush also stops
        // the push service until resumePush is called.
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /**
     * 替身从不在通知栏显示通知 (openNotification 直接走到"点开"), 所以没有要清除的通知
     */
    public static void clearAllNotifications(Context context) {
    }

    /**
     * 测试/宿主用: 像极光那样投递一条通知并被用户点开. 找到清单里声明 action
     * cn.jpush.android.intent.RECEIVE_MESSAGE 的接收器, 在主线程依次调用 onNotifyMessageArrived 与
     * onNotifyMessageOpened. 推送已停止或没有接收器时不投递, 返回 false.
     *
     * @param extras 附加字段, 以 JSON 放入 notificationExtras
     */
    public static boolean openNotification(Context context, String title, String content, Map<String, String> extras) {
        if (isPushStopped(context)) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(appContext.getPackageName());
        List<ResolveInfo> infos = appContext.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (infos.isEmpty()) {
            return false;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = new JSONObject(extras).toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ResolveInfo info : infos) {
                JPushMessageReceiver receiver;
                try {
                    receiver = (JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create receiver " + info.activityInfo.name, e);
                }
                if (debugMode) {
                    Log.d(TAG, "deliver " + message + " to " + info.activityInfo.name);
                }
                receiver.onNotifyMessageArrived(appContext, message);
                receiver.onNotifyMessageOpened(appContext, message);
            }
        });
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
