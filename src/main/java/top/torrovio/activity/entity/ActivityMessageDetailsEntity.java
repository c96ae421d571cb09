/*
 * Holds one activity comment or reply, and also serves as a single entry in a like list. It
 * exposes its user id and avatar to PriseFlowLayoutWrapper through the DataWrapper interface.
 * userId and avatar are the only fields with setters. Every other field is read-only from outside,
 * and no constructor is declared to fill them.
 */
package top.torrovio.activity.entity;

import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;

/**
 * 活动评论 / 回复（点赞列表中也用它表示点赞的人）
 */
public class ActivityMessageDetailsEntity implements PriseFlowLayoutWrapper.DataWrapper {

    private int commentId;
    private int userId;
    private String nickname;
    private String avatar;
    private String commentContent;
    private String ctDateStr;
    /** 2 物业管理员 */
    private int source;
    private boolean referenceComment;
    private String referenceUserNickname;
    private String referenceContent;
    private boolean referenceDeleted;
    private boolean myPraise;
    private int praiseNum;
    private int replyNum;
    private boolean myComment;
    private boolean deleted;
    private boolean allowComment;
    /** 所属活动 id，负数表示活动已删除 */
    private int activityId;
    /** 所属活动标题 */
    private String title;

    public int getCommentId() {
        return commentId;
    }

    /**
     * One of the two DataWrapper methods implemented here, together with getAvatar.
     */
    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * With this setter and setAvatar, an entry can be built with just these two values, for
     * example when it stands for a liker rather than a comment.
     */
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

    public int getSource() {
        return source;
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

    /**
     * Named hasMyPraise instead of isMyPraise, so it does not follow JavaBeans getter naming.
     * Tools that match on is or get prefixes will not treat it as a property accessor.
     */
    public boolean hasMyPraise() {
        return myPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isMyComment() {
        return myComment;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }
}
