/*
 * Application hook for this module. Both its app and data setup steps are empty, so the module
 * runs no setup of its own at startup.
 */
package top.torrovio.housekeeper;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class HouseKeeperApp extends BaseApp {
  @Override
  public void initModuleApp(final Application application) {}

  @Override
  public void initModuleData(final Application application) {}
}
