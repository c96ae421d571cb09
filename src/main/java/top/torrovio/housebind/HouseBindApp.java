/*
 * Module entry for the house-binding feature. Both BaseApp hooks are overridden with empty bodies,
 * so this module does no setup of its own when they are called.
 */
package top.torrovio.housebind;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class HouseBindApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }

}
