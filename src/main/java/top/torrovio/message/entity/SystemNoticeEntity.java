/*
 * Holds one system message row with read flag, business id, type code and name, link, title,
 * content and date. Only the read flag has a setter, so a row can be marked read locally while the
 * rest stays as received.
 */
package top.torrovio.message.entity;

/**
 * 系统消息列表项
 */
public class SystemNoticeEntity {

    private int id;
    private boolean isRead;
    // 业务 id，按 msgType 跳转到对应详情
    private int businessId;
    // 1 公告 2 公众活动 3 网站 4 答题 5 活动 6 缴费 7 报修 8 评价 9 巡检 10 家政 11 储值
    private int msgType;
    private String msgTypeName;
    private String url;
    private String title;
    private String content;
    private String ctDate;

    public int getId() {
        return id;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * This is the only mutator here, and it flips the flag that isRead returns.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }
}
