// Backend stand-in: the endpoints of integral's IntegralApi — the points mall of a community: categories,
// products with stock, a user's points ledger (the balance is its sum), redemptions that spend points.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralApiHandler implements BackendServer.Handler {

    private static final int EARNED = 1;
    private static final int SPENT = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;

    IntegralApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "points/product/current/points/{communityId}")) != null) {
            return balance(server.requireUser(request), Integer.parseInt(v[0]));
        }
        if ((v = request.match("GET", "points/product/type/list/{communityId}")) != null) {
            server.requireUser(request);
            return server.inCommunity("integralTypes", Integer.parseInt(v[0]));
        }
        if ((v = request.match("GET", "points/product/rule/{communityId}")) != null) {
            server.requireUser(request);
            return settings(Integer.parseInt(v[0])).get("rule").getAsString();
        }
        if (request.match("POST", "points/product/list") != null) {
            server.requireUser(request);
            JsonObject body = request.json();
            int typeId = body.get("typeId").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : server.inCommunity("integralProducts", body.get("communityId").getAsInt())) {
                if (typeId == 0 || p.get("typeId").getAsInt() == typeId) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("id", p.get("id").getAsInt());
                    item.put("name", p.get("name").getAsString());
                    item.put("stockNum", p.get("stockNum").getAsInt());
                    item.put("points", p.get("points").getAsString());
                    item.put("thumbnail", p.get("thumbnail").getAsString());
                    list.add(item);
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "points/product/detail/{id}/{communityId}")) != null) {
            int user = server.requireUser(request);
            int communityId = Integer.parseInt(v[1]);
            JsonObject p = product(Integer.parseInt(v[0]), communityId);
            int balance = balance(user, communityId);
            int stock = p.get("stockNum").getAsInt();
            int price = p.get("points").getAsInt();
            Map<String, Object> item = new HashMap<>();
            item.put("id", p.get("id").getAsInt());
            item.put("name", p.get("name").getAsString());
            item.put("thumbnail", p.get("thumbnail").getAsString());
            item.put("points", p.get("points").getAsString());
            item.put("stockNum", stock);
            item.put("content", p.get("content").getAsString());
            item.put("specifications", p.get("specifications").getAsString());
            Map<String, Object> detail = new HashMap<>();
            detail.put("pointsProductItemVO", item);
            detail.put("pointsProductImageList", p.getAsJsonArray("images"));
            detail.put("points", balance);
            detail.put("phone", settings(communityId).get("phone").getAsString());
            detail.put("shareLink", server.url() + "share/points/product/" + p.get("id").getAsInt());
            // as many as the stock, the balance and the per-order limit allow
            detail.put("buyNum", Math.min(Math.min(stock, balance / price), p.get("buyNum").getAsInt()));
            detail.put("isCanBuy", stock > 0 && balance >= price);
            detail.put("unBuyReason", stock <= 0 ? "已兑完" : balance < price ? "积分不足" : "");
            return detail;
        }
        if (request.match("POST", "points/product/save/order") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            JsonObject p = product(body.get("productId").getAsInt(), communityId);
            int buyNum = body.get("buyNum").getAsInt();
            int total = p.get("points").getAsInt() * buyNum;
            if (buyNum < 1 || buyNum > p.get("buyNum").getAsInt()) {
                throw new BackendServer.ApiError(400, "兑换数量不正确");
            }
            if (buyNum > p.get("stockNum").getAsInt()) {
                throw new BackendServer.ApiError(400, "库存不足");
            }
            if (total > balance(user, communityId)) {
                throw new BackendServer.ApiError(400, "积分不足");
            }
            p.addProperty("stockNum", p.get("stockNum").getAsInt() - buyNum);
            String now = LocalDateTime.now().format(TIME);
            JsonObject record = new JsonObject();
            record.addProperty("id", server.data.getAsJsonArray("integralRecords").size() + 1);
            record.addProperty("userId", user);
            record.addProperty("communityId", communityId);
            record.addProperty("type", SPENT);
            record.addProperty("changeEventName", "兑换 " + p.get("name").getAsString());
            record.addProperty("points", total);
            record.addProperty("ctDate", now);
            server.data.getAsJsonArray("integralRecords").add(record);
            int id = server.data.getAsJsonArray("integralOrders").size() + 1;
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("userId", user);
            order.addProperty("communityId", communityId);
            order.addProperty("productId", p.get("id").getAsInt());
            order.addProperty("orderCode", "JF" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id));
            order.addProperty("buyNum", buyNum);
            order.addProperty("points", total);
            order.addProperty("ctDate", now);
            order.addProperty("status", "待领取");
            server.data.getAsJsonArray("integralOrders").add(order);
            return id;
        }
        if (request.match("POST", "points/product/order/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject o : orders(user, body.get("communityId").getAsInt())) {
                JsonObject p = product(o.get("productId").getAsInt(), o.get("communityId").getAsInt());
                Map<String, Object> item = new HashMap<>();
                item.put("id", o.get("id").getAsInt());
                item.put("thumbnail", p.get("thumbnail").getAsString());
                item.put("productName", p.get("name").getAsString());
                item.put("points", o.get("points").getAsInt());
                item.put("buyNum", o.get("buyNum").getAsInt());
                item.put("ctDate", o.get("ctDate").getAsString());
                item.put("status", o.get("status").getAsString());
                list.add(0, item);
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "points/product/order/detail/{id}/{communityId}")) != null) {
            int user = server.requireUser(request);
            int communityId = Integer.parseInt(v[1]);
            for (JsonObject o : orders(user, communityId)) {
                if (o.get("id").getAsInt() == Integer.parseInt(v[0])) {
                    JsonObject p = product(o.get("productId").getAsInt(), communityId);
                    Map<String, Object> detail = new HashMap<>();
                    detail.put("buyNum", o.get("buyNum").getAsInt());
                    detail.put("productName", p.get("name").getAsString());
                    detail.put("orderCode", o.get("orderCode").getAsString());
                    detail.put("productPoints", o.get("points").getAsInt());
                    detail.put("ctDate", o.get("ctDate").getAsString());
                    detail.put("thumbnail", p.get("thumbnail").getAsString());
                    detail.put("phone", settings(communityId).get("phone").getAsString());
                    return detail;
                }
            }
            throw new BackendServer.ApiError(400, "订单不存在");
        }
        if (request.match("POST", "points/product/record/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            int type = body.get("type").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : records(user, communityId)) {
                if (r.get("type").getAsInt() == type) {
                    String ctDate = r.get("ctDate").getAsString();
                    Map<String, Object> item = new HashMap<>();
                    item.put("id", r.get("id").getAsInt());
                    item.put("changeEventName", r.get("changeEventName").getAsString());
                    item.put("ctDate", ctDate);
                    item.put("month", ctDate.substring(0, 4) + "年" + Integer.parseInt(ctDate.substring(5, 7)) + "月");
                    item.put("points", (type == EARNED ? "+" : "-") + r.get("points").getAsInt());
                    list.add(0, item);
                }
            }
            Map<String, Object> page = PayApiHandler.page(list, body.get("page").getAsInt());
            page.put("userPoints", balance(user, communityId));
            return page;
        }
        return UNHANDLED;
    }

    /** The user's points in a community: what the ledger earned less what it spent. */
    public int balance(int user, int communityId) {
        int sum = 0;
        for (JsonObject r : records(user, communityId)) {
            sum += r.get("type").getAsInt() == EARNED ? r.get("points").getAsInt() : -r.get("points").getAsInt();
        }
        return sum;
    }

    private List<JsonObject> records(int user, int communityId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : server.inCommunity("integralRecords", communityId)) {
            if (r.get("userId").getAsInt() == user) {
                mine.add(r);
            }
        }
        return mine;
    }

    private List<JsonObject> orders(int user, int communityId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : server.inCommunity("integralOrders", communityId)) {
            if (o.get("userId").getAsInt() == user) {
                mine.add(o);
            }
        }
        return mine;
    }

    private JsonObject product(int id, int communityId) {
        for (JsonObject p : server.inCommunity("integralProducts", communityId)) {
            if (p.get("id").getAsInt() == id) {
                return p;
            }
        }
        throw new BackendServer.ApiError(400, "商品不存在");
    }

    private JsonObject settings(int communityId) {
        JsonObject settings = server.data.getAsJsonObject("integralSettings").getAsJsonObject(String.valueOf(communityId));
        if (settings == null) {
            throw new BackendServer.ApiError(400, "本小区暂未开通积分商城");
        }
        return settings;
    }
}
