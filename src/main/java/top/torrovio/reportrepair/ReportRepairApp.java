/*
 * Report-and-repair module hook; both init callbacks are empty, so nothing is set up at start.
 */
package top.torrovio.reportrepair;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class ReportRepairApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }

}
