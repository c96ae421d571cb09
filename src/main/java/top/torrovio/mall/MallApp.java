/*
 * Module hooks called through BaseApp; both the app initialisation hook and the data
 * initialisation hook do nothing.
 */
package top.torrovio.mall;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class MallApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
