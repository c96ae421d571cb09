/*
 * Lists the fully qualified class names of feature modules for BaseApp.onCreate to load by
 * reflection. BaseApp walks moduleApps twice in array order: first it calls initModuleApp on every
 * entry, then initModuleData on every entry, so a module's data setup runs after the app setup of
 * all modules. Each listed class must extend BaseApp and have a public no-argument constructor. A
 * name with no matching class on the classpath is caught and skipped, while a class that is not a
 * BaseApp fails the cast with an exception the loop does not catch.
 */
package top.torrovio.base;

/**
 * The constants are private and only moduleApps is public, and it is not final, so other code can
 * swap its entries at run time. Position in the array, not the order of declaration, sets init
 * order: for example, PRAISE_MODULE is declared late but runs sixth.
 */
public class AppConfig {

  /**
   * Class names are kept as strings, so the compiler does not check them, and a renamed or moved
   * class shows up only at run time.
   */
  private static final String APP_MODULE = "top.torrovio.smarthomeplus.SmartHomeApplication";
  /**
   * 主模块
   */
  private static final String MAIN_MODULE = "top.torrovio.mainmodule.MainModuleApp";
  /**
   * 社区导览
   */
  private static final String FEATURE_MODULE = "top.torrovio.feature.FeatureApp";
  /**
   * 消息中心
   */
  private static final String MESSAGE_MODULE = "top.torrovio.message.MainModuleApp";
  /**
   * 房屋绑定
   */
  private static final String HOUSE_BIND_MODULE = "top.torrovio.housebind.HouseBindApp";
  /**
   * 报事报修
   */
  private static final String REPAIR_MODULE = "top.torrovio.reportrepair.ReportRepairApp";
  /**
   * 物业缴费
   */
  private static final String PROPERTY_PAYMENT_MODULE = "top.torrovio.propertypayment.PropertyPaymentApp";
  /**
   * 房屋托管模块
   */
  private static final String HOUSE_KEEPING_MODULE = "top.torrovio.housekeeping.HouseKeepingApp";
  /**
   * 管家模块
   */
  private static final String HOUSEKEEPER_MODULE = "top.torrovio.housekeeper.HouseKeeperApp";
  /**
   * 访客通行
   */
  private static final String ACCESS_CONTROL_MODULE = "top.torrovio.accesscontrol.AccessControlApp";
  /**
   * 设置模块
   */
  private static final String SETTING_MODULE = "top.torrovio.setting.SettingApp";
  /**
   * 跳蚤市场
   */
  private static final String FLEA_MARKET_MODULE = "top.torrovio.fleamarket.FleaMarketApp";
  /**
   * 邻里社交
   */
  private static final String NEIGHBOR_MODULE = "top.torrovio.neighbor.NeighborApp";
  /**
   * 社区活动
   */
  private static final String ACTIVITY_MODULE = "top.torrovio.activity.CommunityActivityApp";
  /**
   * 社区周边
   */
  private static final String COMMUNITY_AROUND_MODULE = "top.torrovio.communityaround.CommunityAroundApp";
  /**
   * 悦生活
   */
  private static final String INTEGRAL_MODULE = "top.torrovio.integral.IntegralApp";
  /**
   * 问卷调查
   */
  private static final String SURVEY_MODULE = "top.torrovio.survey.SurveyApp";
  /**
   * 出租出售
   */
  private static final String RENTAL_SALES_MODULE = "top.torrovio.rentalandsalescenter.RentalAndSalesCenterApp";

  /**
   * 视频监控
   */
  private static final String VIDEO_MONITOR_MODULE = "top.torrovio.videomonitor.VideoMonitorApp";

  /**
   * 表扬
   */
  private static final String PRAISE_MODULE = "top.torrovio.praise.PraiseApp";

  /**
   * 储值卡
   */
  private static final String  STORED_VALUE_MODULE = "top.torrovio.storedvalue.StoredValueMainApp";
  /**
   * 商城
   */
  private static final String MALL_MODULE = "top.torrovio.mall.MallApp";
  /**
   * 物业巡检
   */
  private static final String PROPERTY_INSPECTION_MODULE = "top.torrovio.propertyinspection.PropertyInspectionApp";

  /**
   * moduleApp的路径名，通过反射逐一执行他们的initModuleApp()和initModuleData()方法
   */
  public static String[] moduleApps = {
      MAIN_MODULE,
      FEATURE_MODULE,
      MESSAGE_MODULE,
      HOUSE_BIND_MODULE,
      REPAIR_MODULE,
      PRAISE_MODULE,
      PROPERTY_PAYMENT_MODULE,
      HOUSE_KEEPING_MODULE,
      INTEGRAL_MODULE,
      ACCESS_CONTROL_MODULE,
      HOUSEKEEPER_MODULE,
      SETTING_MODULE,
      FLEA_MARKET_MODULE,
      NEIGHBOR_MODULE,
      ACTIVITY_MODULE,
      COMMUNITY_AROUND_MODULE,
      SURVEY_MODULE,
      RENTAL_SALES_MODULE,
      VIDEO_MONITOR_MODULE,
      STORED_VALUE_MODULE,
      MALL_MODULE,
      PROPERTY_INSPECTION_MODULE
  };

}
