/*
 * Starts the application: onCreate records the shared instance and the status bar height, then
 * starts the routing, network, preference, crash, push, messaging, map and image-preview
 * libraries. It then drives each feature module named in AppConfig.moduleApps. Module classes
 * extend this same abstract class; onCreate builds a bare instance of each by reflection and
 * passes the running application to its hooks.
 */
package top.torrovio.base;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.base.glide.IZoomImageLoader;
import top.torrovio.base.map.LocationService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;

public abstract class BaseApp extends Application {

  /**
   * Module objects made by reflection never run onCreate, so this field keeps pointing at the real
   * application; it is null until onCreate begins.
   */
  private static BaseApp instance;
  /**
   * Only a process with exactly this name keeps the default WebView data directory; every other
   * process gets a suffix taken from its own name.
   */
  private static final String PROCESS_NAME = "com.antai.property";
  /**
   * Stays 0 when the platform exposes no status_bar_height dimension.
   */
  public int statusBarHeight = 0;
  public LocationService locationService;

  /**
   * 初始化这个 SmartRefreshLayout 的默认全局 头部
   */
  static {
    // The static block runs once when the class loads, before any layout is built, so these
    // creators are in place for every SmartRefreshLayout.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
      layout.setPrimaryColorsId(R.color.mainColor, android.R.color.white);
      //全局设置主题颜色
      return new MaterialHeader(context);
    });
    // 初始化这个 SmartRefreshLayout 的默认全局 底部
    SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    long t = System.currentTimeMillis();
    // Assigned before any library or module setup, so those steps can reach the app through
    // getInstance.
    instance = this;

    // getIdentifier returns 0 when the resource does not exist, which is why only a positive id is
    // read.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }
    LogUtil.e("height" + statusBarHeight + "dp" + DisplayUtil.pxToDp(statusBarHeight));

    // ARouter's log and debug switches only take effect when set before ARouter.init below.
    if (isDebug()) {
      ARouter.openLog();
      ARouter.openDebug();
    }
    NetWorkManager.getInstance().init(instance);
    ARouter.init(instance);
    PreferencesManager.init(instance);
    CustomActivityOnCrash.install(instance);

    // 非主进程的WebView使用独立的数据目录
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // setDataDirectorySuffix exists only from API 28 and must be called before the process
      // creates any WebView.
      String processName = AppUtil.getProcessName(this);
      if (!PROCESS_NAME.equals(processName)) {
        WebView.setDataDirectorySuffix(ObjectUtils.getString(processName));
      }
    }

    // Logs the milliseconds since t, which covers only the steps above and not the SDK and module
    // setup that follows.
    LogUtil.e("BaseApp" + (System.currentTimeMillis() - t));

    CrashReport.initCrashReport(getApplicationContext());

    JPushInterface.setDebugMode(isDebug());
    JPushInterface.init(this);

    JMessageClient.setDebugMode(isDebug());
    JMessageClient.init(this);

    locationService = new LocationService(this);
    SDKInitializer.initialize(this);
    //设置使用的坐标类型为BD09LL
    SDKInitializer.setCoordType(CoordType.BD09LL);

    ZoomMediaLoader.getInstance().init(new IZoomImageLoader());

    // First pass: every module's initModuleApp runs before any module's initModuleData.
    for (String app : AppConfig.moduleApps) {
      try {
        // newInstance needs a public no-argument constructor, and a ClassCastException from this
        // cast is not among the exceptions caught below.
        BaseApp baseApp = (BaseApp) Class.forName(app).newInstance();
        baseApp.initModuleApp(instance);
      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
        // A missing module class is printed and skipped, so the remaining modules still
        // initialize.
        e.printStackTrace();
      }
    }

    for (String app : AppConfig.moduleApps) {
      try {
        // Creates fresh instances, so fields set on a module object in the first pass are not seen
        // here; shared state must live in statics or in the application.
        BaseApp baseApp = (BaseApp) Class.forName(app).newInstance();
        baseApp.initModuleData(instance);
      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
        e.printStackTrace();
      }
    }
  }

  abstract public void initModuleApp (Application application);

  abstract public void initModuleData (Application application);

  public static BaseApp getInstance() {
    return instance;
  }

  /**
   * Returns false, which keeps ARouter logging off and passes false to the JPush and JMessage
   * debug switches.
   */
  private boolean isDebug() {
    return false;
  }
}
