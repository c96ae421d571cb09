/*
 * Holds two boolean unread flags, one for user messages and one for user system messages, read and
 * written through plain accessors; both are false until set.
 */
package top.torrovio.message.entity;

public class CheckCountEntity {
    private boolean existUnreadUserMsg;
    private boolean existUnreadUserSysMsg;

    public boolean isExistUnreadUserMsg() {
        return existUnreadUserMsg;
    }

    public void setExistUnreadUserMsg(boolean existUnreadUserMsg) {
        this.existUnreadUserMsg = existUnreadUserMsg;
    }

    public boolean isExistUnreadUserSysMsg() {
        return existUnreadUserSysMsg;
    }

    public void setExistUnreadUserSysMsg(boolean existUnreadUserSysMsg) {
        this.existUnreadUserSysMsg = existUnreadUserSysMsg;
    }
}
