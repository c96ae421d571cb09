/*
 * Holds the whole home page payload as one read-only tree. It carries flags for access control,
 * house binding and posting, an optional environment reading, banner and module lists, headlines,
 * three recommendation slots, neighbourhood posts and points products. Nested beans describe each
 * part, and TopBannerListBean inherits BannerBean, so top banners and ad slots share one set of
 * jump fields. There are no setters, so instances are only read after being built.
 */
package top.torrovio.mainmodule.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * 首页数据
 */
public class HomeEntity {

    // 当前小区是否开通门禁
    private boolean bindAccessControl;
    private String accessControlMsg;
    // 环境监测，没有设备时为 null
    private EnvironmentMonitorVO environmentMonitorVO;
    /**
     * Each top banner is a TopBannerListBean, so it carries the same drillType and module fields
     * as the recommendation slots.
     */
    private List<TopBannerListBean> topBannerList;
    /**
     * FeatureAdapter renders these entries, and callers must handle the id -1 entry apart from
     * real modules before opening anything.
     */
    private List<ModuleListBean> moduleList;
    // 头条
    private LinkedList<String> headlineList;
    // 精品推荐：上方大图、左下、右下
    private BannerBean centerAdvertisement;
    /**
     * The left and right slots use the same BannerBean type as the large slot, so all three follow
     * one set of jump rules.
     */
    private BannerBean centerLeftAdvertisement;
    private BannerBean centerRightAdvertisement;
    // 邻里说
    private List<BbsListBean> bbsList;
    // 积分商城
    private List<PointsProductListBean> pointsProductList;
    // 是否已绑定当前小区的房屋
    private boolean bindCurrentCommunity;
    // 是否允许发言
    private boolean allowSpeak;

    public boolean isBindAccessControl() {
        return bindAccessControl;
    }

    public String getAccessControlMsg() {
        return accessControlMsg;
    }

    /**
     * Callers must null-check this before reading noise, temperature or PM, because communities
     * without a device get no object here.
     */
    public EnvironmentMonitorVO getEnvironmentMonitorVO() {
        return environmentMonitorVO;
    }

    public List<TopBannerListBean> getTopBannerList() {
        return topBannerList;
    }

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public LinkedList<String> getHeadlineList() {
        return headlineList;
    }

    public BannerBean getCenterAdvertisement() {
        return centerAdvertisement;
    }

    public BannerBean getCenterLeftAdvertisement() {
        return centerLeftAdvertisement;
    }

    public BannerBean getCenterRightAdvertisement() {
        return centerRightAdvertisement;
    }

    public List<BbsListBean> getBbsList() {
        return bbsList;
    }

    public List<PointsProductListBean> getPointsProductList() {
        return pointsProductList;
    }

    public boolean isBindCurrentCommunity() {
        return bindCurrentCommunity;
    }

    public boolean isAllowSpeak() {
        return allowSpeak;
    }

    /**
     * Holds three whole-number readings, so fractional values from the source are not kept.
     */
    public static class EnvironmentMonitorVO {

        // 噪声 dB
        private int noise;
        // 温度 ℃
        private int temp;
        private int pm;

        public int getNoise() {
            return noise;
        }

        public int getTemp() {
            return temp;
        }

        public int getPm() {
            return pm;
        }
    }

    /**
     * 广告位：点击按 drillType 跳转（2 网页，3 模块）
     */
    public static class BannerBean {

        private int id;
        private String filePath;
        /**
         * Only the values 2 and 3 are described, and the other fields below are read according to
         * which one is set.
         */
        private int drillType;
        // drillType == 2 时的网页地址
        private String url;
        // drillType == 3：模块是否为 H5
        private boolean h5Module;
        private String h5ModuleUrl;
        private String androidPath;
        // 1 直接打开模块，2 带 drillValue 打开模块详情
        private int drillModuleType;
        /**
         * An int that is only read together with drillModuleType 2.
         */
        private int drillValue;

        public int getId() {
            return id;
        }

        public String getFilePath() {
            return filePath;
        }

        /**
         * Example: drillType 2 opens url. drillType 3 with drillModuleType 1 opens the module
         * itself, and with drillModuleType 2 and drillValue 15 it opens the module detail for 15.
         */
        public int getDrillType() {
            return drillType;
        }

        public String getUrl() {
            return url;
        }

        public boolean isH5Module() {
            return h5Module;
        }

        public String getH5ModuleUrl() {
            return h5ModuleUrl;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public int getDrillModuleType() {
            return drillModuleType;
        }

        public int getDrillValue() {
            return drillValue;
        }
    }

    /**
     * 顶部 banner，跳转规则与广告位相同
     */
    public static class TopBannerListBean extends BannerBean {
    }

    /**
     * 首页功能模块，id 为 -1 表示“全部服务”
     */
    public static class ModuleListBean {

        /**
         * The value -1 marks the "all services" entry and not a real module, so code that opens
         * modules by id must check it first.
         */
        private int id;
        private String name;
        private String icon;
        private boolean h5;
        private String url;
        private String androidPath;

        public int getId() {
            return id;
        }

        /**
         * Shown as the cell text by FeatureAdapter.
         */
        public String getName() {
            return name;
        }

        /**
         * Icon URL that FeatureAdapter loads with a default drawable.
         */
        public String getIcon() {
            return icon;
        }

        public boolean isH5() {
            return h5;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroidPath() {
            return androidPath;
        }
    }

    /**
     * 邻里说帖子
     */
    public static class BbsListBean {

        private int id;
        private String username;
        private String avatar;
        private String communityName;
        private String content;
        /**
         * Praise and comment counts are plain ints, shown as they arrive.
         */
        private int praiseNum;
        private int commentNum;
        /**
         * The creation date is kept as a string, so no date parsing or time zone handling happens
         * in this model.
         */
        private String ctDate;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getContent() {
            return content;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getCtDate() {
            return ctDate;
        }
    }

    /**
     * 积分商品
     */
    public static class PointsProductListBean {

        private int id;
        private String name;
        /**
         * The price is in whole points, held as an int.
         */
        private int points;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPoints() {
            return points;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
