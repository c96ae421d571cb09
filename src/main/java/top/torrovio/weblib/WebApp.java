/*
 * Starts X5 kernel setup for the application through QbSdk. The callback only logs whether X5 or
 * the system WebView will be used, and nothing else waits on the outcome.
 */
package top.torrovio.weblib;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import top.torrovio.foundation.utils.LogUtil;

/**
 * 腾讯X5内核初始化，内核不可用时使用系统WebView
 */
public class WebApp {

    public static void init(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.d("WebApp", "X5内核加载" + (isX5 ? "成功" : "失败，使用系统内核"));
            }
        });
    }
}
