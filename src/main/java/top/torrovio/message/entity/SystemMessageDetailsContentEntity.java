/*
 * Holds a notice's detail: title, summary, rich text body, thumbnail, share link, comment and view
 * counts, and whether comments are allowed. Every field is read-only. The body is returned exactly
 * as stored, so any rendering of the rich text happens in the caller.
 */
package top.torrovio.message.entity;

/**
 * 公告详情
 */
public class SystemMessageDetailsContentEntity {

    private String title;
    private String summary;
    // 富文本
    private String content;
    private String thumbnail;
    private String shareLink;
    private int commentNum;
    private int viewNum;
    private boolean allowComment;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public boolean isAllowComment() {
        return allowComment;
    }
}
