/*
 * Static helpers that turn app-level destinations into ARouter navigations. navigationTo(path)
 * opens the listed module pages as they are, and navigationTo(path, id) maps a detail-page path
 * onto its host module and passes the id and a fragment name as extras. The login, bind and
 * web-container helpers forward an optional Bundle as extras. intent and navigationMain choose
 * between community search, the main module and login, using the community name from the community
 * service and the login state from the account service, both read fresh on each call. No state is
 * kept between calls.
 */
package top.torrovio.foundation.arouterconfig;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class ARouterNavigator {

  /**
   * Private so the class is only used through its static methods.
   */
  private ARouterNavigator() {

  }

  public static void navigationTo(String path) {
    // These navigations do not use greenChannel, so they pass through the registered interceptors,
    // which can send the user to login or house binding instead. A null path fails every equals
    // here and falls through to the toast.
    if (ARouterPath.Business.PROPERTY_INSPECTION_MODULE.equals(path)
        || ARouterPath.Business.PROPERTY_PAYMENT_ACTIVITY.equals(path)
        || ARouterPath.Business.HOUSE_KEEPING_ACTIVITY.equals(path)
        || ARouterPath.Business.INTEGRAL_ACTIVITY.equals(path)
        || ARouterPath.Business.ACCESS_CONTROL_ACTIVITY.equals(path)
        || ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY.equals(path)
        || ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY.equals(path)
        || ARouterPath.Business.HOUSEKEEPER_MODULE.equals(path)
        || ARouterPath.Business.COMMUNITY_AROUND_MODULE.equals(path)
        || ARouterPath.Business.SURVEY_MODULE.equals(path)
        || ARouterPath.Business.MALL_MODULE.equals(path)
        || ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE.equals(path)
        || ARouterPath.Business.VIDEO_MONITOR_MODULE.equals(path)
        || ARouterPath.Business.STORED_VALUE_MODULE.equals(path)
        || ARouterPath.Business.NEIGHBOR_MODULE.equals(path)) {
      ARouter.getInstance().build(path).navigation();
    } else if (ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY.equals(path)) {
      // The message module is opened with the extra fragment="NoticeFragment", not with the bare
      // path as in the branch above.
      ARouter.getInstance().build(ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY).withString("fragment", "NoticeFragment").navigation();
    } else if (ARouterPath.Business.WONDERFUL_REVIEW.equals(path)) {
      // WONDERFUL_REVIEW is never built as a route itself; the user lands on the community
      // activity module with fragment="WonderfulReviewFragment".
      ARouter.getInstance().build(ARouterPath.Business.COMMUNITY_ACTIVITY_MODULE).withString("fragment", "WonderfulReviewFragment").navigation();
    } else {
      // 需要额外配置跳路径
      ToastUtil.show("请配置跳转路径");
    }
  }

  /**
   * jump and fragment start empty and each matched detail path fills them with its host module and
   * page name. For example, MALL_DETAIL with id 7 builds MALL_MODULE with id=7 and
   * fragment="ShopDetailsFragment". An unmatched path leaves jump empty, so nothing happens and no
   * toast is shown.
   */
  public static void navigationTo(String path, int id) {
    String jump = "";
    String fragment = "";

    if (ARouterPath.Business.INTEGRAL_DETAIL_PAGE.equals(path)) {
      // Only jump is set here and for COMMUNITY_ACTIVITY_DETAIL, so fragment is sent as an empty
      // string.
      jump = ARouterPath.Business.INTEGRAL_ACTIVITY;
    } else if (ARouterPath.Business.REPAIR_COMPLAINTS_DETAIL_PAGE.equals(path)) {
      // The repair detail navigates at once with "from" instead of "fragment" and leaves jump
      // empty, so the guard below skips a second navigation.
      ARouter.getInstance().build(ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY).withString("from", "MyRepairDetailPage").withInt("id", id).navigation();
    } else if (ARouterPath.Business.PRAISE_COMPLAINTS_DETAIL_PAGE.equals(path)) {
      jump = ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY;
      fragment = "MyPraiseDetailPage";
    } else if (ARouterPath.Business.COMMUNITY_AROUND_DETAIL_PAGE.equals(path)) {
      jump = ARouterPath.Business.COMMUNITY_AROUND_MODULE;
      fragment = "CommunityDetailPage";
    } else if (ARouterPath.Business.SURVEY_MODULE_DETAIL.equals(path)) {
      jump = ARouterPath.Business.SURVEY_MODULE;
      fragment = "TipAnswerFragment";
    } else if (ARouterPath.Business.MESSAGE_MODULE_DETAIL_PAGE.equals(path)) {
      jump = ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY;
      fragment = "SystemMessageDetailsFragment";
    } else if (ARouterPath.Business.COMMUNITY_ACTIVITY_DETAIL.equals(path)) {
      jump = ARouterPath.Business.COMMUNITY_ACTIVITY_MODULE;
    } else if (ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE.equals(path)) {
      jump = ARouterPath.Business.NEIGHBOR_MODULE;
      fragment = "MomentDetailsFragment";
    } else if (ARouterPath.Business.RENTAL_AND_SALES_DETAIL_PAGE.equals(path)) {
      jump = ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE;
      fragment = "HouseDetailsFragment";
    } else if (ARouterPath.Business.HOUSE_KEEPING_DETAIL.equals(path)) {
      jump = ARouterPath.Business.HOUSE_KEEPING_ACTIVITY;
      fragment = "ServiceDetailPage";
    } else if (ARouterPath.Business.MALL_DETAIL.equals(path)) {
      jump = ARouterPath.Business.MALL_MODULE;
      fragment = "ShopDetailsFragment";
    }

    if (!TextUtils.isEmpty(jump)) {
      ARouter.getInstance().build(jump).withInt("id", id).withString("fragment", fragment).navigation();
    }
  }

  public static void navigationToLogin() {
    navigationToLogin(null);
  }

  public static void navigationToLogin(Bundle bundle) {
    // greenChannel skips all interceptors, so the login page itself is never redirected.
    Postcard postcard = ARouter.getInstance().build(ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY).greenChannel();
    if (bundle != null) {
      // A null bundle means the login page gets no extra values.
      postcard.getExtras().putAll(bundle);
    }
    postcard.navigation();
  }

  public static void navigationToBind() {
    navigationToBind(null);
  }

  public static void navigationToBind(Bundle bundle) {
    // This route does not use greenChannel. HOUSE_BIND_ACTIVITY is not in either interceptor's
    // list, so both let it through.
    Postcard postcard = ARouter.getInstance().build(ARouterPath.Business.HOUSE_BIND_ACTIVITY);
    if (bundle != null) {
      postcard.getExtras().putAll(bundle);
    }
    postcard.navigation();
  }

  public static void intent(boolean isShowCommunityActivity) {
    intent(isShowCommunityActivity, null, null);
  }

  /**
   * An empty community name always leads to community search. With a name set and
   * isShowCommunityActivity true, nothing navigates and only callback.onArrival(null) is called,
   * if a callback was given.
   */
  public static void intent(boolean isShowCommunityActivity, Context context, NavigationCallback callback) {
    String cName = ServiceFactory.getInstance().getCommunityService().getCName();
    if (TextUtils.isEmpty(cName)) {
      ARouter.getInstance().build(ARouterPath.Feature.FEATURE_SEARCH_ACTIVITY).navigation(context, callback);
    } else {
      if (!isShowCommunityActivity) {
        ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).withString("community_name", cName).navigation(context, callback);
      } else {
        if (null != callback) {
          callback.onArrival(null);
        }
      }
    }
  }

  public static void navigationMain() {
    navigationMain(null);
  }

  /**
   * Logged in with a name: main module with community_name and the caller's bundle, through
   * greenChannel. Logged in without a name: search. Not logged in with a name: main module without
   * the bundle, through the interceptors. Not logged in without a name: login with
   * main_exist=false, and the caller's bundle is dropped.
   */
  public static void navigationMain(Bundle bundle) {
    boolean isLogin = ServiceFactory.getInstance().getAccountService().isLogin();
    LogUtil.d(isLogin + "&");
    String cName = ServiceFactory.getInstance().getCommunityService().getCName();
    LogUtil.d("isLogin = &" + cName);
    if (isLogin) {
      if (!TextUtils.isEmpty(cName)) {
        Postcard postcard = ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).withString("community_name", cName).greenChannel();
        if (bundle != null) {
          postcard.getExtras().putAll(bundle);
        }
        postcard.navigation();
      } else {
        ARouter.getInstance().build(ARouterPath.Feature.FEATURE_SEARCH_ACTIVITY).navigation();
      }
    } else {
      // 未登录的情况
      if (!TextUtils.isEmpty(cName)) {
        ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).withString("community_name", cName).navigation();
      } else {
        Bundle noMain = new Bundle();
        noMain.putBoolean("main_exist", false);
        navigationToLogin(noMain);
      }
    }
  }

  public static void navigationWebContainer(Bundle bundle) {
    // The caller's bundle is passed whole as the extras of the web container route.
    ARouter.getInstance().build(ARouterPath.Feature.WEB_CONTAINER_ACTIVITY).with(bundle).navigation();
  }
}
