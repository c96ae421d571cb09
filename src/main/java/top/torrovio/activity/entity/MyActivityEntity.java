/*
 * Read-only view of one enrollment record: its status, the community, the contact details and the
 * headcount, all exposed through getters. Nothing in the class sets the fields, so any field left
 * unfilled reads as null, 0 or false.
 */
package top.torrovio.activity.entity;

/**
 * 我的活动报名详情
 */
public class MyActivityEntity {
    /** 报名状态文字 */
    private String statusName;
    /** 1 红色，2 主题色，其他灰色 */
    private int statusCode;
    private String communityName;
    /** 报名时间 */
    private String enrollDate;
    private String name;
    private String phone;
    /** 报名人数 */
    private int enrollNum;
    /** 是否携带儿童 */
    private boolean hasChild;
    /**
     * A separate count; no code here ties it to hasChild, so the two are read independently.
     */
    private int childNum;
    private String enrollRemark;

    public String getStatusName() {
        return statusName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    /**
     * The boolean getter takes the is-prefix of the field name, which gives isHasChild rather than
     * hasChild.
     */
    public boolean isHasChild() {
        return hasChild;
    }

    public int getChildNum() {
        return childNum;
    }

    public String getEnrollRemark() {
        return enrollRemark;
    }
}
