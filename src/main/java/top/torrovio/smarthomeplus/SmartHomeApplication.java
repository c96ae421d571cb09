/*
 * Sets up the application and signs the user out locally when the messaging service reports a
 * login state change. At startup it registers itself as a JMessage event receiver, initialises the
 * web module and installs a global RxJava error handler that discards errors. onTerminate
 * unregisters the receiver. When a login state event arrives, the user name is saved, the
 * messaging and push clients are stopped and the account service logs out. For the user_logout
 * reason, the user is then sent straight to the login screen or asked in a dialog whether to log
 * in again.
 */
package top.torrovio.smarthomeplus;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.weblib.WebApp;

public class SmartHomeApplication extends BaseApp {

  @Override
  public void onCreate() {
    super.onCreate();
    // Registering here is what routes JMessage events to onEventMainThread below; onTerminate
    // undoes it.
    JMessageClient.registerEventReceiver(this);
    WebApp.init(this);
    // The empty consumer swallows errors that RxJava cannot deliver to any subscriber, so they do
    // not reach RxJava's default handler.
    RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    JMessageClient.unRegisterEventReceiver(this);
  }

  public void onEventMainThread(LoginStateChangeEvent event) {
    LoginStateChangeEvent.Reason reason = event.getReason();
    UserInfo myInfo = event.getMyInfo();
    // When the event carries no user info, the saved name, the JMessage logout and the push stop
    // are skipped, but the account logout below still runs.
    if (myInfo != null) {
      PreferencesManager.putObject("jmessage_name", myInfo.getUserName());
      JMessageClient.logout();
      JPushInterface.stopPush(this);
      LogUtil.d(myInfo.getUserName() + ", " + myInfo.getUserID());
    }
    ServiceFactory.getInstance().getAccountService().logout();
    switch (reason) {
      case user_logout:
        // With no activity on top there is nothing to host a dialog, so the login page opens
        // directly and the method returns before the final log line.
        if (BaseSupportActivity.getTopActivity() == null) {
          ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
          return;
        } else {
          new MyDialog(BaseSupportActivity.getTopActivity()).setContent(ResourceUtil.getString(R.string.foundation_jpush_logout))
                  .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                  .setRightText(ResourceUtil.getString(R.string.foundation_relogin)).setBottomListener(
                  new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                      ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                  }).show();
        }
        break;
    }
    LogUtil.d("1231123", reason.name());
  }

  @Override
  public void initModuleApp(Application application) {
  }

  @Override
  public void initModuleData(Application application) {
  }
}
