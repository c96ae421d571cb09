// Backend stand-in: the endpoints of housekeeping's KeepingApi. Service types and services per community; a
// booking is an order (status 10 deposit unpaid, 20 pending, 40 to serve, 50 balance to pay, 60 done, 70
// cancelled) whose deposit and balance are pay vouchers: a paid deposit moves it to 20, a paid balance to 60.
// Each step is kept in the order's track; an evaluation is kept on the order.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeepingApiHandler implements BackendServer.Handler {

    private static final Map<Integer, String> STATUS = Map.of(10, "待支付定金", 20, "待受理", 40, "待服务", 50, "待支付",
            60, "已完成", 70, "已取消", 80, "已退款");

    private final BackendServer server;

    KeepingApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "hk/service/type/list/{communityId}")) != null) {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (JsonObject type : server.inCommunity("hkServiceTypes", Integer.parseInt(v[0]))) {
                if (type.get("hot").getAsBoolean()) {
                    Map<String, Object> card = new HashMap<>();
                    card.put("id", type.get("id").getAsInt());
                    card.put("name", type.get("name").getAsString());
                    card.put("remark", type.get("remark").getAsString());
                    card.put("thumbnail", "");
                    hot.add(card);
                }
            }
            return hot;
        }
        if ((v = request.match("GET", "hk/service/service/list/{communityId}")) != null) {
            List<Map<String, Object>> menu = new ArrayList<>();
            for (JsonObject type : server.inCommunity("hkServiceTypes", Integer.parseInt(v[0]))) {
                List<Map<String, Object>> services = new ArrayList<>();
                for (JsonElement e : server.data.getAsJsonArray("hkServices")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("typeId").getAsInt() == type.get("id").getAsInt()) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("id", s.get("id").getAsInt());
                        item.put("name", s.get("name").getAsString());
                        item.put("description", s.get("description").getAsString());
                        item.put("amount", s.get("amount").getAsString());
                        item.put("thumbnail", "");
                        services.add(item);
                    }
                }
                Map<String, Object> m = new HashMap<>();
                m.put("typeId", type.get("id").getAsInt());
                m.put("typeName", type.get("name").getAsString());
                m.put("serviceList", services);
                menu.add(m);
            }
            return menu.isEmpty() ? new BackendServer.Answer("本小区暂无家政服务", menu) : menu;
        }
        if ((v = request.match("GET", "hk/service/service/detail/{id}")) != null) {
            JsonObject s = service(Integer.parseInt(v[0]));
            Map<String, Object> detail = new HashMap<>();
            detail.put("name", s.get("name").getAsString());
            detail.put("amount", s.get("amount").getAsString());
            detail.put("depositTypeName", deposit(s).signum() > 0 ? "预付定金" : "无需定金");
            detail.put("depositAmount", deposit(s));
            detail.put("contentImg", "");
            detail.put("content", s.get("content").getAsString());
            detail.put("tips", s.get("tips").getAsString());
            return detail;
        }
        if ((v = request.match("GET", "hk/service/payment/detail/{serviceId}/{communityId}")) != null) {
            int user = server.requireUser(request);
            JsonObject s = service(Integer.parseInt(v[0]));
            List<Map<String, Object>> houses = server.community.myHouses(user, Integer.parseInt(v[1]));
            Map<String, Object> detail = new HashMap<>();
            detail.put("serviceId", s.get("id").getAsInt());
            detail.put("serviceName", s.get("name").getAsString());
            detail.put("thumbnail", "");
            detail.put("priceTypeName", s.get("priceTypeName").getAsString());
            detail.put("depositAmount", deposit(s));
            detail.put("tips", s.get("tips").getAsString());
            detail.put("agreement", server.data.get("hkAgreement").getAsString());
            if (!houses.isEmpty()) {
                Map<String, Object> house = houses.get(0);
                detail.put("houseId", house.get("houseId"));
                detail.put("houseInfo", house.get("propertyMsg"));
                detail.put("buildingArea", house.get("buildingArea") + "㎡");
                detail.put("contactName", house.get("realName"));
                detail.put("phone", house.get("phone"));
            }
            return detail;
        }
        if (request.match("POST", "hk/service/create/deposit/order") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject s = service(body.get("serviceId").getAsInt());
            int houseId = body.get("houseId").getAsInt();
            JsonObject house = null;
            for (JsonElement e : server.community.houses()) {
                if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                    house = e.getAsJsonObject();
                }
            }
            if (house == null || server.community.myHouses(user, house.get("communityId").getAsInt()).stream().noneMatch(h -> (int) h.get("houseId") == houseId)) {
                throw new BackendServer.ApiError(400, "请选择房屋");
            }
            BigDecimal deposit = deposit(s);
            BigDecimal total = new BigDecimal(s.get("amount").getAsString());
            int id = 1;
            for (JsonElement e : orders()) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("userId", user);
            order.addProperty("serviceId", s.get("id").getAsInt());
            order.addProperty("status", deposit.signum() > 0 ? 10 : 20);
            order.addProperty("code", "HK" + now().replaceAll("[^0-9]", "") + id);
            order.addProperty("applyTime", body.get("applyDate").getAsString());
            order.addProperty("ctDate", now());
            order.addProperty("address", house.get("propertyMsg").getAsString());
            order.addProperty("houseArea", house.get("buildingArea").getAsString() + "㎡");
            order.addProperty("contactName", body.get("contactName").getAsString());
            order.addProperty("contactPhone", body.get("phone").getAsString());
            order.addProperty("depositAmount", deposit);
            order.addProperty("totalAmount", total);
            order.addProperty("payAmount", total.subtract(deposit));
            order.add("track", new JsonArray());
            track(order, "提交预约", "预约时间 " + body.get("applyDate").getAsString());
            String voucher = null;
            if (deposit.signum() > 0) {
                voucher = server.pay.createVoucher(user, deposit.setScale(2).toPlainString(), s.get("name").getAsString() + " 定金");
                order.addProperty("depositCode", voucher);
            }
            orders().add(order);
            Map<String, Object> result = new HashMap<>();
            result.put("id", id);
            result.put("voucherCode", voucher);
            return result;
        }
        if (request.match("POST", "hk/service/apply/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int status = body.has("status") ? body.get("status").getAsInt() : 0;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (JsonElement e : orders()) {
                JsonObject order = update(e.getAsJsonObject());
                if (order.get("userId").getAsInt() == user && (status == 0 || order.get("status").getAsInt() == status)) {
                    mine.add(0, listItem(order));
                }
            }
            int size = body.get("size").getAsInt();
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            int from = Math.min((page - 1) * size, mine.size());
            int to = Math.min(from + size, mine.size());
            Map<String, Object> result = new HashMap<>();
            result.put("list", new ArrayList<>(mine.subList(from, to)));
            result.put("hasNext", to < mine.size());
            return result;
        }
        if ((v = request.match("GET", "hk/service/apply/delete/{id}")) != null) {
            JsonObject order = order(server.requireUser(request), Integer.parseInt(v[0]));
            orders().remove(order);
            return null;
        }
        if ((v = request.match("GET", "hk/service/pay/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject order = order(user, Integer.parseInt(v[0]));
            if (order.get("status").getAsInt() != 50) {
                throw new BackendServer.ApiError(400, "该订单无需支付");
            }
            String voucher = server.pay.createVoucher(user, order.get("payAmount").getAsBigDecimal().setScale(2).toPlainString(),
                    service(order.get("serviceId").getAsInt()).get("name").getAsString() + " 尾款");
            order.addProperty("payCode", voucher);
            return voucher;
        }
        if ((v = request.match("GET", "hk/service/apply/detail/{id}")) != null) {
            JsonObject order = order(server.requireUser(request), Integer.parseInt(v[0]));
            Map<String, Object> detail = listItem(order);
            for (String key : new String[]{"code", "applyTime", "houseArea", "contactName", "contactPhone", "evaluateContent"}) {
                detail.put(key, order.has(key) ? order.get(key).getAsString() : null);
            }
            detail.put("score", order.has("score") ? order.get("score").getAsInt() : 0);
            detail.put("tagList", order.has("tagList") ? order.get("tagList") : new JsonArray());
            detail.put("depositIsRefund", false);
            return detail;
        }
        if ((v = request.match("GET", "hk/service/apply/track/{id}")) != null) {
            JsonArray track = order(server.requireUser(request), Integer.parseInt(v[0])).getAsJsonArray("track");
            List<Map<String, Object>> steps = new ArrayList<>();
            for (int i = 0; i < track.size(); i++) {
                JsonObject step = track.get(i).getAsJsonObject();
                Map<String, Object> bean = new HashMap<>();
                bean.put("taskName", step.get("taskName").getAsString());
                bean.put("comment", step.get("comment").getAsString());
                bean.put("auditDateStr", step.get("date").getAsString());
                bean.put("current", i == track.size() - 1);
                steps.add(0, bean);
            }
            return steps;
        }
        if ((v = request.match("GET", "hk/service/evaluate/list/{applyId}")) != null) {
            order(server.requireUser(request), Integer.parseInt(v[0]));
            return server.data.getAsJsonArray("hkEvaluationTags");
        }
        if (request.match("POST", "hk/service/evaluate/confirm") != null) {
            JsonObject body = request.json();
            JsonObject order = order(server.requireUser(request), body.get("applyId").getAsInt());
            if (order.get("status").getAsInt() != 60 || order.has("score")) {
                throw new BackendServer.ApiError(400, "该订单不能评价");
            }
            order.addProperty("score", body.get("score").getAsInt());
            order.addProperty("evaluateContent", body.get("content").getAsString());
            order.add("tagList", body.getAsJsonArray("tagList"));
            track(order, "已评价", body.get("content").getAsString());
            return null;
        }
        return UNHANDLED;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private JsonArray orders() {
        return server.data.getAsJsonArray("hkOrders");
    }

    private JsonObject service(int id) {
        for (JsonElement e : server.data.getAsJsonArray("hkServices")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "服务不存在");
    }

    private static BigDecimal deposit(JsonObject service) {
        return new BigDecimal(service.get("depositAmount").getAsString());
    }

    private JsonObject order(int user, int id) {
        for (JsonElement e : orders()) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("id").getAsInt() == id && order.get("userId").getAsInt() == user) {
                return update(order);
            }
        }
        throw new BackendServer.ApiError(400, "订单不存在");
    }

    private static void track(JsonObject order, String taskName, String comment) {
        JsonObject step = new JsonObject();
        step.addProperty("taskName", taskName);
        step.addProperty("comment", comment);
        step.addProperty("date", now());
        order.getAsJsonArray("track").add(step);
    }

    private boolean paid(JsonObject order, String voucherKey) {
        return order.has(voucherKey) && "paid".equals(server.pay.vouchers.get(order.get(voucherKey).getAsString()).get("state").getAsString());
    }

    /** Moves the order on once the voucher it waits for has been paid. */
    private JsonObject update(JsonObject order) {
        int status = order.get("status").getAsInt();
        if (status == 10 && paid(order, "depositCode")) {
            order.addProperty("status", 20);
            track(order, "定金已支付", "等待服务人员受理");
        } else if (status == 50 && paid(order, "payCode")) {
            order.addProperty("status", 60);
            track(order, "尾款已支付", "服务完成");
        }
        return order;
    }

    /** An order as MineOrderEntity. */
    private Map<String, Object> listItem(JsonObject order) {
        JsonObject s = service(order.get("serviceId").getAsInt());
        int status = order.get("status").getAsInt();
        Map<String, Object> item = new HashMap<>();
        item.put("id", order.get("id").getAsInt());
        item.put("serviceId", s.get("id").getAsInt());
        item.put("applyName", s.get("name").getAsString());
        item.put("thumbnail", "");
        item.put("address", order.get("address").getAsString());
        item.put("ctDate", order.get("ctDate").getAsString());
        item.put("status", status);
        item.put("statusName", STATUS.get(status));
        item.put("depositType", order.get("depositAmount").getAsBigDecimal().signum() > 0 ? 1 : 0);
        item.put("depositAmount", order.get("depositAmount").getAsBigDecimal());
        item.put("totalAmount", order.get("totalAmount").getAsBigDecimal());
        item.put("payAmount", order.get("payAmount").getAsBigDecimal());
        item.put("depositCode", order.has("depositCode") ? order.get("depositCode").getAsString() : null);
        item.put("payCode", order.has("payCode") ? order.get("payCode").getAsString() : null);
        item.put("isCommend", order.has("score"));
        return item;
    }
}
