/*
 * Module hooks for BaseApp; both initialization callbacks are empty, so this module runs no setup
 * of its own.
 */
package top.torrovio.communityaround;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class CommunityAroundApp extends BaseApp {

    @Override
    public void initModuleData(Application application) {

    }

    @Override
    public void initModuleApp(Application application) {

    }
}
