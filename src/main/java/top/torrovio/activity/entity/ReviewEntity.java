/*
 * Read-only holder for one highlight-review item: its title, link, thumbnail and date, exposed
 * only through getters.
 */
package top.torrovio.activity.entity;

/**
 * 精彩回顾
 */
public class ReviewEntity {
    private String title;
    private String url;
    private String thumbnail;
    /**
     * Date kept as a plain String and never parsed.
     */
    private String ctDate;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCtDate() {
        return ctDate;
    }
}
