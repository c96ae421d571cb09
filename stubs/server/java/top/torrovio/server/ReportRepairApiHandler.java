// Backend stand-in: the endpoints of reportrepair's ReportRepairApi (also repair/init, which praise's PraiseApi
// calls for the user's houses) — repair kinds and agreements, repairs reported on the user's houses with their
// timelines, reminders, a repair fee paid through a cashier voucher (server.pay), evaluations.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportRepairApiHandler implements BackendServer.Handler {

    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendServer server;

    ReportRepairApiHandler(BackendServer server) {
        this.server = server;
    }

    /** The repairs: {id, userId, houseId, repairKind, repairDesc, imageList, audio, status, payAmount, ctDate, logs, ...}. */
    public JsonArray repairs() {
        return server.data.getAsJsonArray("repairs");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "repair/init/{communityId}")) != null) {
            int user = server.requireUser(request);
            JsonObject me = server.login.userById(user);
            Map<String, Object> result = new HashMap<>();
            result.put("repairKindList", server.data.getAsJsonArray("repairKinds"));
            result.put("agreement", server.data.getAsJsonObject("repairAgreements").get("agreement").getAsString());
            result.put("warrantyAgreement", server.data.getAsJsonObject("repairAgreements").get("warrantyAgreement").getAsString());
            List<Map<String, Object>> houses = server.community.myHouses(user, Integer.parseInt(v[0]));
            result.put("houseList", houses);
            result.put("username", me.has("realName") ? me.get("realName").getAsString() : me.get("nickName").getAsString());
            result.put("phone", me.get("phone").getAsString());
            return houses.isEmpty() ? new BackendServer.Answer("您在本小区还没有房屋", result) : result;
        }
        if (request.match("POST", "repair") != null) {
            return report(server.requireUser(request), request.json());
        }
        if (request.match("POST", "repair/page") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = repairs().size() - 1; i >= 0; i--) {
                JsonObject repair = repairs().get(i).getAsJsonObject();
                if (repair.get("userId").getAsInt() == user) {
                    settle(repair);
                    mine.add(item(repair));
                }
            }
            return PayApiHandler.page(mine, request.json().get("page").getAsInt());
        }
        if ((v = request.match("GET", "repair/{id}")) != null) {
            JsonObject repair = repair(server.requireUser(request), v[0]);
            settle(repair);
            return detail(repair);
        }
        if ((v = request.match("GET", "repair/reminder/{repairId}")) != null) {
            JsonObject repair = repair(server.requireUser(request), v[0]);
            if (!canRemind(repair)) {
                throw new BackendServer.ApiError(400, "当前状态无需催办");
            }
            JsonObject current = logs(repair).get(logs(repair).size() - 1).getAsJsonObject();
            if (!current.has("reminderDateList")) {
                current.add("reminderDateList", new JsonArray());
            }
            current.getAsJsonArray("reminderDateList").add(LocalDateTime.now().format(MINUTES));
            return null;
        }
        if ((v = request.match("GET", "repair/pay/cancel/{id}")) != null) {
            JsonObject repair = repair(server.requireUser(request), v[0]);
            settle(repair);
            if (!"待支付".equals(repair.get("status").getAsString())) {
                throw new BackendServer.ApiError(400, "该报修无待支付费用");
            }
            repair.addProperty("status", "已取消");
            repair.remove("voucherCode");
            log(repair, "业主取消支付", "报修已关闭");
            return null;
        }
        if ((v = request.match("GET", "repair/pay/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject repair = repair(user, v[0]);
            settle(repair);
            if (!"待支付".equals(repair.get("status").getAsString())) {
                throw new BackendServer.ApiError(400, "该报修无待支付费用");
            }
            String code = server.pay.createVoucher(user, String.format(Locale.ROOT, "%.2f", repair.get("payAmount").getAsDouble()),
                    "维修费 " + kind(repair.get("repairKind").getAsInt()).get("name").getAsString());
            repair.addProperty("voucherCode", code);
            return code;
        }
        if ((v = request.match("POST", "repair/comment/{id}")) != null) {
            JsonObject repair = repair(server.requireUser(request), v[0]);
            settle(repair);
            if (!"已完成".equals(repair.get("status").getAsString()) || repair.has("commentScore")) {
                throw new BackendServer.ApiError(400, "该报修暂不能评价");
            }
            JsonObject body = request.json();
            int score = body.get("commentScore").getAsInt();
            starName(score);
            repair.addProperty("commentScore", score);
            repair.addProperty("commentContent", body.has("commentContent") ? body.get("commentContent").getAsString() : "");
            repair.addProperty("commentDate", LocalDateTime.now().format(MINUTES));
            log(repair, "业主已评价", null);
            return null;
        }
        return UNHANDLED;
    }

    private Map<String, Object> report(int user, JsonObject body) {
        int houseId = body.get("houseId").getAsInt();
        server.community.requireMyHouse(user, houseId);
        JsonObject kind = kind(body.get("repairKind").getAsInt());
        if (!body.has("repairDesc") || body.get("repairDesc").getAsString().trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "请描述您遇到的问题");
        }
        int id = 1;
        for (JsonElement e : repairs()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject repair = new JsonObject();
        repair.addProperty("id", id);
        repair.addProperty("userId", user);
        repair.addProperty("houseId", houseId);
        repair.addProperty("repairKind", kind.get("id").getAsInt());
        repair.addProperty("repairDesc", body.get("repairDesc").getAsString());
        repair.add("imageList", body.has("imageList") ? body.getAsJsonArray("imageList") : new JsonArray());
        repair.addProperty("audio", body.has("audioPath") ? body.get("audioPath").getAsString() : "");
        repair.addProperty("status", "已受理");
        repair.addProperty("payAmount", 0);
        repair.addProperty("ctDate", LocalDateTime.now().format(MINUTES));
        repair.add("logs", new JsonArray());
        log(repair, "报修已提交", server.login.userById(user).get("nickName").getAsString());
        repairs().add(repair);

        // 物业下班时间：提示紧急情况拨打物业电话
        JsonObject office = office(house(houseId).get("communityId").getAsInt());
        LocalTime now = LocalTime.now();
        boolean closing = now.isBefore(LocalTime.parse(office.get("open").getAsString())) || !now.isBefore(LocalTime.parse(office.get("close").getAsString()));
        Map<String, Object> result = new HashMap<>();
        result.put("closingTime", closing);
        result.put("msg", closing ? "现在是物业下班时间，紧急情况请拨打物业电话：" : "");
        result.put("phone", office.get("phone").getAsString());
        return result;
    }

    /** A paid voucher moves the repair on: the payment provider's notification reached the server. */
    private void settle(JsonObject repair) {
        if ("待支付".equals(repair.get("status").getAsString()) && repair.has("voucherCode")
                && "paid".equals(server.pay.vouchers.get(repair.get("voucherCode").getAsString()).get("state").getAsString())) {
            repair.addProperty("status", "已完成");
            log(repair, "已支付维修费用", String.format(Locale.ROOT, "¥%.2f", repair.get("payAmount").getAsDouble()));
        }
    }

    private static boolean canRemind(JsonObject repair) {
        String status = repair.get("status").getAsString();
        return "已受理".equals(status) || "处理中".equals(status);
    }

    private static JsonArray logs(JsonObject repair) {
        return repair.getAsJsonArray("logs");
    }

    private static void log(JsonObject repair, String taskName, String comment) {
        JsonObject log = new JsonObject();
        log.addProperty("taskName", taskName);
        if (comment != null) {
            log.addProperty("comment", comment);
        }
        log.addProperty("auditDateStr", LocalDateTime.now().format(MINUTES));
        logs(repair).add(log);
    }

    private JsonObject repair(int user, String id) {
        for (JsonElement e : repairs()) {
            JsonObject repair = e.getAsJsonObject();
            if (String.valueOf(repair.get("id").getAsInt()).equals(id) && repair.get("userId").getAsInt() == user) {
                return repair;
            }
        }
        throw new BackendServer.ApiError(400, "报修单不存在");
    }

    private JsonObject kind(int id) {
        for (JsonElement e : server.data.getAsJsonArray("repairKinds")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "报修类型不存在");
    }

    private JsonObject office(int communityId) {
        for (JsonElement e : server.data.getAsJsonArray("repairOffices")) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == communityId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "该小区暂未开通报修");
    }

    JsonObject house(int houseId) {
        for (JsonElement e : server.community.houses()) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "房屋不存在");
    }

    String communityName(int houseId) {
        return server.community.communityName(house(houseId).get("communityId").getAsInt());
    }

    /** The house's name within its community (propertyMsg without the community name). */
    String houseName(int houseId) {
        String msg = house(houseId).get("propertyMsg").getAsString();
        String community = communityName(houseId);
        return msg.startsWith(community) ? msg.substring(community.length()).trim() : msg;
    }

    /** The name of a score in the evaluation stars (MyHouseApi.starList); an unknown score is refused. */
    String starName(int score) {
        for (JsonElement e : server.data.getAsJsonArray("stars")) {
            if (e.getAsJsonObject().get("value").getAsInt() == score) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        throw new BackendServer.ApiError(400, "请选择评分");
    }

    /** A repair as a list row (RepairItemEntity). */
    private Map<String, Object> item(JsonObject repair) {
        int houseId = repair.get("houseId").getAsInt();
        Map<String, Object> m = new HashMap<>();
        m.put("id", repair.get("id").getAsInt());
        m.put("communityName", communityName(houseId));
        m.put("houseName", houseName(houseId));
        m.put("ctDate", repair.get("ctDate").getAsString());
        m.put("image", repair.getAsJsonArray("imageList").size() > 0 ? repair.getAsJsonArray("imageList").get(0).getAsString() : "");
        m.put("repairDesc", repair.get("repairDesc").getAsString());
        m.put("repairKindName", kind(repair.get("repairKind").getAsInt()).get("name").getAsString());
        m.put("status", repair.get("status").getAsString());
        return m;
    }

    /** A repair in full (ReportDetailEntity): the timeline newest first, its first entry current. */
    private Map<String, Object> detail(JsonObject repair) {
        int houseId = repair.get("houseId").getAsInt();
        boolean commented = repair.has("commentScore");
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", repair.get("id").getAsInt());
        bean.put("communityName", communityName(houseId));
        bean.put("houseName", houseName(houseId));
        bean.put("ctDateStr", repair.get("ctDate").getAsString());
        bean.put("repairDesc", repair.get("repairDesc").getAsString());
        bean.put("repairKindName", kind(repair.get("repairKind").getAsInt()).get("name").getAsString());
        bean.put("status", repair.get("status").getAsString());
        bean.put("payAmount", repair.get("payAmount").getAsDouble());
        bean.put("commented", commented);
        if (commented) {
            bean.put("commentScore", repair.get("commentScore").getAsInt());
            bean.put("commentScoreName", starName(repair.get("commentScore").getAsInt()));
            bean.put("commentContent", repair.get("commentContent").getAsString());
            bean.put("commentDate", repair.get("commentDate").getAsString());
        }
        List<JsonObject> timeline = new ArrayList<>();
        for (int i = logs(repair).size() - 1; i >= 0; i--) {
            JsonObject log = logs(repair).get(i).getAsJsonObject().deepCopy();
            log.addProperty("current", timeline.isEmpty());
            timeline.add(log);
        }
        String status = repair.get("status").getAsString();
        Map<String, Object> detail = new HashMap<>();
        detail.put("repair", bean);
        detail.put("imageList", repair.getAsJsonArray("imageList"));
        detail.put("audio", repair.get("audio").getAsString());
        detail.put("processLogList", timeline);
        detail.put("canReminder", canRemind(repair));
        detail.put("showPayBtn", "待支付".equals(status));
        detail.put("showCommentBtn", "已完成".equals(status) && !commented);
        return detail;
    }
}
