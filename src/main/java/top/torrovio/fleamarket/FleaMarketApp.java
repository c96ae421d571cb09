/*
 * Fills the two module setup hooks from BaseApp with empty bodies, so neither does any work.
 */
package top.torrovio.fleamarket;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class FleaMarketApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
