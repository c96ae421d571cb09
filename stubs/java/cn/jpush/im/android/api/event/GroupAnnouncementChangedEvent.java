// Stand-in for the JMessage SDK (cn.jiguang, not served): event posted when a group's announcements change.
package cn.jpush.im.android.api.event;

import java.util.List;

import cn.jpush.im.android.api.model.Message;

public class GroupAnnouncementChangedEvent {
    private final long groupID;
    private final List<ChangeEntity> changeEntities;

    public GroupAnnouncementChangedEvent(long groupID, List<ChangeEntity> changeEntities) {
        this.groupID = groupID;
        this.changeEntities = changeEntities;
    }

    public static class ChangeEntity {

        public enum Type {
            publish_group_annoucement
        }

        private final long fromUid;
        private final Type type;
        private final Message message;
        private final long ctime;

        public ChangeEntity(long fromUid, Type type, Message message, long ctime) {
            this.fromUid = fromUid;
            this.type = type;
            this.message = message;
            this.ctime = ctime;
        }
    }
}
