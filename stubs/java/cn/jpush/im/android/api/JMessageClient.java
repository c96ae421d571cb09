// Stand-in for the JMessage SDK (cn.jiguang, not served): JMessage is a chat server this machine can't reach, so
// registered users and the logged-in user are kept in memory; postLoginStateChange lets a test/host post the server's
// login-state event to the registered event receivers.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final String TAG = "JMessageClient";
    /** 与极光 IM 的错误码一致 */
    private static final int ERROR_USER_EXIST = 898001;
    private static final int ERROR_USER_NOT_EXIST = 801003;
    private static final int ERROR_INVALID_PASSWORD = 801004;

    /** 用户名 -> 密码 */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Long> userIds = new HashMap<>();
    private static final List<Object> eventReceivers = new ArrayList<>();
    private static UserInfo myInfo;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs in this stub; the JMessage SDK connects to its server here.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /**
     * Users live only in static in-memory maps in this stub, lost when the process ends, and ids
     * count up from 1; the JMessage SDK registers them on its server.
     */
    public static synchronized void register(String userName, String password, BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            post(callback, ERROR_USER_EXIST, "user exist");
            return;
        }
        passwords.put(userName, password);
        userIds.put(userName, (long) userIds.size() + 1);
        post(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            post(callback, ERROR_USER_NOT_EXIST, "user not exist");
            return;
        }
        if (!passwords.get(userName).equals(password)) {
            post(callback, ERROR_INVALID_PASSWORD, "invalid password");
            return;
        }
        // Login checks only the in-memory password and never reaches a server, unlike the JMessage
        // SDK.
        myInfo = new UserInfo(userIds.get(userName), userName) {
        };
        post(callback, 0, "Success");
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    /**
     * 当前登录用户, 未登录为 null
     */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!eventReceivers.contains(receiver)) {
            eventReceivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        eventReceivers.remove(receiver);
    }

    /**
     * 测试/宿主用: 像服务器那样让当前用户下线 (当前登录状态随之清除), 并在主线程调用每个已注册接收者的
     * public onEventMainThread(LoginStateChangeEvent).
     */
    public static synchronized void postLoginStateChange(LoginStateChangeEvent.Reason reason) {
        LoginStateChangeEvent event = new LoginStateChangeEvent(myInfo, reason);
        myInfo = null;
        List<Object> receivers = new ArrayList<>(eventReceivers);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object receiver : receivers) {
                Method method;
                try {
                    method = receiver.getClass().getMethod("onEventMainThread", LoginStateChangeEvent.class);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    method.invoke(receiver, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                }
            }
        });
    }

    private static void post(BasicCallback callback, int code, String message) {
        if (debugMode) {
            Log.d(TAG, code + ", " + message);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
    }
}
