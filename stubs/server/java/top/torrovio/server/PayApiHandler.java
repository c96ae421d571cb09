// Backend stand-in: the cashier (feature's PayApi) and the lottery records (MyLotteryApi). A voucher is
// created by the module that sold the order and holds its amount; confirm answers what the chosen channel
// needs; only the payment provider's notification (notifyPaid, which a test calls) marks it paid.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Requests are matched in turn by method and path, with UNHANDLED returned when none fits. Every
 * voucher endpoint first checks through voucher() that the logged-in user owns the code, and
 * answers 400 otherwise. Codes come from the map's size, so they run V100000, V100001 and so on.
 * In this code the state becomes paid only in notifyPaid: confirm sets paying (a paid voucher
 * stays paid), and refund moves a paid voucher to refunded.
 */
public class PayApiHandler implements BackendServer.Handler {

    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    /** vouchers by code: {userId, totalFee, transDigest, state: unpaid|paying|paid|refunded, payType} */
    public final Map<String, JsonObject> vouchers = new LinkedHashMap<>();

    PayApiHandler(BackendServer server) {
        this.server = server;
    }

    /** What a selling module does when an order is placed. */
    public String createVoucher(int userId, String totalFee, String transDigest) {
        String code = "V" + (100000 + vouchers.size());
        JsonObject voucher = new JsonObject();
        voucher.addProperty("userId", userId);
        voucher.addProperty("totalFee", totalFee);
        voucher.addProperty("transDigest", transDigest);
        voucher.addProperty("state", "unpaid");
        vouchers.put(code, voucher);
        return code;
    }

    /** The payment provider's notification that the voucher was paid. */
    public void notifyPaid(String code) {
        vouchers.get(code).addProperty("state", "paid");
    }

    private JsonObject voucher(int user, String code) {
        JsonObject voucher = vouchers.get(code);
        if (voucher == null || voucher.get("userId").getAsInt() != user) {
            throw new BackendServer.ApiError(400, "订单不存在");
        }
        return voucher;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "pay/cashier/{voucherCode}")) != null) {
            JsonObject voucher = voucher(server.requireUser(request), v[0]);
            if (!"unpaid".equals(voucher.get("state").getAsString()) && !"paying".equals(voucher.get("state").getAsString())) {
                throw new BackendServer.ApiError(400, "订单已支付");
            }
            Map<String, Object> cashier = new HashMap<>();
            cashier.put("channelList", server.data.getAsJsonArray("payChannels"));
            cashier.put("totalFee", voucher.get("totalFee").getAsString());
            cashier.put("transDigest", voucher.get("transDigest").getAsString());
            return cashier;
        }
        if (request.match("POST", "pay/confirm") != null) {
            JsonObject body = request.json();
            JsonObject voucher = voucher(server.requireUser(request), body.get("voucherCode").getAsString());
            int payType = body.getAsJsonObject("payCommunityChannelVO").get("payType").getAsInt();
            if (!"paid".equals(voucher.get("state").getAsString())) {
                voucher.addProperty("state", "paying");
            }
            voucher.addProperty("payType", payType);
            Map<String, Object> pay = new HashMap<>();
            pay.put("payType", payType);
            if (payType == 1) {
                pay.put("alipayUrl", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + body.get("voucherCode").getAsString()
                        + "&total_amount=" + voucher.get("totalFee").getAsString());
            } else {
                pay.put("appId", "YOUR_WECHAT_APP_ID");
                pay.put("partnerId", "1900000109");
                pay.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
                pay.put("packageValue", "Sign=WXPay");
                pay.put("nonceStr", UUID.randomUUID().toString().substring(0, 16));
                pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("sign", Integer.toHexString(body.toString().hashCode()));
            }
            return pay;
        }
        if ((v = request.match("GET", "pay/query/{voucherCode}")) != null) {
            if (!"paid".equals(voucher(server.requireUser(request), v[0]).get("state").getAsString())) {
                throw new BackendServer.ApiError(400, "订单未支付");
            }
            return null;
        }
        if ((v = request.match("POST", "pay/refund/{voucherCode}")) != null) {
            JsonObject voucher = voucher(server.requireUser(request), v[0]);
            if (!"paid".equals(voucher.get("state").getAsString())) {
                throw new BackendServer.ApiError(400, "订单未支付，无法退款");
            }
            voucher.addProperty("state", "refunded");
            return true;
        }
        if (request.match("POST", "points/lucky/wheel/record/page") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int page = body.get("page").getAsInt();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("lotteryRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsInt() == user && r.get("communityId").getAsInt() == body.get("communityId").getAsInt()) {
                    mine.add(r);
                }
            }
            return page(mine, page);
        }
        return UNHANDLED;
    }

    /** One page of a list in the BaseRefreshBean shape {list, hasNext}. */
    static Map<String, Object> page(List<?> all, int page) {
        // Pages are 1-based with ten rows each, and both ends are clamped to the list size. With
        // 25 rows, page 3 gives from 20 and to 25 with hasNext false; page 4 gives an empty list.
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        Map<String, Object> result = new HashMap<>();
        result.put("list", new ArrayList<>(all.subList(from, to)));
        result.put("hasNext", to < all.size());
        return result;
    }
}
