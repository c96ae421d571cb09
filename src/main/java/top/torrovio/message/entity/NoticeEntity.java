/*
 * Holds one notice list row with id, title, summary, date string and thumbnail. There are no
 * setters, so every value stays as received.
 */
package top.torrovio.message.entity;

/**
 * 通知公告列表项
 */
public class NoticeEntity {

    private int id;
    private String title;
    private String summary;
    private String ctDate;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
