/*
 * Supplies BaseApp's two module start-up hooks, whose bodies here add no work.
 */
package top.torrovio.propertypayment;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class PropertyPaymentApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }

}
