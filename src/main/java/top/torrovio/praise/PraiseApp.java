/*
 * Module setup hooks for the application and its data; both hooks do nothing here.
 */
package top.torrovio.praise;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class PraiseApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
