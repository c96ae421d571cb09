/*
 * Gates ARouter navigation on whether a house is bound, read from the stored "is_bind" preference.
 * When it is bound, every route proceeds. When it is not, a fixed set of business routes is
 * redirected to the house-bind page, carrying the original extras and the requested path. All
 * other routes proceed unchanged.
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
import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * 绑房拦截跳转.
 */
@SuppressWarnings({"squid:CallToDeprecatedMethod"})
@Interceptor(priority = 4, name = "房屋绑定拦截器")
public class HouseBindInterceptor implements IInterceptor {

  @Override
  public void process(Postcard postcard, InterceptorCallback callback) {

    String path = postcard.getPath();

    // Limits how long this navigation may spend in interceptor processing; ARouter measures this
    // timeout in seconds.
    postcard.setTimeout(2);

    // 读取本地标志判断是否已经绑房
    boolean bind = PreferencesManager.getBoolean("is_bind");

    // 先判断本地记录存不存在
    if (bind) {
      // 已绑定
      // 跳转到指定页面
      callback.onContinue(postcard);

    } else {
      switch (path) {
        case ARouterPath.Business.PROPERTY_INSPECTION_MODULE:
        case ARouterPath.Business.PROPERTY_PAYMENT_ACTIVITY:
        case ARouterPath.Business.HOUSE_KEEPING_ACTIVITY:
        case ARouterPath.Business.INTEGRAL_ACTIVITY:
        case ARouterPath.Business.ACCESS_CONTROL_ACTIVITY:
        case ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY:
        case ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY:
        case ARouterPath.Business.SURVEY_MODULE:
        case ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY:
        case ARouterPath.Business.MALL_MODULE:
        case ARouterPath.Business.VIDEO_MONITOR_MODULE:

          Bundle bundle = postcard.getExtras();

          // greenChannel skips all interceptors, so this redirect does not re-enter this check.
          // The blocked path goes along under ARouterPath.PATH instead of continuing the original
          // postcard.
          ARouter.getInstance().build(ARouterPath.Business.HOUSE_BIND_ACTIVITY).with(bundle).withString(ARouterPath.PATH, path)
              .greenChannel()
              .navigation();

          break;

        // Routes outside the list proceed even without a bound house.
        default:
          callback.onContinue(postcard);
          break;

      }
    }
  }

  @Override
  public void init(Context context) {
    // ARouter calls this once when it initializes interceptors.
    Log.e("TAG", "路由登录拦截器初始化成功");
  }
}
