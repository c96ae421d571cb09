// Backend stand-in: the endpoints of storedvalue's StoredValueApi. Prepaid water (meterType 1) and electric
// (meterType 2) meters of the user's houses; a recharge becomes a pay voucher and reaches the meter once the
// voucher is paid and the meter is online (until then it is pending); the balance is the seeded one plus the
// recharges that reached the meter.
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

public class StoredValueApiHandler implements BackendServer.Handler {

    private static final int WATER = 1;
    private static final int PAID = 1;
    private static final int PENDING = 2;
    private static final int UNPAID = 3;

    private final BackendServer server;

    StoredValueApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "sd/home") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            // the tabs are 电表 (0) and 水表 (1)
            boolean water = body.get("type").getAsInt() == 1;
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> house : server.community.myHouses(user, 0)) {
                for (JsonElement e : meters()) {
                    JsonObject meter = e.getAsJsonObject();
                    if (meter.get("houseId").getAsInt() == (int) house.get("houseId") && (meter.get("meterType").getAsInt() == WATER) == water) {
                        BigDecimal balance = balance(meter);
                        Map<String, Object> card = new HashMap<>();
                        card.put("meterId", meter.get("meterId").getAsString());
                        card.put("meterCode", meter.get("meterCode").getAsString());
                        card.put("meterType", meter.get("meterType").getAsInt());
                        card.put("communityHouse", house.get("propertyMsg"));
                        card.put("amount", balance.toPlainString());
                        card.put("amountName", "剩余金额(元)");
                        card.put("amountColor", balance.compareTo(new BigDecimal("10")) < 0 ? "#FF5A5A" : "#333333");
                        card.put("recharge", meter.get("recharge").getAsBoolean());
                        cards.add(card);
                    }
                }
            }
            return PayApiHandler.page(cards, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "sd/recharge/{meterId}")) != null) {
            server.requireUser(request);
            return meter(v[0]).getAsJsonArray("amounts");
        }
        if (request.match("POST", "sd/create/order") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject meter = meter(body.get("meterId").getAsString());
            if (!meter.get("recharge").getAsBoolean()) {
                throw new BackendServer.ApiError(400, "不可充值!");
            }
            String amount = new BigDecimal(body.get("payAmount").getAsString()).setScale(2).toPlainString();
            String code = server.pay.createVoucher(user, amount, typeName(meter) + "充值 表号" + meter.get("meterCode").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("meterId", meter.get("meterId").getAsString());
            record.addProperty("voucherCode", code);
            record.addProperty("name", body.get("contactName").getAsString());
            record.addProperty("phone", body.get("phone").getAsString());
            record.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            record.addProperty("amount", amount);
            records().add(record);
            return code;
        }
        if ((v = request.match("GET", "sd/query/{voucherCode}")) != null) {
            server.requireUser(request);
            for (JsonElement e : records()) {
                JsonObject record = e.getAsJsonObject();
                if (record.has("voucherCode") && record.get("voucherCode").getAsString().equals(v[0])) {
                    JsonObject meter = meter(record.get("meterId").getAsString());
                    int status = status(record);
                    Map<String, Object> result = new HashMap<>();
                    result.put("status", status);
                    result.put("statusName", statusName(status));
                    result.put("explain", status == PAID ? "已充值" + record.get("amount").getAsString() + "元，当前余额" + balance(meter).toPlainString() + "元"
                            : status == PENDING ? "已支付，等待表具到账，请稍后刷新" : "订单未支付");
                    return result;
                }
            }
            throw new BackendServer.ApiError(400, "订单不存在");
        }
        if (request.match("POST", "sd/recharge/list") != null) {
            server.requireUser(request);
            JsonObject body = request.json();
            JsonObject meter = meter(body.get("meterId").getAsString());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : records()) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("meterId").getAsString().equals(meter.get("meterId").getAsString())) {
                    int status = status(record);
                    Map<String, Object> item = new HashMap<>();
                    item.put("titleName", typeName(meter) + "充值");
                    item.put("name", record.get("name").getAsString());
                    item.put("phone", record.get("phone").getAsString());
                    item.put("time", record.get("time").getAsString());
                    item.put("amount", record.get("amount").getAsString());
                    item.put("payStatus", statusName(status));
                    item.put("statusColor", status == PAID ? "#07AF39" : status == PENDING ? "#F2A003" : "#EC684B");
                    item.put("meterType", meter.get("meterType").getAsInt());
                    list.add(0, item);
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if (request.match("POST", "sd/detail/list") != null) {
            server.requireUser(request);
            JsonObject body = request.json();
            JsonObject meter = meter(body.get("meterId").getAsString());
            boolean water = meter.get("meterType").getAsInt() == WATER;
            String unit = water ? "(吨)" : "(度)";
            BigDecimal total = new BigDecimal(meter.get("reading").getAsString());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : meter.getAsJsonArray("usage")) {
                JsonObject day = e.getAsJsonObject();
                total = total.add(new BigDecimal(day.get("value").getAsString()));
                Map<String, Object> item = new HashMap<>();
                item.put("titleName", water ? "用水明细" : "用电明细");
                item.put("date", day.get("date").getAsString());
                item.put("meterName", typeName(meter));
                item.put("meterCode", meter.get("meterCode").getAsString());
                item.put("dayValueName", (water ? "当日用水" : "当日用电") + unit);
                item.put("dayValue", day.get("value").getAsString());
                item.put("totalValueName", "累计读数" + unit);
                item.put("totalValue", total.toPlainString());
                list.add(0, item);
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        return UNHANDLED;
    }

    private JsonArray meters() {
        return server.data.getAsJsonArray("storedValueMeters");
    }

    private JsonArray records() {
        return server.data.getAsJsonArray("storedValueRecharges");
    }

    public JsonObject meter(String meterId) {
        for (JsonElement e : meters()) {
            if (e.getAsJsonObject().get("meterId").getAsString().equals(meterId)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "表具不存在");
    }

    private static String typeName(JsonObject meter) {
        return meter.get("meterType").getAsInt() == WATER ? "水表" : "电表";
    }

    private static String statusName(int status) {
        return status == PAID ? "充值成功" : status == PENDING ? "充值处理中" : "未支付";
    }

    /** A seeded recharge (no voucher) is long done; one of the app is paid with its voucher and then reaches an online meter. */
    private int status(JsonObject record) {
        if (!record.has("voucherCode")) {
            return PAID;
        }
        if (!"paid".equals(server.pay.vouchers.get(record.get("voucherCode").getAsString()).get("state").getAsString())) {
            return UNPAID;
        }
        return meter(record.get("meterId").getAsString()).get("online").getAsBoolean() ? PAID : PENDING;
    }

    private BigDecimal balance(JsonObject meter) {
        BigDecimal balance = new BigDecimal(meter.get("balance").getAsString());
        for (JsonElement e : records()) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("meterId").getAsString().equals(meter.get("meterId").getAsString()) && record.has("voucherCode") && status(record) == PAID) {
                balance = balance.add(new BigDecimal(record.get("amount").getAsString()));
            }
        }
        return balance;
    }
}
