/*
 * Carries one community activity for the detail page and the my-activity list, with getters only
 * and no constructor or setters. Several yes/no facts are plain ints rather than booleans:
 * isEnroll and haveMyPraise use 1 for yes. Enrollment and activity times, and the quota, are kept
 * as unparsed strings, so any comparison or formatting falls to callers. The list status
 * (statusName, statusCode) and the detail status (activityType, activityStatus) are separate pairs
 * of fields, so each screen must read its own pair.
 */
package top.torrovio.activity.entity;

/**
 * 社区活动（活动详情、我的活动列表）
 */
public class CommActivityEntity {
    private int id;
    private String title;
    private String summary;
    private String shareLink;
    /** 封面大图 */
    private String contentImg;
    /** 缩略图 */
    private String thumbnail;
    /** 活动规则（富文本） */
    private String content;
    /** 不可评论时的提示 */
    private String toast;
    private boolean allowComment;
    /** 是否需要报名 */
    private boolean allowEnroll;
    /** 当前用户能否报名 */
    private boolean userAllowEnroll;
    /** 1 已报名 */
    private int isEnroll;
    /**
     * Times are raw strings; nothing here checks that they parse or that a start comes before its
     * end.
     */
    private String enrollStartTime;
    private String enrollEndTime;
    private String startTime;
    private String endTime;
    /** 名额 */
    private String allowEnrollMaxNum;
    /** 发布小区（已拼接） */
    private String publishCommunityList;
    private String address;
    /** 状态码 1-7，见 ViewSetter */
    private int activityType;
    /** 状态文字 */
    private String activityStatus;
    /** 我的活动状态文字 */
    private String statusName;
    /** 我的活动状态码 */
    private int statusCode;
    private String communityName;
    /** 1 已点赞 */
    private int haveMyPraise;
    private int praiseNum;
    private int commentNum;
    private int viewNum;
    private int enrollNum;
    /** 报名消耗积分，0 不显示 */
    private int enrollSpendIntegral;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getContent() {
        return content;
    }

    public String getToast() {
        return toast;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public boolean isAllowEnroll() {
        return allowEnroll;
    }

    public boolean isUserAllowEnroll() {
        return userAllowEnroll;
    }

    /**
     * Returns the raw code; only 1 is documented as enrolled, so test for 1 rather than for any
     * non-zero value.
     */
    public int getIsEnroll() {
        return isEnroll;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAllowEnrollMaxNum() {
        return allowEnrollMaxNum;
    }

    public String getPublishCommunityList() {
        return publishCommunityList;
    }

    public String getAddress() {
        return address;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * Same int convention as getIsEnroll: 1 means the current user has liked the activity.
     */
    public int getHaveMyPraise() {
        return haveMyPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public int getEnrollSpendIntegral() {
        return enrollSpendIntegral;
    }
}
