/*
 * Fills BaseApp's two module init hooks for the access-control module, and both are left empty.
 */
package top.torrovio.accesscontrol;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class AccessControlApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }

}
