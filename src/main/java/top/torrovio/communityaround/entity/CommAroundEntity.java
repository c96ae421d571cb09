/*
 * Carries the community-around home data: a list of carousel ads, and a list of merchant types
 * that double as tabs through CustomTabEntity.
 */
package top.torrovio.communityaround.entity;

import java.util.List;

import top.torrovio.foundation.widget.commontab.CustomTabEntity;

/**
 * 社区周边首页：轮播广告和商铺类型
 */
public class CommAroundEntity {
    private List<SaasAppAdvertisementsBean> saasAppAdvertisements;
    private List<MerchantTypesBean> merchantTypes;

    public List<SaasAppAdvertisementsBean> getSaasAppAdvertisements() {
        return saasAppAdvertisements;
    }

    public List<MerchantTypesBean> getMerchantTypes() {
        return merchantTypes;
    }

    /**
     * 轮播广告
     */
    public static class SaasAppAdvertisementsBean {
        /**
         * id and url can only be written here and filePath can only be read, so the image path
         * must be filled in from outside these methods.
         */
        private int id;
        /** 点击跳转的链接 */
        private String url;
        /** 图片地址 */
        private String filePath;

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * 商铺类型（tab）
     */
    public static class MerchantTypesBean implements CustomTabEntity {
        private int id;
        private String name;

        /**
         * The tab's id and title are the type's id and name.
         */
        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getTabTitle() {
            return name;
        }
    }
}
