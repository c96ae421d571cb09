/*
 * Module application entry for the inspection module; both BaseApp hooks are empty, so the module
 * sets nothing up at start.
 */
package top.torrovio.propertyinspection;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class PropertyInspectionApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {}

    @Override
    public void initModuleData(Application application) {}

}
