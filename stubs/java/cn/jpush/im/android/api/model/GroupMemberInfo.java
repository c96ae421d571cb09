// Stand-in for the JMessage SDK (cn.jiguang, not served): a member of a JMessage group.
package cn.jpush.im.android.api.model;

public abstract class GroupMemberInfo {
    protected String displayName;
    protected long joinGroupTime;

    public String getDisplayName() {
        return displayName;
    }

    public long getJoinGroupTime() {
        return joinGroupTime;
    }
}
