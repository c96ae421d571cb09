// Stand-in for the JMessage SDK (cn.jiguang, not served): a group announcement.
package cn.jpush.im.android.api.model;

public abstract class GroupAnnouncement {
    protected long ctime;
    protected long topTime;

    public long getCtime() {
        return ctime;
    }

    /** 置顶时间, 未置顶为 0 */
    public long getTopTime() {
        return topTime;
    }
}
