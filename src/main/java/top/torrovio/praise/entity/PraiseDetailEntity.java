/*
 * Holds a praise or complaint's detail: the record itself, image addresses, an audio address, the
 * process log, and whether to show a comment button along with its label. imageList comes in as
 * strings, while imageUIList is set through its setter and holds items in the nine-grid view's
 * item form. The record can be replaced through setComplaint. The other response fields are
 * read-only.
 */
package top.torrovio.praise.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.base.widget.NineGridView;

/**
 * 表扬/投诉详情
 */
public class PraiseDetailEntity {

    private ComplaintBean complaint;
    private List<String> imageList;
    /**
     * Transient, so serializers that honour the modifier skip it; getImageUIList returns null
     * until setImageUIList has been called.
     */
    private transient List<NineGridView.UI> imageUIList;
    private String audio;
    private List<ProcessLogListBean> processLogList;
    private boolean showCommentBtn;
    private String commentBtnName;

    public ComplaintBean getComplaint() {
        return complaint;
    }

    public void setComplaint(ComplaintBean complaint) {
        this.complaint = complaint;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<NineGridView.UI> getImageUIList() {
        return imageUIList;
    }

    public void setImageUIList(List<NineGridView.UI> imageUIList) {
        this.imageUIList = imageUIList;
    }

    public String getAudio() {
        return audio;
    }

    public List<ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public boolean isShowCommentBtn() {
        return showCommentBtn;
    }

    public String getCommentBtnName() {
        return commentBtnName;
    }

    /**
     * Holds the record's own fields, plus whether it has been commented on and its list of
     * ratings.
     */
    public static class ComplaintBean {

        private int id;
        private boolean commented;
        private List<EvaluateListBean> evaluateList;
        private String communityName;
        private String houseName;
        private String status;
        private String ctDateStr;
        private String complaintDesc;

        public int getId() {
            return id;
        }

        public boolean isCommented() {
            return commented;
        }

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getStatus() {
            return status;
        }

        public String getCtDateStr() {
            return ctDateStr;
        }

        public String getComplaintDesc() {
            return complaintDesc;
        }

        /**
         * Holds one rating line: a numeric score, its label, a title and free text.
         */
        public static class EvaluateListBean {

            private int commentScore;
            private String commentTitle;
            private String commentScoreName;
            private String commentContent;

            public int getCommentScore() {
                return commentScore;
            }

            public String getCommentTitle() {
                return commentTitle;
            }

            public String getCommentScoreName() {
                return commentScoreName;
            }

            public String getCommentContent() {
                return commentContent;
            }
        }
    }
}
