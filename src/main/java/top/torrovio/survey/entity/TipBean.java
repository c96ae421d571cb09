/*
 * Carries a questionnaire's intro page: title, share link, start and end dates, summary and point
 * reward. It also holds one InfoItemList entry per community the questionnaire runs in, which says
 * whether it has started there and whether the user has already answered. It is a plain holder
 * with no logic.
 */
package top.torrovio.survey.entity;

import java.util.LinkedList;

/**
 * 问卷说明：标题、日期、积分、简介及参与的小区
 */
public class TipBean {

    private String title;
    private String shareLink;
    /**
     * Start and end dates are kept as strings and never parsed here, so any format handling falls
     * to the screen that shows them.
     */
    private String startDate;
    private String endDate;
    private String summary;
    /**
     * An unset point reads 0.
     */
    private int point;
    private LinkedList<InfoItemList> infoItemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public LinkedList<InfoItemList> getInfoItemList() {
        return infoItemList;
    }

    public void setInfoItemList(LinkedList<InfoItemList> infoItemList) {
        this.infoItemList = infoItemList;
    }

    /**
     * State is kept per community, because started and answered can differ from one community to
     * the next.
     */
    public static class InfoItemList {
        private int communityId;
        private String communityName;
        // 问卷是否已开始
        private boolean start;
        // 是否已答过
        private boolean isMine;

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        /**
         * An unset start reads false, so a community missing this field counts as not started.
         */
        public boolean isStart() {
            return start;
        }

        public void setStart(boolean start) {
            this.start = start;
        }

        /**
         * An unset value reads false, which is the same as not yet answered.
         */
        public boolean isIsMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }
    }
}
