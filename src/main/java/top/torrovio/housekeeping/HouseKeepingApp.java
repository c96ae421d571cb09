/*
 * Module application class that overrides BaseApp's two per-module initialization hooks, both with
 * empty bodies.
 */
package top.torrovio.housekeeping;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class HouseKeepingApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
