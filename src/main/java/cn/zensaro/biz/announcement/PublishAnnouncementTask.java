/*
 * Turns a received announcement record into a stored chat message and a change event.
 * publishAnnouncement decodes the record's JSON content and stamps it with the record's sender and
 * message id. It saves any nonzero change type and the message through GroupManager, then posts a
 * one-entry GroupAnnouncementChangedEvent through EventNotifier. parseChangeType reads the same
 * JSON a second time and looks only at the field named by jsonKey.
 */
package cn.zensaro.biz.announcement;

import cn.zensaro.biz.im.proto.MessageProtos;
import cn.zensaro.biz.manager.GroupManager;
import cn.zensaro.biz.model.ChatMessage;
import cn.zensaro.common.event.EventNotifier;
import cn.zensaro.network.JsonUtil;
import cn.zensaro.support.google.gson.JsonObject;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class PublishAnnouncementTask extends AnnouncementBaseTask {

    private static final String tag = PublishAnnouncementTask.class.getSimpleName();
    /**
     * Field name that parseChangeType looks up; set once in the static block.
     */
    private static final String jsonKey;

    static {
        jsonKey = decode("");
    }

    // Strings are stored XOR-masked with a five-step key
    private static String decode(String masked) {
        // Each char at position i is XORed with the key picked by i % 5, so running it twice gives
        // back the input; the result is interned.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public PublishAnnouncementTask(MessageProtos.MessageRecord record) {
        super(record);
    }

    /**
     * Returns 0 when the field is absent, and publishAnnouncement then stores no change type.
     */
    public static int parseChangeType(String jsonObject) {
        JsonObject object = JsonUtil.fromJson(jsonObject, JsonObject.class);
        if (object.has(jsonKey)) {
            return object.getAsJsonPrimitive(jsonKey).getAsInt();
        }
        return 0;
    }

    @Override
    protected final void publishAnnouncement(List<String> targetIds) {

        String originJson = records.getContent().toStringUtf8();
        // Sender and message id come from the record itself and replace whatever the JSON body
        // set.
        ChatMessage chatMessage = JsonUtil.parseJson(originJson, ChatMessage.class);
        long id = records.getMsgId();
        chatMessage.setFromUid(records.getFromUid());
        chatMessage.setMsgId(id);
        int type = parseChangeType(originJson);
        if (0 != type) {
            GroupManager.getInstance().saveChangeType(id, type);
        }
        GroupManager.getInstance().saveMessage(chatMessage);

        // The event takes a list, but here it holds a single publish entry timed with the record's
        // create time.
        List<GroupAnnouncementChangedEvent.ChangeEntity> messageEvents = new ArrayList<GroupAnnouncementChangedEvent.ChangeEntity>();
        GroupAnnouncementChangedEvent.ChangeEntity entity = new GroupAnnouncementChangedEvent.ChangeEntity(records.getFromUid(),
                GroupAnnouncementChangedEvent.ChangeEntity.Type.publish_group_annoucement, chatMessage, records
                .getCreateTime());
        messageEvents.add(entity);
        GroupAnnouncementChangedEvent event = new GroupAnnouncementChangedEvent(records.getMsgId(), messageEvents);
        EventNotifier.getInstance().post(event);

    }

}
