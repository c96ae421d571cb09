/*
 * The survey module's BaseApp subclass; both per-module init hooks are empty, so this module adds
 * no startup work.
 */
package top.torrovio.survey;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class SurveyApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
