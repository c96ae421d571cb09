/*
 * Holds the title, summary and link that an H5 page asks to share, exposed only through getters.
 */
package top.torrovio.feature.webcontainer.entity;

/**
 * H5 页面通过 getWheelShare 传来的分享内容
 */
public class WebShareEntity {

    private String title;
    private String summary;
    private String shareLink;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShareLink() {
        return shareLink;
    }
}
