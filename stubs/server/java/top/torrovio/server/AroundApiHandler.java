// Backend stand-in: the endpoints of communityaround's AroundApi — a community's banners and merchant types, its
// merchants by type or name with the distance from the position the app sends, their details, views and calls.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AroundApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** {id, communityId, typeId, name, businessHours, address, phone, thumbnail, lat, lon, content, shareLink, viewNum, calls} */
    public final List<JsonObject> merchants = new ArrayList<>();

    AroundApiHandler(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.data.getAsJsonArray("aroundMerchants")) {
            merchants.add(e.getAsJsonObject().deepCopy());
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "merchant/type/list/community/{communityId}")) != null) {
            int community = Integer.parseInt(v[0]);
            List<Map<String, Object>> ads = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("aroundBanners")) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("communityId").getAsInt() == community) {
                    Map<String, Object> ad = new HashMap<>();
                    ad.put("id", banner.get("id").getAsInt());
                    ad.put("url", banner.get("url").getAsString());
                    ad.put("filePath", server.fileUrl(banner.get("file").getAsString()));
                    ads.add(ad);
                }
            }
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("aroundMerchantTypes")) {
                if (e.getAsJsonObject().get("communityId").getAsInt() == community) {
                    types.add(e.getAsJsonObject());
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("saasAppAdvertisements", ads);
            result.put("merchantTypes", types);
            return result;
        }
        if (request.match("POST", "merchant/type") != null) {
            JsonObject body = request.json();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : merchants) {
                if (m.get("communityId").getAsInt() == body.get("communityId").getAsInt() && m.get("typeId").getAsInt() == body.get("typeId").getAsInt()) {
                    found.add(m);
                }
            }
            return items(found, body);
        }
        if (request.match("POST", "merchant/query") != null) {
            JsonObject body = request.json();
            int community = Integer.parseInt(request.header("Community-Id"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : merchants) {
                if (m.get("communityId").getAsInt() == community && m.get("name").getAsString().contains(body.get("keyword").getAsString())) {
                    found.add(m);
                }
            }
            return items(found, body);
        }
        if (request.match("POST", "merchant/detail") != null) {
            JsonObject body = request.json();
            JsonObject m = merchant(body.get("id").getAsInt());
            m.addProperty("viewNum", m.get("viewNum").getAsInt() + 1);
            Map<String, Object> detail = new HashMap<>();
            for (String key : new String[]{"name", "businessHours", "address", "phone", "content", "shareLink"}) {
                detail.put(key, m.get(key).getAsString());
            }
            detail.put("contentImg", m.get("thumbnail").getAsString());
            detail.put("viewNum", "浏览 " + m.get("viewNum").getAsInt());
            detail.put("lat", m.get("lat").getAsString());
            detail.put("lon", m.get("lon").getAsString());
            detail.put("distance", distance(m, body));
            return detail;
        }
        if ((v = request.match("GET", "merchant/phone/{id}")) != null) {
            JsonObject m = merchant(Integer.parseInt(v[0]));
            m.addProperty("calls", m.get("calls").getAsInt() + 1);
            return null;
        }
        return UNHANDLED;
    }

    private JsonObject merchant(int id) {
        for (JsonObject m : merchants) {
            if (m.get("id").getAsInt() == id) {
                return m;
            }
        }
        throw new BackendServer.ApiError(400, "商家不存在");
    }

    /** Merchants as AroundItem, nearest first. */
    private static List<Map<String, Object>> items(List<JsonObject> found, JsonObject position) {
        found.sort(Comparator.comparingDouble(m -> metres(m, position)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject m : found) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", m.get("id").getAsInt());
            for (String key : new String[]{"name", "businessHours", "address", "thumbnail", "phone"}) {
                item.put(key, m.get(key).getAsString());
            }
            item.put("distance", distance(m, position));
            items.add(item);
        }
        return items;
    }

    /** Great-circle distance between the merchant and the request's lat/lon. */
    private static double metres(JsonObject m, JsonObject position) {
        double lat1 = Math.toRadians(m.get("lat").getAsDouble());
        double lat2 = Math.toRadians(position.get("lat").getAsDouble());
        double dLon = Math.toRadians(position.get("lon").getAsDouble() - m.get("lon").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String distance(JsonObject m, JsonObject position) {
        double metres = metres(m, position);
        return metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }
}
