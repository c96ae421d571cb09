/*
 * Describes the latest Android release from the server. VersionUtils compares versionCode with the
 * installed build and puts versionName into the download file name. Title, content, force and
 * downloadUrl configure the upgrade dialog.
 */
package top.torrovio.feature.version.entity;

/**
 * 安卓客户端最新版本
 */
public class VersionEntity {

    private int versionCode;
    private String versionName;
    private String title;
    private String content;
    /**
     * 是否强制更新
     */
    private boolean force;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isForce() {
        return force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
