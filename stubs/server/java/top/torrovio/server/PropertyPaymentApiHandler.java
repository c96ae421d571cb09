// Backend stand-in: the endpoints of propertypayment's PropertyPaymentApi. A house's monthly bills are its fee
// items for every month from billFrom to billTo (payable) and advanceMonths beyond (advance), less the months of
// its paid orders; an order placed by the app becomes a pay voucher and counts as paid once the voucher is.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * bills keeps the chosen house, or the first one in the community, and splits its unpaid billed
 * months at billTo into payable and advance. create/order rejects any month that is already paid
 * or falls outside billMonths. It adds one monthTotal for each distinct month and saves an order
 * that holds a voucher from the pay handler. That order counts as paid, and appears in the
 * newest-first receipt list, only once the voucher does.
 */
public class PropertyPaymentApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    PropertyPaymentApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        if (request.match("POST", "pay/property/fee/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            return bills(user, body.get("houseId").getAsInt(), body.get("communityId").getAsInt());
        }
        if (request.match("POST", "pay/property/fee/create/order") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int houseId = body.get("houseId").getAsInt();
            JsonObject fees = fees(houseId);
            Set<String> months = new LinkedHashSet<>();
            for (JsonElement e : body.getAsJsonArray("feeList")) {
                months.add(e.getAsJsonObject().get("date").getAsString());
            }
            Set<String> paid = paidMonths(houseId);
            BigDecimal total = BigDecimal.ZERO;
            for (String month : months) {
                if (fees == null || paid.contains(month) || !billMonths(fees).contains(month)) {
                    throw new BackendServer.ApiError(400, "账单已缴或不存在: " + month);
                }
                total = total.add(monthTotal(fees));
            }
            List<String> sorted = new ArrayList<>(months);
            sorted.sort(null);
            String code = server.pay.createVoucher(user, total.setScale(2).toPlainString(),
                    "物业费 " + house(houseId).get("propertyMsg").getAsString() + " " + remark(sorted));
            JsonObject order = new JsonObject();
            order.addProperty("houseId", houseId);
            order.addProperty("userId", user);
            order.addProperty("voucherCode", code);
            order.addProperty("payDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            order.add("months", new com.google.gson.Gson().toJsonTree(sorted));
            order.addProperty("orderType", 1);
            order.addProperty("orderTypeName", "线上缴费");
            orders().add(order);
            return code;
        }
        if (request.match("POST", "pay/property/fee/property/fee/list") != null) {
            server.requireUser(request);
            JsonObject body = request.json();
            int houseId = body.get("houseId").getAsInt();
            JsonObject fees = fees(houseId);
            List<Map<String, Object>> receipts = new ArrayList<>();
            for (JsonElement e : orders()) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("houseId").getAsInt() != houseId || !isPaid(order)) {
                    continue;
                }
                List<String> months = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                List<Map<String, Object>> billList = new ArrayList<>();
                for (JsonElement m : order.getAsJsonArray("months")) {
                    months.add(m.getAsString());
                    billList.add(bill(fees, m.getAsString()));
                    total = total.add(monthTotal(fees));
                }
                Map<String, Object> receipt = new HashMap<>();
                receipt.put("voucherCode", order.get("voucherCode").getAsString());
                receipt.put("payDate", order.get("payDate").getAsString());
                receipt.put("remark", remark(months));
                receipt.put("transAmount", total.setScale(2).toPlainString());
                receipt.put("billList", billList);
                receipt.put("orderType", order.get("orderType").getAsInt());
                receipt.put("orderTypeName", order.get("orderTypeName").getAsString());
                receipts.add(0, receipt);
            }
            return PayApiHandler.page(receipts, body.get("page").getAsInt());
        }
        return UNHANDLED;
    }

    private com.google.gson.JsonArray orders() {
        return server.data.getAsJsonArray("propertyFeeOrders");
    }

    /** A seeded order was paid at the office; an order of the app is paid when its voucher is. */
    private boolean isPaid(JsonObject order) {
        JsonObject voucher = server.pay.vouchers.get(order.get("voucherCode").getAsString());
        // A seeded order has no voucher in the map, so it counts as paid.
        return voucher == null || "paid".equals(voucher.get("state").getAsString());
    }

    private JsonObject house(int houseId) {
        for (JsonElement e : server.community.houses()) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "房屋不存在");
    }

    private JsonObject fees(int houseId) {
        for (JsonElement e : server.data.getAsJsonArray("propertyFees")) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> paidMonths(int houseId) {
        Set<String> paid = new LinkedHashSet<>();
        for (JsonElement e : orders()) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("houseId").getAsInt() == houseId && isPaid(order)) {
                for (JsonElement m : order.getAsJsonArray("months")) {
                    paid.add(m.getAsString());
                }
            }
        }
        return paid;
    }

    /** Every billed month, payable ones first, then the advance ones. */
    private static List<String> billMonths(JsonObject fees) {
        List<String> months = new ArrayList<>();
        // The range includes both ends: billFrom up to billTo plus advanceMonths. With
        // advanceMonths 2, the last two months come after billTo and are listed as advance.
        YearMonth to = YearMonth.parse(fees.get("billTo").getAsString()).plusMonths(fees.get("advanceMonths").getAsInt());
        for (YearMonth m = YearMonth.parse(fees.get("billFrom").getAsString()); !m.isAfter(to); m = m.plusMonths(1)) {
            months.add(m.toString());
        }
        return months;
    }

    private static BigDecimal monthTotal(JsonObject fees) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : fees.getAsJsonArray("items")) {
            total = total.add(new BigDecimal(item.getAsJsonObject().get("fee").getAsString()));
        }
        return total;
    }

    /** One month as BillEntity: its fee items as CostItems. */
    private static Map<String, Object> bill(JsonObject fees, String month) {
        List<Map<String, Object>> feeList = new ArrayList<>();
        for (JsonElement e : fees.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Object> cost = new HashMap<>();
            cost.put("date", month);
            cost.put("fee", item.get("fee").getAsString());
            cost.put("feeId", item.get("feeId").getAsInt());
            cost.put("feeName", item.get("feeName").getAsString());
            feeList.add(cost);
        }
        Map<String, Object> bill = new HashMap<>();
        bill.put("month", month);
        bill.put("totalFee", monthTotal(fees).setScale(2).toPlainString());
        bill.put("feeList", feeList);
        return bill;
    }

    private static String remark(List<String> months) {
        return months.size() == 1 ? months.get(0) : months.get(0) + "至" + months.get(months.size() - 1);
    }

    /** BillWrapper of the chosen house (the user's first in the community when none is chosen). */
    private Map<String, Object> bills(int user, int houseId, int communityId) {
        List<Map<String, Object>> mine = server.community.myHouses(user, communityId);
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("houseNum", mine.size());
        List<Map<String, Object>> payable = new ArrayList<>();
        List<Map<String, Object>> advance = new ArrayList<>();
        Map<String, Object> house = null;
        for (Map<String, Object> h : mine) {
            // The first house fills an empty slot, and only a matching id replaces it after that.
            // When no house matches, the first one stays chosen.
            if (house == null || (int) h.get("houseId") == houseId) {
                house = h;
            }
        }
        if (house == null) {
            wrapper.put("houseId", 0);
            return wrapper;
        }
        int id = (int) house.get("houseId");
        JsonObject fees = fees(id);
        wrapper.put("houseId", id);
        wrapper.put("houseInfo", house.get("propertyMsg"));
        wrapper.put("realName", house.get("realName"));
        wrapper.put("sizeInfo", house.get("buildingArea") + "㎡");
        wrapper.put("nickName", server.login.userById(user).get("nickName").getAsString());
        wrapper.put("isSupport", fees != null);
        if (fees != null) {
            Set<String> paid = paidMonths(id);
            YearMonth billTo = YearMonth.parse(fees.get("billTo").getAsString());
            for (String month : billMonths(fees)) {
                if (!paid.contains(month)) {
                    (YearMonth.parse(month).isAfter(billTo) ? advance : payable).add(bill(fees, month));
                }
            }
            wrapper.put("limitMonth", fees.get("limitMonth").getAsInt());
        }
        wrapper.put("payableBillList", payable);
        wrapper.put("advanceBillList", advance);
        return wrapper;
    }
}
