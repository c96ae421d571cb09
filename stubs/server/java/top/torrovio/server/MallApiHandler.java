// Backend stand-in: the endpoints of mall's MallApi — the property mall of a community: categories,
// products with specs and stock, a cart kept per user, orders paid through the cashier's vouchers
// (server.pay), cancelled before paying, shipped by the property, confirmed on receipt, refunded.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallApiHandler implements BackendServer.Handler {

    private static final int UNPAID = 10;
    private static final int PAID = 20;
    private static final int SHIPPED = 30;
    private static final int DONE = 40;
    private static final int CANCELLED = 50;
    /** time to pay an order before it is cancelled */
    private static final int PAY_SECONDS = 15 * 60;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    /** cart lines {cartId, userId, communityId, productId, specId, num, isCheck} */
    public final List<JsonObject> carts = new ArrayList<>();
    /** orders {id, userId, communityId, code, status, refunded, voucherCode, products, ...} */
    public final List<JsonObject> orders = new ArrayList<>();
    private int nextCartId = 1;

    MallApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "shop/product/type/list/{communityId}")) != null) {
            server.requireUser(request);
            return server.inCommunity("mallTypes", Integer.parseInt(v[0]));
        }
        if (request.match("POST", "shop/product/list") != null) {
            server.requireUser(request);
            JsonObject body = request.json();
            int typeId = body.get("typeId").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : server.inCommunity("mallProducts", body.get("communityId").getAsInt())) {
                if (typeId == 0 || p.get("typeId").getAsInt() == typeId) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("id", p.get("id").getAsInt());
                    item.put("name", p.get("name").getAsString());
                    item.put("saleNum", p.get("saleNum").getAsInt());
                    item.put("priceStr", lowestPrice(p));
                    item.put("thumbnail", p.get("thumbnail").getAsString());
                    list.add(item);
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "shop/product/detail/{id}/{communityId}")) != null) {
            int user = server.requireUser(request);
            int communityId = Integer.parseInt(v[1]);
            JsonObject p = product(Integer.parseInt(v[0]));
            int stock = 0;
            for (JsonElement s : p.getAsJsonArray("specs")) {
                stock += s.getAsJsonObject().get("stock").getAsInt();
            }
            Map<String, Object> detail = new HashMap<>();
            detail.put("name", p.get("name").getAsString());
            detail.put("brief", p.get("brief").getAsString());
            detail.put("priceStr", lowestPrice(p));
            detail.put("stock", stock);
            detail.put("isLimitNum", p.get("limitNum").getAsInt() > 0);
            detail.put("limitNum", p.get("limitNum").getAsInt());
            detail.put("saleNum", p.get("saleNum").getAsInt());
            detail.put("content", p.get("content").getAsString());
            detail.put("imageList", p.getAsJsonArray("images"));
            detail.put("thumbnail", p.get("thumbnail").getAsString());
            detail.put("shareLink", server.url() + "share/shop/product/" + p.get("id").getAsInt());
            detail.put("cartNum", cart(user, communityId).size());
            detail.put("specList", specs(p));
            return detail;
        }
        if ((v = request.match("GET", "shop/product/spec/list/{productId}")) != null) {
            server.requireUser(request);
            return specs(product(Integer.parseInt(v[0])));
        }
        if (request.match("POST", "shop/cart/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject line : cart(user, body.get("communityId").getAsInt())) {
                list.add(cartLine(line));
            }
            if (body.get("size").getAsInt() > 0) {
                return PayApiHandler.page(list, body.get("page").getAsInt());
            }
            // size 0: the whole cart on one page
            Map<String, Object> all = new HashMap<>();
            all.put("list", list);
            all.put("hasNext", false);
            return all;
        }
        if (request.match("POST", "shop/cart/add") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            int specId = body.get("specId").getAsInt();
            JsonObject spec = spec(product(body.get("productId").getAsInt()), specId);
            JsonObject line = null;
            for (JsonObject l : cart(user, communityId)) {
                if (l.get("specId").getAsInt() == specId) {
                    line = l;
                }
            }
            int num = body.get("num").getAsInt() + (line == null ? 0 : line.get("num").getAsInt());
            if (num > spec.get("stock").getAsInt()) {
                throw new BackendServer.ApiError(400, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", nextCartId++);
                line.addProperty("userId", user);
                line.addProperty("communityId", communityId);
                line.addProperty("productId", body.get("productId").getAsInt());
                line.addProperty("specId", specId);
                line.addProperty("isCheck", true);
                carts.add(line);
            }
            line.addProperty("num", num);
            return cart(user, communityId).size();
        }
        if (request.match("POST", "shop/cart/edit") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject line = cartLine(user, body.get("cartId").getAsInt());
            int specId = body.get("specId").getAsInt();
            int num = line.get("num").getAsInt() + body.get("num").getAsInt();
            if (specId != line.get("specId").getAsInt()) {
                // another spec: a line that already holds it is merged into this one
                for (JsonObject other : cart(user, line.get("communityId").getAsInt())) {
                    if (other != line && other.get("specId").getAsInt() == specId) {
                        num += other.get("num").getAsInt();
                        carts.remove(other);
                        break;
                    }
                }
            }
            JsonObject spec = spec(product(line.get("productId").getAsInt()), specId);
            if (num < 1) {
                throw new BackendServer.ApiError(400, "最少购买1件");
            }
            if (num > spec.get("stock").getAsInt()) {
                throw new BackendServer.ApiError(400, "库存不足");
            }
            line.addProperty("specId", specId);
            line.addProperty("num", num);
            line.addProperty("isCheck", body.get("isCheck").getAsBoolean());
            return num;
        }
        if (request.match("POST", "shop/cart/check/all") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            for (JsonObject line : cart(user, body.get("communityId").getAsInt())) {
                line.addProperty("isCheck", body.get("isCheck").getAsBoolean());
            }
            return true;
        }
        if ((v = request.match("DELETE", "shop/cart/del/{cartId}")) != null) {
            int user = server.requireUser(request);
            JsonObject line = cartLine(user, Integer.parseInt(v[0]));
            carts.remove(line);
            return cart(user, line.get("communityId").getAsInt()).size();
        }
        if ((v = request.match("GET", "shop/order/settle/{communityId}/{type}")) != null) {
            int user = server.requireUser(request);
            int communityId = Integer.parseInt(v[0]);
            List<Map<String, Object>> houses = new ArrayList<>();
            for (Map<String, Object> h : server.community.myHouses(user, communityId)) {
                Map<String, Object> house = new HashMap<>();
                house.put("houseId", h.get("houseId"));
                house.put("houseInfo", h.get("propertyMsg"));
                house.put("linkName", h.get("realName"));
                house.put("phone", h.get("phone"));
                houses.add(house);
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            int totalNum = 0;
            BigDecimal total = BigDecimal.ZERO;
            if ("2".equals(v[1])) {
                for (JsonObject line : checked(user, communityId)) {
                    Map<String, Object> item = cartLine(line);
                    lines.add(item);
                    totalNum += line.get("num").getAsInt();
                    total = total.add(new BigDecimal((String) item.get("price")).multiply(BigDecimal.valueOf(line.get("num").getAsInt())));
                }
            }
            Map<String, Object> bill = new HashMap<>();
            bill.put("houseList", houses);
            bill.put("shopCartList", lines);
            bill.put("totalNum", String.valueOf(totalNum));
            bill.put("totalAmount", total.setScale(2).toPlainString());
            return bill;
        }
        if (request.match("POST", "shop/order/save") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            List<JsonObject> lines = new ArrayList<>();
            if (body.get("type").getAsInt() == 1) {
                JsonObject line = new JsonObject();
                line.addProperty("productId", body.get("productId").getAsInt());
                line.addProperty("specId", body.get("specId").getAsInt());
                line.addProperty("num", body.get("num").getAsInt());
                lines.add(line);
            } else {
                lines.addAll(checked(user, communityId));
            }
            if (lines.isEmpty()) {
                throw new BackendServer.ApiError(400, "请选择商品");
            }
            for (JsonObject line : lines) {
                JsonObject p = product(line.get("productId").getAsInt());
                if (line.get("num").getAsInt() > spec(p, line.get("specId").getAsInt()).get("stock").getAsInt()) {
                    throw new BackendServer.ApiError(400, p.get("name").getAsString() + " 库存不足");
                }
            }
            JsonArray products = new JsonArray();
            int totalNum = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject line : lines) {
                JsonObject p = product(line.get("productId").getAsInt());
                JsonObject spec = spec(p, line.get("specId").getAsInt());
                int num = line.get("num").getAsInt();
                spec.addProperty("stock", spec.get("stock").getAsInt() - num);
                p.addProperty("saleNum", p.get("saleNum").getAsInt() + num);
                JsonObject item = new JsonObject();
                item.addProperty("productId", p.get("id").getAsInt());
                item.addProperty("productName", p.get("name").getAsString());
                item.addProperty("specId", spec.get("specId").getAsInt());
                item.addProperty("specName", spec.get("name").getAsString());
                item.addProperty("price", spec.get("price").getAsString());
                item.addProperty("num", num);
                item.addProperty("thumbnail", spec.get("thumbnail").getAsString());
                item.addProperty("isValid", true);
                products.add(item);
                totalNum += num;
                total = total.add(new BigDecimal(spec.get("price").getAsString()).multiply(BigDecimal.valueOf(num)));
            }
            carts.removeAll(lines);
            LocalDateTime now = LocalDateTime.now();
            int id = orders.size() + 1;
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("userId", user);
            order.addProperty("communityId", communityId);
            order.addProperty("code", "SC" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id));
            order.addProperty("status", UNPAID);
            order.addProperty("refunded", false);
            order.add("products", products);
            order.addProperty("totalNum", String.valueOf(totalNum));
            order.addProperty("payAmount", total.setScale(2).toPlainString());
            order.addProperty("linkName", body.get("contactName").getAsString());
            order.addProperty("phone", body.get("contactPhone").getAsString());
            order.addProperty("houseInfo", body.get("houseInfo").getAsString());
            order.addProperty("remark", body.has("remark") && !body.get("remark").isJsonNull() ? body.get("remark").getAsString() : "");
            order.addProperty("ctDate", now.format(TIME));
            order.addProperty("voucherCode", server.pay.createVoucher(user, total.setScale(2).toPlainString(), "物业商城订单 " + order.get("code").getAsString()));
            orders.add(order);
            Map<String, Object> pay = new HashMap<>();
            pay.put("id", id);
            pay.put("voucherCode", order.get("voucherCode").getAsString());
            return pay;
        }
        if (request.match("POST", "shop/order/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int status = body.get("status").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject order : orders) {
                if (order.get("userId").getAsInt() == user && order.get("communityId").getAsInt() == body.get("communityId").getAsInt()
                        && (status == 0 || status(order) == status)) {
                    list.add(0, order(order));
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "shop/order/detail/{id}")) != null) {
            return order(order(server.requireUser(request), Integer.parseInt(v[0])));
        }
        if ((v = request.match("GET", "shop/order/cancel/{id}")) != null) {
            JsonObject order = order(server.requireUser(request), Integer.parseInt(v[0]));
            if (status(order) != UNPAID) {
                throw new BackendServer.ApiError(400, "订单已支付或已取消，无法取消");
            }
            order.addProperty("status", CANCELLED);
            for (JsonElement e : order.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject spec = spec(product(item.get("productId").getAsInt()), item.get("specId").getAsInt());
                spec.addProperty("stock", spec.get("stock").getAsInt() + item.get("num").getAsInt());
            }
            return CANCELLED;
        }
        if ((v = request.match("GET", "shop/order/confirm/{id}")) != null) {
            JsonObject order = order(server.requireUser(request), Integer.parseInt(v[0]));
            if (status(order) != SHIPPED) {
                throw new BackendServer.ApiError(400, "订单未发货，无法确认收货");
            }
            order.addProperty("status", DONE);
            return DONE;
        }
        return UNHANDLED;
    }

    /** The property ships a paid order. */
    public void ship(int orderId) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsInt() == orderId && status(order) == PAID) {
                order.addProperty("status", SHIPPED);
                return;
            }
        }
        throw new IllegalStateException("no paid order " + orderId);
    }

    /**
     * An order's status now: an unpaid order whose voucher was paid waits for shipping, one past its time
     * to pay is cancelled, one whose payment was refunded is cancelled.
     */
    private int status(JsonObject order) {
        int status = order.get("status").getAsInt();
        String voucher = server.pay.vouchers.get(order.get("voucherCode").getAsString()).get("state").getAsString();
        if (status == UNPAID && "paid".equals(voucher)) {
            status = PAID;
        } else if (status == UNPAID && remainSeconds(order) <= 0) {
            status = CANCELLED;
        }
        if ("refunded".equals(voucher) && status != CANCELLED) {
            status = CANCELLED;
            order.addProperty("refunded", true);
        }
        order.addProperty("status", status);
        return status;
    }

    private long remainSeconds(JsonObject order) {
        LocalDateTime created = LocalDateTime.parse(order.get("ctDate").getAsString(), TIME);
        return Math.max(0, PAY_SECONDS - Duration.between(created, LocalDateTime.now()).getSeconds());
    }

    /** An order as the app's OrderEntity. */
    private Map<String, Object> order(JsonObject order) {
        int status = status(order);
        Map<String, Object> m = new HashMap<>();
        m.put("id", order.get("id").getAsInt());
        m.put("code", order.get("code").getAsString());
        m.put("status", status);
        m.put("statusName", order.get("refunded").getAsBoolean() ? "已退款" : statusName(status));
        m.put("voucherCode", order.get("voucherCode").getAsString());
        m.put("isRefund", status == PAID);
        m.put("shopOrderProductList", order.getAsJsonArray("products"));
        m.put("totalNum", order.get("totalNum").getAsString());
        m.put("payAmount", order.get("payAmount").getAsString());
        m.put("linkName", order.get("linkName").getAsString());
        m.put("phone", order.get("phone").getAsString());
        m.put("houseInfo", order.get("houseInfo").getAsString());
        m.put("remark", order.get("remark").getAsString());
        m.put("ctDate", order.get("ctDate").getAsString());
        m.put("remainSeconds", status == UNPAID ? remainSeconds(order) : 0);
        return m;
    }

    private static String statusName(int status) {
        switch (status) {
            case UNPAID:
                return "待付款";
            case PAID:
                return "待发货";
            case SHIPPED:
                return "待收货";
            case DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    private JsonObject order(int user, int id) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsInt() == id && order.get("userId").getAsInt() == user) {
                return order;
            }
        }
        throw new BackendServer.ApiError(400, "订单不存在");
    }

    private List<JsonObject> cart(int user, int communityId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject line : carts) {
            if (line.get("userId").getAsInt() == user && line.get("communityId").getAsInt() == communityId) {
                mine.add(line);
            }
        }
        return mine;
    }

    private List<JsonObject> checked(int user, int communityId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject line : cart(user, communityId)) {
            if (line.get("isCheck").getAsBoolean()) {
                result.add(line);
            }
        }
        return result;
    }

    private JsonObject cartLine(int user, int cartId) {
        for (JsonObject line : carts) {
            if (line.get("cartId").getAsInt() == cartId && line.get("userId").getAsInt() == user) {
                return line;
            }
        }
        throw new BackendServer.ApiError(400, "购物车中没有该商品");
    }

    /** A cart line as the app's ShoppingCarEntity. */
    private Map<String, Object> cartLine(JsonObject line) {
        JsonObject p = product(line.get("productId").getAsInt());
        JsonObject spec = spec(p, line.get("specId").getAsInt());
        Map<String, Object> m = new HashMap<>();
        m.put("cartId", line.get("cartId").getAsInt());
        m.put("productId", p.get("id").getAsInt());
        m.put("productName", p.get("name").getAsString());
        m.put("specId", spec.get("specId").getAsInt());
        m.put("specName", spec.get("name").getAsString());
        m.put("price", spec.get("price").getAsString());
        m.put("num", line.get("num").getAsInt());
        m.put("thumbnail", spec.get("thumbnail").getAsString());
        m.put("isCheck", line.get("isCheck").getAsBoolean());
        m.put("isValid", true);
        return m;
    }

    /** A product's specs as ShopEntity.SpecListBean: status 0 selectable, -1 sold out. */
    private static List<Map<String, Object>> specs(JsonObject p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> m = new HashMap<>();
            m.put("specId", s.get("specId").getAsInt());
            m.put("name", s.get("name").getAsString());
            m.put("price", s.get("price").getAsString());
            m.put("thumbnail", s.get("thumbnail").getAsString());
            m.put("stock", s.get("stock").getAsInt());
            m.put("status", s.get("stock").getAsInt() > 0 ? 0 : -1);
            list.add(m);
        }
        return list;
    }

    private static String lowestPrice(JsonObject p) {
        BigDecimal lowest = null;
        for (JsonElement e : p.getAsJsonArray("specs")) {
            BigDecimal price = new BigDecimal(e.getAsJsonObject().get("price").getAsString());
            lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
        }
        return lowest == null ? "0.00" : lowest.setScale(2).toPlainString();
    }

    private JsonObject spec(JsonObject p, int specId) {
        for (JsonElement e : p.getAsJsonArray("specs")) {
            if (e.getAsJsonObject().get("specId").getAsInt() == specId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "请选择规格");
    }

    private JsonObject product(int id) {
        for (JsonElement e : server.data.getAsJsonArray("mallProducts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "商品不存在");
    }
}
