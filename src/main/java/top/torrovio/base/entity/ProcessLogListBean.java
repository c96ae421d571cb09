/*
 * Serializable record of one timeline entry in a processing log. It holds the step's texts and
 * date, whether the step is current, image URLs, reminder times and replies, all exposed only
 * through getters. Nested types model a reply and wrap an image URL for NineGridView.
 */
package top.torrovio.base.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * 处理进度（时间轴）中的一条记录
 */
public class ProcessLogListBean implements Serializable {

    // 环节名称
    private String taskName;
    // 处理人及处理说明
    private String auditUserBlackLog;
    private String comment;
    private String auditDateStr;
    // 是否为当前环节
    private boolean current;
    private List<String> imageList;
    // 催单时间
    private List<String> reminderDateList;
    // 回复
    private List<ReplyListBean> replyList;

    public String getTaskName() {
        return taskName;
    }

    public String getAuditUserBlackLog() {
        return auditUserBlackLog;
    }

    public String getComment() {
        return comment;
    }

    public String getAuditDateStr() {
        return auditDateStr;
    }

    public boolean isCurrent() {
        return current;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getReminderDateList() {
        return reminderDateList;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    /**
     * One reply on the entry, with its own date, text and image URLs.
     */
    public static class ReplyListBean implements Serializable {
        private String date;
        private String msg;
        private List<String> imageList;

        public String getDate() {
            return date;
        }

        public String getMsg() {
            return msg;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }

    /**
     * Wraps one URL string so it can be handed to NineGridView. Unlike the other two classes here,
     * it is not Serializable.
     */
    public static class ImageListBean implements NineGridView.UI {
        private String url;

        public ImageListBean(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        // 原图与缩略图同一地址
        @Override
        public String getOriginal() {
            return url;
        }
    }
}
