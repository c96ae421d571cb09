/*
 * Hooks the neighbor module into BaseApp's module setup; both init callbacks do no work.
 */
package top.torrovio.neighbor;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class NeighborApp extends BaseApp {


  @Override
  public void initModuleApp(Application application) {

  }

  @Override
  public void initModuleData(Application application) {

  }
}
