/*
 * Holds the detail view of one owner inspection record as read-only fields: the house, the status
 * code and its label, the description, the part, the creation date, image URLs, the owner's
 * comment and score, a list of progress-log entries, and a flag for showing the evaluate button.
 * There are no setters and no constructor, so whatever fills an instance must write the fields
 * directly.
 */
package top.torrovio.propertyinspection.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessLogListBean;

/**
 * 业主巡检详情
 */
public class HistoryDetailEntity {
    private int id;
    // 房屋名称
    private String name;
    // 状态：1 处理中 2 驳回 其他 已完成
    private int status;
    /**
     * Display text for status, kept beside the numeric code; this class does nothing to keep the
     * two consistent.
     */
    private String statusName;
    // 描述内容
    private String content;
    // 部位
    private String regionName;
    /**
     * Kept as a raw String and never parsed here, so it is shown in whatever format the source
     * supplies.
     */
    private String ctDate;
    private List<String> imageList;
    // 是否已评价
    private boolean commented;
    /**
     * commentContent, commentScore and commentScoreName describe the owner's evaluation; if
     * nothing fills them, they keep Java defaults (null, 0, null).
     */
    private String commentContent;
    private int commentScore;
    private String commentScoreName;
    // 处理进度
    private List<ProcessLogListBean> processLogList;
    // 是否显示去评价按钮
    private boolean showAssessBtn;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getContent() {
        return content;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCtDate() {
        return ctDate;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public boolean isCommented() {
        return commented;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public String getCommentScoreName() {
        return commentScoreName;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this entity.
     */
    public List<ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public boolean isShowAssessBtn() {
        return showAssessBtn;
    }
}
