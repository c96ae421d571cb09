/*
 * Applies batched read-count updates to local conversations. prepare parses each record that the
 * current user did not send and keeps only the newest entity per target. execute then sets the
 * read time on an existing single or group conversation for each kept entity. Each entity reports
 * through finish, which fires the callback once, after the last report. prepare must run first,
 * since execute only reads the map that prepare fills.
 */
package cn.zensaro.biz.readstate;

import cn.zensaro.account.session.CurrentUser;
import cn.zensaro.biz.helper.TargetUtil;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.im.proto.MessageProtos;
import cn.zensaro.biz.manager.ConversationStore;
import cn.zensaro.log.Logger;
import cn.zensaro.network.JsonUtil;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadCntUpdateTask extends ReadStateBaseTask {

    private static final String[] strings;
    private static final String tag = ReadCntUpdateTask.class.getSimpleName();
    /**
     * Newest update per target, keyed by entity.target; filled by prepare and read by execute.
     */
    private Map<Long, JsonModels.ReadCntUpdateEntity> readCntUpdates = new HashMap<Long, JsonModels.ReadCntUpdateEntity>();

    // entities still running, and what the callback gets once all are done: the first failure, else the last success
    private int pending;
    private int resultStatus;
    private String resultDesc;

    static {
        strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode("")};
    }

    // Strings are stored XOR-masked with a five-step key
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ReadCntUpdateTask(List<MessageProtos.MessageRecord> records) {
        super(records);
    }

    @Override
    public final void prepare() {
        JsonModels.ReadCntUpdateEntity entity;
        for (MessageProtos.MessageRecord record : records) {
            if (CurrentUser.getUid() == record.getFromUid()) {
                Logger.warn(tag, strings[1]);
                continue;
            }
            entity = JsonUtil.fromJson(record.getContent().toStringUtf8(), JsonModels.ReadCntUpdateEntity.class);
            // The record's create time replaces whatever time the JSON set, and it decides which
            // update wins below.
            entity.mTime = record.getCreateTime();
            JsonModels.ReadCntUpdateEntity oldestRecord = readCntUpdates.get(entity.target);
            Logger.debug(tag, strings[0] + entity);
            if (null != oldestRecord) {
                // Older or equal times are dropped, so on a tie the first one seen is kept: times
                // 100 then 200 for target 7 keep 200, while 200 then 200 keep the first.
                if (oldestRecord.mTime >= entity.mTime) {
                    continue;
                }
            }
            readCntUpdates.put(entity.target, entity);
        }
        Logger.debug(tag, strings[2] + readCntUpdates);
    }

    @Override
    public final void execute(final BasicCallback callback) {
        // With nothing to apply, the callback gets status 0 at once and finish is not used.
        if (readCntUpdates.isEmpty()) {
            invokeCallback(callback, 0, strings[4]);
            return;
        }
        // Set before the loop because type 4 and unknown types call finish inside it; a count
        // raised per entity could reach zero after the first one and fire the callback early.
        pending = readCntUpdates.size();

        for (final JsonModels.ReadCntUpdateEntity entity : readCntUpdates.values()) {
            Logger.debug(tag, strings[3] + entity);
            switch (entity.type) {
                case 3:
                    // The read time is set only if the lookup returns a name and a single
                    // conversation exists for it and the target's app key, but finish runs either
                    // way with the lookup's status.
                    TargetUtil.getUserNames(entity.target, new TargetUtil.ResultCallback(false) {
                        @Override
                        public final void gotResult(int status, String desc, List<String> targetIds) {
                            if (null != targetIds && !targetIds.isEmpty()) {
                                String targetId = targetIds.get(0);
                                String appkey = TargetUtil.getAppKey(entity.target);
                                if (null != ConversationStore.getInstance().getConversation(ConversationType.single, targetId, appkey)) {
                                    ConversationStore.getInstance().updateReadTime(ConversationType.single, targetId, appkey, entity.mTime);
                                }
                            }
                            finish(callback, status, desc);
                        }
                    });
                    break;
                case 4:
                    // Type 4 targets are group ids, used in decimal form as the conversation id.
                    String gIdStr = String.valueOf(entity.target);
                    if (null != ConversationStore.getInstance().getConversation(ConversationType.group, gIdStr, "")) {
                        ConversationStore.getInstance().updateReadTime(ConversationType.group, gIdStr, "", entity.mTime);
                    }
                    finish(callback, 0, strings[4]);
                    break;
                // Unknown types still count down pending, so the callback is not held back.
                default:
                    finish(callback, 0, strings[4]);
                    break;

            }
        }
    }

    /**
     * Synchronized because lookup callbacks may report from another thread. For example, three
     * entities reporting 0, 5, 0 leave resultStatus at 5 with its desc, and the third call brings
     * pending to 0 and invokes the callback.
     */
    private synchronized void finish(BasicCallback callback, int status, String desc) {
        if (0 == resultStatus) {
            resultStatus = status;
            resultDesc = desc;
        }
        if (0 == --pending) {
            invokeCallback(callback, resultStatus, resultDesc);
        }
    }
}
