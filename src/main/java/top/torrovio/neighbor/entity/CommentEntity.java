/*
 * Holds one comment under a neighbourhood post: author, text, date, an excerpt of the original
 * post, praise and reply counts, ownership and moderation flags, and an optional quoted comment.
 * Every field is read-only. Ownership is an int rather than a boolean, so it is read through
 * getMyComment and compared with 1.
 */
package top.torrovio.neighbor.entity;

/**
 * 帖子评论
 */
public class CommentEntity {

    private int commentId;
    // 所属帖子 id，负数表示帖子已删除
    private int postId;
    private String nickname;
    private String avatar;
    private String commentContent;
    private String ctDateStr;
    // 原帖摘要
    private String content;
    private boolean myPraise;
    private int praiseNum;
    private int replyNum;
    // 1 = 自己的评论
    private int myComment;
    private boolean manager;
    private boolean deleted;
    private boolean allowComment;
    /**
     * referenceComment says whether this comment quotes another; the next three fields give the
     * quoted author, the quoted text and whether the quoted comment was deleted.
     */
    private boolean referenceComment;
    private String referenceUserNickname;
    private String referenceContent;
    private boolean referenceDeleted;

    public int getCommentId() {
        return commentId;
    }

    public int getPostId() {
        return postId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getContent() {
        return content;
    }

    public boolean hasMyPraise() {
        return myPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    /**
     * This returns the raw int, so compare it with 1 instead of testing it as a boolean.
     */
    public int getMyComment() {
        return myComment;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public boolean isReferenceComment() {
        return referenceComment;
    }

    public String getReferenceUserNickname() {
        return referenceUserNickname;
    }

    public String getReferenceContent() {
        return referenceContent;
    }

    public boolean isReferenceDeleted() {
        return referenceDeleted;
    }
}
