// Backend stand-in: the endpoints of propertyinspection's InspectionApi — an owner's inspections of their
// houses (data.json "inspections", one record per submitted item), the parts to choose from per property
// company and fit-out ("inspectionParts"), the owner's evaluation of a finished inspection.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionApiHandler implements BackendServer.Handler {

    /** status: being handled, rejected, finished */
    private static final int HANDLING = 1, REJECTED = 2, FINISHED = 3;

    private final BackendServer server;

    InspectionApiHandler(BackendServer server) {
        this.server = server;
    }

    public JsonArray inspections() {
        return server.data.getAsJsonArray("inspections");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "hi/owner/can/add") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : request.json().get("ids").getAsString().split(",")) {
                int houseId = Integer.parseInt(id.trim());
                JsonObject handling = handling(house(user, houseId));
                Map<String, Object> m = new HashMap<>();
                m.put("houseId", houseId);
                m.put("canAdd", handling == null);
                m.put("msg", handling == null ? "" : "该房屋有正在处理的巡检（" + handling.get("ctDate").getAsString() + "），处理完成后才能再次提交");
                list.add(m);
            }
            return list;
        }
        if ((v = request.match("GET", "hi/owner/list/filter/data/{companyId}/{isHardbound}")) != null) {
            List<JsonObject> parts = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("inspectionParts")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("companyId").getAsString().equals(v[0]) && p.get("isHardbound").getAsString().equals(v[1])) {
                    parts.add(p);
                }
            }
            return parts;
        }
        if (request.match("POST", "hi/owner/save") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject house = house(user, body.get("houseId").getAsInt());
            if (handling(house) != null) {
                throw new BackendServer.ApiError(400, "该房屋有正在处理的巡检");
            }
            JsonArray items = body.has("hiDetailList") ? body.getAsJsonArray("hiDetailList") : new JsonArray();
            if (items.size() == 0) {
                throw new BackendServer.ApiError(400, "请添加巡检内容");
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("regionId").getAsInt() == 0) {
                    throw new BackendServer.ApiError(400, "请选择巡检部位");
                }
                region(item.get("regionId").getAsInt());
            }
            int id = inspections().size();
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("id", ++id);
                record.addProperty("userId", user);
                record.addProperty("houseId", house.get("houseId").getAsInt());
                record.addProperty("content", item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "");
                record.addProperty("regionId", item.get("regionId").getAsInt());
                record.add("imgList", item.has("imgList") ? item.getAsJsonArray("imgList") : new JsonArray());
                record.addProperty("status", HANDLING);
                record.addProperty("ctDate", now);
                inspections().add(record);
            }
            return null;
        }
        if (request.match("POST", "hi/owner/history") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = inspections().size() - 1; i >= 0; i--) {
                JsonObject r = inspections().get(i).getAsJsonObject();
                if (r.get("userId").getAsInt() == user) {
                    Map<String, Object> m = summary(r);
                    m.put("attachmentList", r.getAsJsonArray("imgList"));
                    list.add(m);
                }
            }
            return PayApiHandler.page(list, request.json().get("page").getAsInt());
        }
        if ((v = request.match("POST", "hi/owner/save/comment/{id}")) != null) {
            JsonObject r = inspection(server.requireUser(request), Integer.parseInt(v[0]));
            JsonObject body = request.json();
            if (r.get("status").getAsInt() != FINISHED || r.has("commentScore")) {
                throw new BackendServer.ApiError(400, r.has("commentScore") ? "该巡检已评价" : "巡检处理完成后才能评价");
            }
            int score = body.get("commentScore").getAsInt();
            if (score < 1 || score > 5 || body.get("commentContent").getAsString().trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "请输入评价内容");
            }
            r.addProperty("commentScore", score);
            r.addProperty("commentContent", body.get("commentContent").getAsString());
            return null;
        }
        if ((v = request.match("GET", "hi/owner/{id}")) != null) {
            JsonObject r = inspection(server.requireUser(request), Integer.parseInt(v[0]));
            Map<String, Object> m = summary(r);
            m.put("imageList", r.getAsJsonArray("imgList"));
            boolean commented = r.has("commentScore");
            m.put("commented", commented);
            m.put("showAssessBtn", r.get("status").getAsInt() == FINISHED && !commented);
            if (commented) {
                m.put("commentScore", r.get("commentScore").getAsInt());
                m.put("commentContent", r.get("commentContent").getAsString());
                for (JsonElement star : server.data.getAsJsonArray("stars")) {
                    if (star.getAsJsonObject().get("value").getAsInt() == r.get("commentScore").getAsInt()) {
                        m.put("commentScoreName", star.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
            List<Map<String, Object>> log = new ArrayList<>();
            log.add(step("业主提交巡检", r.get("ctDate").getAsString(), r.get("status").getAsInt() == HANDLING));
            if (r.get("status").getAsInt() != HANDLING) {
                log.add(step(r.get("status").getAsInt() == REJECTED ? "物业驳回" : "物业处理完成", r.get("ctDate").getAsString(), true));
            }
            m.put("processLogList", log);
            return m;
        }
        return UNHANDLED;
    }

    /** The user's house, or 400. */
    private JsonObject house(int user, int houseId) {
        for (JsonElement e : server.community.houses()) {
            JsonObject house = e.getAsJsonObject();
            if (house.get("houseId").getAsInt() == houseId) {
                for (JsonElement m : house.getAsJsonArray("members")) {
                    if (m.getAsJsonObject().get("userId").getAsInt() == user) {
                        return house;
                    }
                }
            }
        }
        throw new BackendServer.ApiError(400, "请选择房屋");
    }

    /** The house's inspection still being handled, or null. */
    private JsonObject handling(JsonObject house) {
        for (JsonElement e : inspections()) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("houseId").getAsInt() == house.get("houseId").getAsInt() && r.get("status").getAsInt() == HANDLING) {
                return r;
            }
        }
        return null;
    }

    private JsonObject inspection(int user, int id) {
        for (JsonElement e : inspections()) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsInt() == id && r.get("userId").getAsInt() == user) {
                return r;
            }
        }
        throw new BackendServer.ApiError(400, "巡检记录不存在");
    }

    /** The part's full name, or 400. */
    private String region(int value) {
        for (JsonElement p : server.data.getAsJsonArray("inspectionParts")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("value").getAsInt() == value) {
                    return c.getAsJsonObject().get("fullName").getAsString();
                }
            }
        }
        throw new BackendServer.ApiError(400, "部位不存在");
    }

    /** The fields HistoryEntity and HistoryDetailEntity share. */
    private Map<String, Object> summary(JsonObject r) {
        String name = "";
        for (JsonElement e : server.community.houses()) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == r.get("houseId").getAsInt()) {
                name = e.getAsJsonObject().get("propertyMsg").getAsString();
            }
        }
        int status = r.get("status").getAsInt();
        Map<String, Object> m = new HashMap<>();
        m.put("id", r.get("id").getAsInt());
        m.put("name", name);
        m.put("status", status);
        m.put("statusName", status == HANDLING ? "处理中" : status == REJECTED ? "已驳回" : "已完成");
        m.put("content", r.get("content").getAsString());
        m.put("regionName", region(r.get("regionId").getAsInt()));
        m.put("ctDate", r.get("ctDate").getAsString());
        return m;
    }

    /** A step of the handling timeline, as ProcessLogListBean. */
    private static Map<String, Object> step(String task, String date, boolean current) {
        Map<String, Object> m = new HashMap<>();
        m.put("taskName", task);
        m.put("auditDateStr", date);
        m.put("current", current);
        return m;
    }
}
