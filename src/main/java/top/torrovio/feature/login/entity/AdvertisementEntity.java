/*
 * A read-only holder whose two fields expose getters but no setters.
 */
package top.torrovio.feature.login.entity;

/**
 * 启动页广告：图片地址与展示秒数
 */
public class AdvertisementEntity {

    private String filePath;
    private int duration;

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }
}
