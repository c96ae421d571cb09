/*
 * Holds one questionnaire list row: an id, a title, the date range as a ready string, the
 * community, an ended flag, the participation status with its display name, a points flag and a
 * thumbnail. It is a plain holder with no checks.
 */
package top.torrovio.survey.entity;

/**
 * 问卷列表项
 */
public class SurveyEntity {

    private int id;
    private String title;
    private String dateRange;
    private String communityName;
    /**
     * Kept apart from status, whose codes 0, 1 and 2 have no value for ended, so a finished survey
     * is known only through this flag.
     */
    private boolean endStatus;
    // 0 未参与，1 已参与，2 未开始
    private int status;
    private String statusName;
    // 1 有积分奖励
    private int isPoint;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isEndStatus() {
        return endStatus;
    }

    public void setEndStatus(boolean endStatus) {
        this.endStatus = endStatus;
    }

    /**
     * An unset status reads 0, the value for not joined, so a row missing this field looks like a
     * survey the user has not taken.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * An unset isPoint also reads 0, which is not 1, so the row shows no points reward.
     */
    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
