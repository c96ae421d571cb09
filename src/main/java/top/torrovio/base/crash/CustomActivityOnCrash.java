/*
 * install replaces the default uncaught exception handler and registers lifecycle callbacks that
 * remember the latest activity other than the error screen. On a crash, the handler formats the
 * stack trace and starts DefaultErrorActivity in a new, cleared task, passing the trace and the
 * shared static config as extras. It then finishes the remembered activity and kills the process.
 * The error screen reads those extras through getConfigFromIntent and
 * getAllErrorDetailsFromIntent, then ends through restartApplication or closeApplication, and both
 * of those also kill the process. install must run before a crash to have any effect.
 */
package top.torrovio.base.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理：未捕获的异常交给 DefaultErrorActivity 展示，再结束进程（仿 Ereza CustomActivityOnCrash）
 */
public final class CustomActivityOnCrash {

    private static final String TAG = "CustomActivityOnCrash";
    private static final String EXTRA_CONFIG = "top.torrovio.base.crash.EXTRA_CONFIG";
    private static final String EXTRA_STACK_TRACE = "top.torrovio.base.crash.EXTRA_STACK_TRACE";
    // Intent 里的数据不能太大，过长的堆栈截断
    private static final int MAX_STACK_TRACE_SIZE = 131071;

    /**
     * One process-wide instance used by the handler. Its restart class is filled in lazily on the
     * first crash that needs it.
     */
    private static final CrashConfig config = new CrashConfig();
    /**
     * Held weakly so a destroyed activity can still be collected. It starts empty, so a crash
     * before any activity is created finishes nothing.
     */
    private static WeakReference<Activity> lastActivityCreated = new WeakReference<>(null);

    public static void install(Context context) {
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Detects a repeat install by class name: the anonymous handler's name begins with this
        // class's name, so a second call logs and returns instead of wrapping itself.
        if (oldHandler != null && oldHandler.getClass().getName().startsWith(CustomActivityOnCrash.class.getName())) {
            Log.e(TAG, "already installed");
            return;
        }
        // The handler and callbacks capture the application context, not the context passed in.
        final Application application = (Application) context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "App has crashed, executing CustomActivityOnCrash's UncaughtExceptionHandler", throwable);
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                String stackTrace = sw.toString();
                // 崩溃发生在错误页自身时交还系统处理，避免无限重启
                if (stackTrace.contains(DefaultErrorActivity.class.getName())) {
                    // The check is textual, so any frame naming DefaultErrorActivity counts. With
                    // no previous handler, control falls through to finishing and killing without
                    // showing the error screen.
                    if (oldHandler != null) {
                        oldHandler.uncaughtException(thread, throwable);
                        return;
                    }
                } else {
                    if (stackTrace.length() > MAX_STACK_TRACE_SIZE) {
                        // Example: a 200000-character trace keeps its first 131055 characters plus
                        // the 24-character marker, 131079 in all.
                        stackTrace = stackTrace.substring(0, MAX_STACK_TRACE_SIZE - 16) + " [stack trace too large]";
                    }
                    if (config.getRestartActivityClass() == null) {
                        // Resolved only once, and later crashes reuse the stored class. It stays
                        // null when the package has no launch intent or its class cannot be
                        // loaded.
                        config.setRestartActivityClass(guessRestartActivityClass(application));
                    }
                    Intent intent = new Intent(application, DefaultErrorActivity.class);
                    intent.putExtra(EXTRA_STACK_TRACE, stackTrace);
                    intent.putExtra(EXTRA_CONFIG, config);
                    // NEW_TASK is needed to start an activity from the application context.
                    // CLEAR_TASK removes the crashed task's activities, so the error screen stands
                    // alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    application.startActivity(intent);
                }
                Activity lastActivity = lastActivityCreated.get();
                if (lastActivity != null) {
                    lastActivity.finish();
                    lastActivityCreated.clear();
                }
                // Reached on every path except the one where a crash inside the error screen was
                // handed to the previous handler.
                killCurrentProcess();
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The error screen is never recorded, so the finish at crash time never targets
                // it.
                if (activity.getClass() != DefaultErrorActivity.class) {
                    lastActivityCreated = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Returns null when the Intent carries no config extra.
     */
    public static CrashConfig getConfigFromIntent(Intent intent) {
        return (CrashConfig) intent.getSerializableExtra(EXTRA_CONFIG);
    }

    private static String getStackTraceFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * 错误详情：版本、时间、设备、堆栈
     */
    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        // A fixed locale keeps the date digits and format the same regardless of device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "Unknown";
        }
        return "Build version: " + versionName + " \n"
                + "Current date: " + dateFormat.format(new Date()) + " \n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " \n"
                + "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                + "Stack trace:  \n"
                + getStackTraceFromIntent(intent);
    }

    public static void restartApplication(Activity activity, CrashConfig config) {
        // The flags open the restart activity in a fresh task cleared of older activities, and the
        // current process is killed right after the launch request.
        Intent intent = new Intent(activity, config.getRestartActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CrashConfig config) {
        activity.finish();
        killCurrentProcess();
    }

    /**
     * 重启时打开的页面：应用的启动 Activity
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> guessRestartActivityClass(Context context) {
        // Uses the package's launcher intent. A missing intent, a missing component or an
        // unloadable class all lead to null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null && intent.getComponent() != null) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "Failed when resolving the restart activity class via getLaunchIntentForPackage", e);
            }
        }
        return null;
    }

    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
