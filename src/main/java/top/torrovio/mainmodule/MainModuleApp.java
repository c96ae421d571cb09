/*
 * Plugs the module into BaseApp's per-module hooks, but initModuleApp and initModuleData both do
 * nothing.
 */
package top.torrovio.mainmodule;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class MainModuleApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }
}
