/*
 * Application hooks for the settings module; both init callbacks have empty bodies, so the module
 * does nothing at startup.
 */
package top.torrovio.setting;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class SettingApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }

}
