/*
 * Marks messages as read in local receipt records, working from batched read-receipt records.
 * prepare parses each record that the current user did not send, takes its message ids from the
 * record, and merges all records for one target into a single entity. execute then adds those ids
 * to the matching single or group receipt record, if there is one. Each entity reports through
 * finish, and the callback fires once, after the last report. prepare must run before execute.
 */
package cn.zensaro.biz.readstate;

import cn.zensaro.account.session.CurrentUser;
import cn.zensaro.biz.helper.TargetUtil;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.im.proto.MessageProtos;
import cn.zensaro.biz.manager.ConversationStore;
import cn.zensaro.biz.model.ReceiptRecord;
import cn.zensaro.log.Logger;
import cn.zensaro.network.JsonUtil;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadReceiptTask extends ReadStateBaseTask {

    private static final String[] strings;
    private static final String tag = ReadReceiptTask.class.getSimpleName();
    /**
     * One merged entity per target; the first record seen for a target becomes the entity that is
     * kept.
     */
    private Map<Long, JsonModels.ReadReceiptEntity> readReceipts = new HashMap<Long, JsonModels.ReadReceiptEntity>();

    // entities still running, and what the callback gets once all are done: the first failure, else the last success
    private int pending;
    private int resultStatus;
    private String resultDesc;

    static {
        strings = new String[]{decode(""), decode(""), decode(""), decode("")};
    }

    // Strings are stored XOR-masked with a five-step key
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ReadReceiptTask(List<MessageProtos.MessageRecord> records) {
        super(records);
    }

    @Override
    public final void prepare() {
        JsonModels.ReadReceiptEntity newRecord;
        for (MessageProtos.MessageRecord record : records) {
            if (CurrentUser.getUid() == record.getFromUid()) {
                // Receipts that the current user sent are only logged and skipped.
                Logger.warn(tag, strings[1]);
                continue;
            }
            newRecord = JsonUtil.fromJson(record.getContent().toStringUtf8(), JsonModels.ReadReceiptEntity.class);
            // Message ids come from the record's protobuf id list, not from the JSON body.
            newRecord.setMsgIds(record.getMsgIdList());
            JsonModels.ReadReceiptEntity oldRecord = readReceipts.get(newRecord.target);
            Logger.debug(tag, strings[0] + newRecord);
            // Later records for the same target are passed to the first entity through
            // addToMsgIdList, so ids [1, 2] and then [3] for target 9 all go to one entity.
            if (null == oldRecord) {
                readReceipts.put(newRecord.target, newRecord);
            } else {
                oldRecord.addToMsgIdList(newRecord.getMsgIds());
            }
        }
        Logger.debug(tag, strings[2] + readReceipts);
    }

    @Override
    public final void execute(final BasicCallback callback) {
        if (readReceipts.isEmpty()) {
            invokeCallback(callback, 0, strings[3]);
            return;
        }
        // Set before the loop, since type 4 and unknown types call finish during it and must not
        // drive pending to zero before every entity is counted.
        pending = readReceipts.size();

        for (final JsonModels.ReadReceiptEntity entity : readReceipts.values()) {
            final Long targetId = entity.target;
            // Type 3 first resolves the target to a user name, then finds the single receipt
            // record by that name and the target's app key.
            if (3 == entity.type) {
                TargetUtil.getUserNames(entity.target, new TargetUtil.ResultCallback() {
                    @Override
                    public final void gotResult(int status, String desc, List<String> targetIds) {
                        // Ids are added only when the lookup returned status 0 and at least one
                        // name; finish still receives the lookup's status, so a failed lookup
                        // becomes the callback's result unless an earlier failure was already
                        // recorded.
                        if ((0 == status) && (!targetIds.isEmpty())) {
                            String singleTargetId = targetIds.get(0);
                            String appkey = TargetUtil.getAppKey(targetId);
                            ReceiptRecord record = ConversationStore.getInstance().getSingleReceiptRecord(singleTargetId, appkey);
                            if (record != null) {
                                record.addReadMsgIds(entity.getMsgIds());
                            }
                        }
                        finish(callback, status, desc);
                    }
                });
            } else if (4 == entity.type) {
                // Type 4 looks up the group receipt record by target id directly and reports
                // success whether or not one exists.
                ReceiptRecord record = ConversationStore.getInstance().getGroupReceiptRecord(entity.target);
                if (record != null) {
                    record.addReadMsgIds(entity.getMsgIds());
                }
                finish(callback, 0, strings[3]);
            } else {
                finish(callback, 0, strings[3]);
            }
        }

    }

    /**
     * Synchronized because lookup callbacks may report from another thread. For example, two
     * entities with statuses 3 then 0 give the callback status 3 and its desc on the second call.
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
