/*
 * Route path strings shared by ARouterNavigator and both interceptors. General routes are
 * top-level constants, and feature and business routes sit in the nested Feature and Business
 * classes. Each value has the form "/group/Name", and ARouter treats the first segment as the
 * route group. Several "detail" constants name pages that ARouterNavigator never opens directly;
 * it maps them onto their module's path plus a fragment extra. PATH is the extra key under which
 * the interceptors pass on the path they redirected away from.
 */
package top.torrovio.foundation.arouterconfig;

/**
 * Every field is a compile-time String constant, which lets the interceptors use them as switch
 * case labels, so changing a value changes routing in the navigator and both interceptors at once.
 * Two constants may end in the same page name, such as INTEGRAL_DETAIL_PAGE and MALL_DETAIL,
 * because their group segments keep them distinct. The suppression affects only static analysis.
 */
@SuppressWarnings({"squid:CallToDeprecatedMethod"})
public class ARouterPath {

  // 主页app的击活页面
  public static final String APP_MAIN_MODULE_ACTIVITY = "/app/MainActivity";
  // 支付模块
  public static final String PAY_MODULE_ACTIVITY = "/pay/PayMainActivity";
  // 二维码识别模块
  public static final String QR_MODULE_LOGIN_ACTIVITY = "/qr/CustomActivity";
  // 登录模块
  public static final String LOGIN_MODULE_LOGIN_ACTIVITY = "/login/LoginActivity";
  // 功能模块
  public static final String MAIN_MODULE_MAIN_ACTIVITY = "/mainmodule/MainActivity";

  // 通用的key
  public static final String PATH = "path";

  // 活动详情-----------------
  public static final String MAIN_MODULE_MAIN_ACTIVITY_ACTIVITY = "/mainmodule/activityFragment";

  /**
   * 功能模块
   */
  public static final class Feature {

    // 搜索小区模块
    public static final String FEATURE_SEARCH_ACTIVITY = "/feature/SearchActivity";
    // 我的房产模块
    public static final String MY_HOUSES_ACTIVITY = "/feature/MyHouseActivity";

    // 通用webview容器
    public static final String WEB_CONTAINER_ACTIVITY = "/feature/WebContainerActivity";

    // 我的物业费模块
    public static final String MY_PROPERTY_ACTIVITY = "/feature/MyPropertyActivity";

    // 我的抽奖列表
    public static final String MY_LOTTERY_ACTIVITY = "/feature/MyLotteryActivity";
    /**
     * Of the Feature paths, only MY_PROPERTY_ACTIVITY and MY_LOTTERY_ACTIVITY are checked by
     * LoginInterceptor. This one, like search and the web container, passes both interceptors
     * unchanged.
     */
    public static final String COLLAPSING_WEB_CONTAINER_ACTIVITY = "/feature/CollapsingWebContainerActivity";
  }

  /**
   * 业务模块
   */
  public static final class Business {

    // 绑房模块
    public static final String HOUSE_BIND_ACTIVITY = "/bindhouse/HouseBindActivity";
    // 设置模块
    public static final String SETTING_MODULE = "/setting/SettingMainActivity";
    // 报修投诉模块
    public static final String REPAIR_COMPLAINTS_ACTIVITY = "/reportrepair/ReportRepairActivity";
    // 报修投诉详情页
    public static final String REPAIR_COMPLAINTS_DETAIL_PAGE = "/reportrepair/MyRepairDetailPage";
    // 表扬投诉模块
    public static final String PRAISE_COMPLAINTS_ACTIVITY = "/praise/PraiseActivity";
    // 表扬投诉详情页
    public static final String PRAISE_COMPLAINTS_DETAIL_PAGE = "/praise/MyPraiseDetailPage";
    // 物业缴费模块
    public static final String PROPERTY_PAYMENT_ACTIVITY = "/propertypayment/PropertyPaymentMainActivity";
    // 工单巡检模块
    public static final String PROPERTY_INSPECTION_MODULE = "/propertyinspection/PropertyInspectionActivity";
    // 小区活动模块
    public static final String COMMUNITY_ACTIVITY_MODULE = "/activity/CommunityActivity";
    // 小区活动详情
    public static final String COMMUNITY_ACTIVITY_DETAIL = "/activity/CommunityActivityFragment";
    // 精彩回顾
    public static final String WONDERFUL_REVIEW = "/activity/WonderfulReviewFragment";
    // 抽奖转盘
    public static final String POINTS_TURNTABLE_MODULE = "/Points/TurntableModule";
    // 家政模块
    public static final String HOUSE_KEEPING_ACTIVITY = "/housekeeping/HouseKeepingMainActivity";
    // 家政模块详情页
    public static final String HOUSE_KEEPING_DETAIL = "/housekeeping/ServiceDetailPage";
    // 积分模块
    public static final String INTEGRAL_ACTIVITY = "/integral/IntegralMainActivity";
    // 积分栏目详情页
    public static final String INTEGRAL_DETAIL_PAGE = "/integral/ShopDetailsFragment";
    // 门禁模块
    public static final String ACCESS_CONTROL_ACTIVITY = "/accesscontrol/AccessControlMainActivity";
    // 小程序模块
    public static final String MINI_PROGRAM_MODULE = "/miniprogram/MiniProgramActivity";
    // 邻里圈
    public static final String NEIGHBOR_MODULE = "/neighbor/NeighborMainActivity";
    // 邻里圈详情页
    public static final String NEIGHBOR_MODULE_DETAIL_PAGE = "/neighbor/MomentDetailsFragment";

    // 房管员模块
    public static final String HOUSEKEEPER_MODULE = "/housekeeper/HousekeeperActivity";

    // 周边动态
    public static final String COMMUNITY_AROUND_MODULE = "/communityaround/CommunityAroundActivity";
    // 周边动态详情
    public static final String COMMUNITY_AROUND_DETAIL_PAGE = "/communityaround/CommunityDetailPage";

    // 问卷调查
    public static final String SURVEY_MODULE = "/survey/SurveyMainActivity";
    // 问卷调查详情
    public static final String SURVEY_MODULE_DETAIL = "/survey/AnswerFragmentDetailsFragment";

    // 通知公告
    public static final String MESSAGE_MODULE_MAIN_ACTIVITY = "/message/MainActivity";
    // 通知公告详情页
    public static final String MESSAGE_MODULE_DETAIL_PAGE = "/message/SystemMessageDetailsFragment";

    // 物业商城
    public static final String MALL_MODULE = "/mall/MallMainActivity";
    // 物业商城详情
    public static final String MALL_DETAIL = "/mall/ShopDetailsFragment";

    // 租售中心
    public static final String RENTAL_AND_SALES_CENTER_MODULE = "/rentalandsalescenter/RentalAndSalesCenterMainActivity";
    // 租售中心详情页
    public static final String RENTAL_AND_SALES_DETAIL_PAGE = "/rentalandsalescenter/HouseDetailsFragment";

    // 万能投票团组件
    public static final String VOTE_MODULE = "/vote/VoteModule";

    //    跳蚤市场
    public static final String FLEA_MARKET_MODULE = "/fleamarket/FleaMarketMainActivity";

    // 视频监控
    public static final String VIDEO_MONITOR_MODULE = "/videomonitor/VideoMonitorMainActivity";
    // 储值
    public static final String STORED_VALUE_MODULE = "/storedvalue/StoredValueMainActivity";
  }
}
