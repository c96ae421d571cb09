/*
 * Holds one comment on a notice: author, text, date, pin flag, quoted comment, praise and reply
 * counts, ownership and moderation flags, and the parent notice's id and summary. It also stands
 * for a praising user, because it implements the praise flow layout's data interface through
 * getUserId and getAvatar. Those two fields have setters, so an entry can be built or changed by
 * hand. replyNum also has a setter, so the reply count can be changed without a refetch.
 */
package top.torrovio.message.entity;

import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;

/**
 * 公告评论（点赞列表中也用它表示点赞的人）
 */
public class SystemMessageDetailsEntity implements PriseFlowLayoutWrapper.DataWrapper {

    private int commentId;
    private int userId;
    private String nickname;
    private String avatar;
    private String commentContent;
    private String ctDateStr;
    private boolean top;
    /**
     * referenceComment says whether this comment quotes another; the next three fields carry the
     * quoted author, the quoted text and whether the quoted comment was deleted.
     */
    private boolean referenceComment;
    private String referenceUserNickname;
    private String referenceContent;
    private boolean referenceDeleted;
    private boolean myPraise;
    private int praiseNum;
    private int replyNum;
    private boolean myComment;
    private boolean manager;
    private boolean deleted;
    private boolean allowComment;
    // 所属公告 id，负数表示公告已删除
    private int noticeId;
    // 公告摘要
    private String summary;

    public int getCommentId() {
        return commentId;
    }

    /**
     * getUserId and getAvatar are the two members the praise flow layout reads through its data
     * interface.
     */
    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public boolean isTop() {
        return top;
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
     * replyNum is the only counter with a setter; praiseNum stays as received.
     */
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public boolean isMyComment() {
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

    public int getNoticeId() {
        return noticeId;
    }

    public String getSummary() {
        return summary;
    }
}
