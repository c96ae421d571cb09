/*
 * Extends the base application; both module setup hooks are empty, so it adds no startup work of
 * its own.
 */
package top.torrovio.videomonitor;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * 视频监控的Application.
 */
public class VideoMonitorApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
