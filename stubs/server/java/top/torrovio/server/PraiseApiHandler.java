// Backend stand-in: the endpoints of praise's PraiseApi (repair/init is ReportRepairApiHandler's) — complaints
// (type 1) and praise (type 2) made on the user's houses, their timelines and the user's evaluations.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Complaints and praise live in the shared data's complaints array, and each one is looked up by
 * id and owner, so another user's id answers as not found. The list endpoint walks the array
 * backwards to page it newest first. The detail reverses the logs and marks only the first as
 * current. An evaluation is taken once, and only when the status is 已完成. In this code add sets the
 * status to 已提交 and nothing here changes it.
 */
public class PraiseApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    PraiseApiHandler(BackendServer server) {
        this.server = server;
    }

    /** The complaints and praise: {id, userId, houseId, type, complaintDesc, imageList, audio, status, ctDate, logs, evaluations}. */
    public JsonArray complaints() {
        return server.data.getAsJsonArray("complaints");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "complaint/add") != null) {
            return add(server.requireUser(request), request.json());
        }
        if ((v = request.match("POST", "complaint/page/{type}")) != null) {
            int user = server.requireUser(request);
            int type = Integer.parseInt(v[0]);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = complaints().size() - 1; i >= 0; i--) {
                JsonObject c = complaints().get(i).getAsJsonObject();
                if (c.get("userId").getAsInt() == user && c.get("type").getAsInt() == type) {
                    mine.add(item(c));
                }
            }
            return PayApiHandler.page(mine, request.json().get("page").getAsInt());
        }
        if (request.match("POST", "complaint/evaluation") != null) {
            JsonObject body = request.json();
            JsonObject c = complaint(server.requireUser(request), body.get("complaintId").getAsInt());
            if (!"已完成".equals(c.get("status").getAsString()) || c.getAsJsonArray("evaluations").size() > 0) {
                throw new BackendServer.ApiError(400, "暂不能评价");
            }
            int score = body.get("commentScore").getAsInt();
            server.reportRepair.starName(score);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("commentScore", score);
            evaluation.addProperty("commentContent", body.has("commentContent") ? body.get("commentContent").getAsString() : "");
            c.getAsJsonArray("evaluations").add(evaluation);
            return null;
        }
        if ((v = request.match("GET", "complaint/{id}")) != null) {
            return detail(complaint(server.requireUser(request), Integer.parseInt(v[0])));
        }
        return UNHANDLED;
    }

    private Object add(int user, JsonObject body) {
        int type = body.get("type").getAsInt();
        if (type != 1 && type != 2) {
            throw new BackendServer.ApiError(400, "类型错误");
        }
        if (!body.has("houseId")) {
            throw new BackendServer.ApiError(400, "请选择房屋");
        }
        int houseId = body.get("houseId").getAsInt();
        server.community.requireMyHouse(user, houseId);
        if (!body.has("complaintDesc") || body.get("complaintDesc").getAsString().trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "请输入内容");
        }
        // Each new id is one more than the highest existing id, so an empty array starts at 1.
        int id = 1;
        for (JsonElement e : complaints()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        String now = LocalDateTime.now().format(ReportRepairApiHandler.MINUTES);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("userId", user);
        c.addProperty("houseId", houseId);
        c.addProperty("type", type);
        c.addProperty("complaintDesc", body.get("complaintDesc").getAsString());
        c.add("imageList", body.has("imageList") ? body.getAsJsonArray("imageList") : new JsonArray());
        c.addProperty("audio", body.has("audioPath") ? body.get("audioPath").getAsString() : "");
        c.addProperty("status", "已提交");
        c.addProperty("ctDate", now);
        JsonObject log = new JsonObject();
        log.addProperty("taskName", type == 1 ? "投诉已提交" : "表扬已提交");
        log.addProperty("auditDateStr", now);
        JsonArray logs = new JsonArray();
        logs.add(log);
        c.add("logs", logs);
        c.add("evaluations", new JsonArray());
        complaints().add(c);
        return null;
    }

    private JsonObject complaint(int user, int id) {
        for (JsonElement e : complaints()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id && c.get("userId").getAsInt() == user) {
                return c;
            }
        }
        throw new BackendServer.ApiError(400, "记录不存在");
    }

    /** A list row (PraiseComplaintsEntity). */
    private Map<String, Object> item(JsonObject c) {
        int houseId = c.get("houseId").getAsInt();
        Map<String, Object> m = new HashMap<>();
        m.put("id", c.get("id").getAsInt());
        m.put("communityName", server.reportRepair.communityName(houseId));
        m.put("houseName", server.reportRepair.houseName(houseId));
        m.put("complaintDesc", c.get("complaintDesc").getAsString());
        m.put("ctDate", c.get("ctDate").getAsString());
        m.put("status", c.get("status").getAsString());
        m.put("image", c.getAsJsonArray("imageList").size() > 0 ? c.getAsJsonArray("imageList").get(0).getAsString() : "");
        return m;
    }

    /** In full (PraiseDetailEntity): the timeline newest first, its first entry current. */
    private Map<String, Object> detail(JsonObject c) {
        int houseId = c.get("houseId").getAsInt();
        JsonArray evaluations = c.getAsJsonArray("evaluations");
        List<Map<String, Object>> evaluateList = new ArrayList<>();
        for (JsonElement e : evaluations) {
            int score = e.getAsJsonObject().get("commentScore").getAsInt();
            Map<String, Object> evaluation = new HashMap<>();
            evaluation.put("commentScore", score);
            evaluation.put("commentTitle", "我的评价");
            evaluation.put("commentScoreName", server.reportRepair.starName(score));
            evaluation.put("commentContent", e.getAsJsonObject().get("commentContent").getAsString());
            evaluateList.add(evaluation);
        }
        Map<String, Object> complaint = new HashMap<>();
        complaint.put("id", c.get("id").getAsInt());
        complaint.put("commented", evaluations.size() > 0);
        complaint.put("evaluateList", evaluateList);
        complaint.put("communityName", server.reportRepair.communityName(houseId));
        complaint.put("houseName", server.reportRepair.houseName(houseId));
        complaint.put("status", c.get("status").getAsString());
        complaint.put("ctDateStr", c.get("ctDate").getAsString());
        complaint.put("complaintDesc", c.get("complaintDesc").getAsString());
        List<JsonObject> timeline = new ArrayList<>();
        JsonArray logs = c.getAsJsonArray("logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject().deepCopy();
            log.addProperty("current", timeline.isEmpty());
            timeline.add(log);
        }
        Map<String, Object> detail = new HashMap<>();
        detail.put("complaint", complaint);
        detail.put("imageList", c.getAsJsonArray("imageList"));
        detail.put("audio", c.get("audio").getAsString());
        detail.put("processLogList", timeline);
        detail.put("showCommentBtn", "已完成".equals(c.get("status").getAsString()) && evaluations.size() == 0);
        detail.put("commentBtnName", "评价");
        return detail;
    }
}
