/*
 * Module application class whose two initialization hooks are overridden to do nothing.
 */
package top.torrovio.activity;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class CommunityActivityApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
