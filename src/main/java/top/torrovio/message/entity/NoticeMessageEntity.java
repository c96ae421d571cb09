/*
 * Holds the data for one notice message: ids, sender and receiver details, content strings and
 * status codes. Each field is read and written through a matching getter and setter, with no
 * checks or conversion. Numeric fields default to 0 and strings to null, so a value that was never
 * set cannot be told apart from a real 0 or a missing string.
 */
package top.torrovio.message.entity;

public class NoticeMessageEntity {

    /**
     * jumpType, level, sex, speakStatus and type are plain int codes. No range or allowed set is
     * checked, so any int is stored as given.
     */
    private int jumpType;
    private int baseCommentId;
    private int commentId;
    private int msgId;

    private String avatar;
    private int businessId;
    private int businessType;
    /**
     * Both ctDate and ctDateStr are stored. Neither setter derives one from the other, so a caller
     * must set each one separately.
     */
    private String ctDate;
    private String ctDateStr;
    private int id;
    private int level;
    private String nickname;
    private String orgContent;
    /**
     * readStatus starts false and changes only through setReadStatus.
     */
    private boolean readStatus;

    /**
     * receiveUserId is a String while sendUserId is an int, so comparing a sender with a receiver
     * first needs a conversion.
     */
    private String receiveUserId;
    private String receiveUserNickname;
    private int receiveUserType;
    private String sendContent;
    private int sendUserId;
    private int sendUserType;
    private int sex;
    private int speakStatus;
    private int type;


    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getBaseCommentId() {
        return baseCommentId;
    }

    public void setBaseCommentId(int baseCommentId) {
        this.baseCommentId = baseCommentId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCtDate() {
        return ctDate;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrgContent() {
        return orgContent;
    }

    public void setOrgContent(String orgContent) {
        this.orgContent = orgContent;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    /**
     * Stores the string as given, including null.
     */
    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserNickname() {
        return receiveUserNickname;
    }

    public void setReceiveUserNickname(String receiveUserNickname) {
        this.receiveUserNickname = receiveUserNickname;
    }

    public int getReceiveUserType() {
        return receiveUserType;
    }

    public void setReceiveUserType(int receiveUserType) {
        this.receiveUserType = receiveUserType;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getSendUserType() {
        return sendUserType;
    }

    public void setSendUserType(int sendUserType) {
        this.sendUserType = sendUserType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(int speakStatus) {
        this.speakStatus = speakStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
