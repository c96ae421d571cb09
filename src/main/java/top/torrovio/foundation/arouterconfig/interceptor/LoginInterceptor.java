/*
 * ARouter interceptor that gates navigations to listed business and feature pages behind login,
 * asking the account service for the login state on each navigation. A logged-in user, or any path
 * not in the list, continues unchanged. Otherwise a new navigation to the login page starts,
 * carrying the original extras, the requested path under PATH and login_type="login".
 */
package top.torrovio.foundation.arouterconfig.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * 登录拦截跳转.
 */
@Interceptor(priority = 3, name = "登录拦截器")
public class LoginInterceptor implements IInterceptor {

  @Override
  public void process(Postcard postcard, InterceptorCallback callback) {

    String path = postcard.getPath();

    // Sets the interceptor timeout for this postcard to 2 seconds.
    postcard.setTimeout(2);

    Log.e("TAG", "LoginInterceptor:" + path);

    boolean isLogin = ServiceFactory.getInstance().getAccountService().isLogin();
    if (isLogin) {
      Log.e("TAG", "已登录,不需要验证");
      callback.onContinue(postcard);
    } else {
      // Unlike HouseBindInterceptor, this list also covers HOUSEKEEPER_MODULE,
      // MY_PROPERTY_ACTIVITY and MY_LOTTERY_ACTIVITY.
      switch (path) {

        case ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY:
        case ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY:
        case ARouterPath.Business.PROPERTY_PAYMENT_ACTIVITY:
        case ARouterPath.Business.PROPERTY_INSPECTION_MODULE:
        case ARouterPath.Business.HOUSE_KEEPING_ACTIVITY:
        case ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY:
        case ARouterPath.Business.INTEGRAL_ACTIVITY:
        case ARouterPath.Business.ACCESS_CONTROL_ACTIVITY:
        case ARouterPath.Feature.MY_PROPERTY_ACTIVITY:
        case ARouterPath.Feature.MY_LOTTERY_ACTIVITY:
        case ARouterPath.Business.HOUSEKEEPER_MODULE:
        case ARouterPath.Business.MALL_MODULE:
        case ARouterPath.Business.VIDEO_MONITOR_MODULE:
        case ARouterPath.Business.SURVEY_MODULE:

          Log.e("TAG", "未登录,需要验证");
          Bundle bundle = postcard.getExtras();

          // greenChannel keeps the login page from being intercepted again. The original extras
          // are copied first, so the PATH and login_type values set after them take precedence
          // over keys of the same name.
          ARouter.getInstance().build(ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY)
              .with(bundle)
              .withString(ARouterPath.PATH, path)
              .withString("login_type", "login")
              .greenChannel()
              .navigation();

          break;

        // Paths not listed, such as search, house binding and the web container, open without
        // login.
        default:
          Log.e("TAG", "未登录,不需要验证");
          callback.onContinue(postcard);
          break;

      }
    }
  }

  @Override
  public void init(Context context) {
    Log.e("TAG", "路由登录拦截器初始化成功");
  }
}
