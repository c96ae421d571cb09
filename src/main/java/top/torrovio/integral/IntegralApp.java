/*
 * Overrides both module initialization hooks from BaseApp with empty bodies, so this module does
 * no startup work.
 */
package top.torrovio.integral;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class IntegralApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }
}
