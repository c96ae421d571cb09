/*
 * Holds the display data for one top-level comment under an activity and exposes it only through
 * getters. The class has no setters and no constructor arguments, so any field that is never
 * filled reads as 0 or null.
 */
package top.torrovio.activity.entity;

/**
 * 活动下的留言（一级评论）
 */
public class CommActivityMessageEntity {
    private int id;
    private String userAvatar;
    private String nickname;
    private String content;
    /**
     * Creation time kept as a String, so it is shown as given and never parsed here.
     */
    private String ctDateStr;
    /** 1 我的留言 */
    private int myComment;
    /** 2 物业管理员 */
    private int source;
    /** 1 已点赞 */
    private int haveMyPraise;
    /**
     * Counts default to 0 when absent; no code here keeps praiseNum in step with haveMyPraise.
     */
    private int praiseNum;
    private int replyNum;

    public int getId() {
        return id;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public int getMyComment() {
        return myComment;
    }

    public int getSource() {
        return source;
    }

    public int getHaveMyPraise() {
        return haveMyPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
