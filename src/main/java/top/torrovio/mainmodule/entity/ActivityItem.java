/*
 * Read-only model for one community activity card, read by ActivityRecycleAdapter. It has no
 * setters, so its values come from however instances are built.
 */
package top.torrovio.mainmodule.entity;

/**
 * 社区活动列表项
 */
public class ActivityItem {

    private int id;
    private String title;
    private String thumbnail;
    /**
     * Start and end times are kept as ready-made strings and go unchanged into the activity time
     * format.
     */
    private String startTime;
    private String endTime;
    // 活动类型，决定状态标签的样式
    private int activityType;
    // 状态文字
    private String activityStatus;
    /**
     * Both counts are ints, and the card shows them as the browse and register values.
     */
    private int viewNum;
    private int enrollNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getEnrollNum() {
        return enrollNum;
    }
}
