/*
 * Module application class that overrides both BaseApp initialization hooks to do nothing.
 */
package top.torrovio.rentalandsalescenter;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class RentalAndSalesCenterApp extends BaseApp {
  @Override
  public void initModuleApp(Application application) {}

  @Override
  public void initModuleData(Application application) {}
}
