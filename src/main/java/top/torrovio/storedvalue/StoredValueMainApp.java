/*
 * Overrides both BaseApp module hooks with empty bodies, so this module adds no setup of its own.
 */
package top.torrovio.storedvalue;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class StoredValueMainApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
