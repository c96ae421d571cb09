// Backend stand-in: the endpoints of rentalandsalescenter's RentalAndSalesApi — sale (type 1) and rental
// (type 2) listings kept per user with their review status (10 pending, 30 published), the filters of the
// house centre (area, price range, rooms, more), the area cascade and the option lists of the publish forms.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RentalAndSalesApiHandler implements BackendServer.Handler {

    private static final int SALE = 1;
    private static final int PENDING = 10;
    private static final int PUBLISHED = 30;

    private final BackendServer server;

    RentalAndSalesApiHandler(BackendServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data.getAsJsonObject("rentalAndSales");
    }

    public JsonArray listings() {
        return data().getAsJsonArray("listings");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "house/intent/top") != null) {
            JsonObject body = request.json();
            return PayApiHandler.page(published(body, false), body.get("page").getAsInt());
        }
        if (request.match("POST", "house/intent/list") != null) {
            JsonObject body = request.json();
            return PayApiHandler.page(published(body, true), body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "house/intent/param/type/{type}")) != null) {
            return conditions(v[0]);
        }
        if ((v = request.match("GET", "house/intent/area/{areaId}")) != null) {
            List<JsonObject> children = new ArrayList<>();
            for (JsonElement e : data().getAsJsonArray("areas")) {
                if (e.getAsJsonObject().get("parentId").getAsInt() == Integer.parseInt(v[0])) {
                    children.add(item(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString()));
                }
            }
            return children;
        }
        if ((v = request.match("GET", "house/intent/{id}/{type}")) != null) {
            JsonObject listing = listing(Integer.parseInt(v[0]));
            if (listing == null || listing.get("type").getAsInt() != Integer.parseInt(v[1]) || listing.get("status").getAsInt() != PUBLISHED) {
                throw new BackendServer.ApiError(400, "房源不存在");
            }
            return details(listing);
        }
        if (request.match("POST", "house/intent/mine/list") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (JsonElement e : listings()) {
                JsonObject listing = e.getAsJsonObject();
                if (listing.get("userId").getAsInt() == user) {
                    Map<String, Object> row = summary(listing);
                    row.put("typeName", listing.get("type").getAsInt() == SALE ? "二手房" : "租房");
                    row.put("ctDate", listing.get("ctDate").getAsString());
                    row.put("status", listing.get("status").getAsInt());
                    row.put("statusName", statusName(listing));
                    mine.add(0, row);
                }
            }
            return PayApiHandler.page(mine, request.json().get("page").getAsInt());
        }
        if ((v = request.match("GET", "house/lease/mine/detail/{id}")) != null) {
            return mineDetail(server.requireUser(request), Integer.parseInt(v[0]), 2, "houseMineLeaseDetailVO",
                    "decorateTypeList", "leaseTypeList", "orientationList", "payTypeList", "sexLimitList", "supportList");
        }
        if ((v = request.match("GET", "house/sale/mine/detail/{id}")) != null) {
            return mineDetail(server.requireUser(request), Integer.parseInt(v[0]), SALE, "houseMineSaleDetailVO",
                    "buildingType", "decorateTypeList", "orientationList", "parkingTypeList", "storageTypeList", "taxTypeList", "yearTypeList");
        }
        if ((v = request.match("DELETE", "house/intent/delete/{id}")) != null) {
            JsonObject listing = own(server.requireUser(request), Integer.parseInt(v[0]));
            listings().remove(listing);
            return null;
        }
        if (request.match("POST", "house/lease") != null) {
            return save(server.requireUser(request), 2, request.json());
        }
        if (request.match("POST", "house/sale") != null) {
            return save(server.requireUser(request), SALE, request.json());
        }
        return UNHANDLED;
    }

    private JsonObject listing(int id) {
        for (JsonElement e : listings()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject own(int user, int id) {
        JsonObject listing = listing(id);
        if (listing == null || listing.get("userId").getAsInt() != user) {
            throw new BackendServer.ApiError(400, "房源不存在");
        }
        return listing;
    }

    /** The community's published listings of the body's type, newest first; with the house centre's filters. */
    private List<Map<String, Object>> published(JsonObject body, boolean filtered) {
        int type = body.get("type").getAsInt();
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : listings()) {
            JsonObject listing = e.getAsJsonObject();
            if (listing.get("type").getAsInt() == type && listing.get("status").getAsInt() == PUBLISHED
                    && listing.get("communityId").getAsInt() == body.get("communityId").getAsInt()
                    && (!filtered || matches(listing, body))) {
                found.add(0, summary(listing));
            }
        }
        return found;
    }

    private boolean matches(JsonObject listing, JsonObject body) {
        int areaId = body.get("areaId").getAsInt();
        if (areaId > 0 && !inArea(listing.get("areaId").getAsInt(), areaId)) {
            return false;
        }
        int priceId = body.get("price").getAsInt();
        if (priceId > 0) {
            JsonObject range = byId(data().getAsJsonObject("priceRanges").getAsJsonArray(listing.get("type").getAsString()), priceId);
            double price = price(listing);
            if (price < range.get("min").getAsDouble() || price >= range.get("max").getAsDouble()) {
                return false;
            }
        }
        JsonArray chambers = body.getAsJsonArray("chamberNum");
        if (chambers != null && chambers.size() > 0) {
            int rooms = Math.min(listing.get("chamberNum").getAsInt(), 4);
            boolean any = false;
            for (JsonElement c : chambers) {
                any |= c.getAsInt() == rooms;
            }
            if (!any) {
                return false;
            }
        }
        JsonObject custom = body.getAsJsonObject("customMap");
        if (custom != null) {
            for (Map.Entry<String, JsonElement> entry : custom.entrySet()) {
                if (!listing.has(entry.getKey()) || listing.get(entry.getKey()).getAsInt() != entry.getValue().getAsInt()) {
                    return false;
                }
            }
        }
        String keywords = body.has("keywords") ? body.get("keywords").getAsString() : "";
        return keywords.isEmpty() || title(listing).contains(keywords) || listing.get("description").getAsString().contains(keywords);
    }

    /** Whether the area or one of its parents is the wanted area. */
    private boolean inArea(int areaId, int wanted) {
        while (areaId != 0) {
            if (areaId == wanted) {
                return true;
            }
            areaId = byId(data().getAsJsonArray("areas"), areaId).get("parentId").getAsInt();
        }
        return false;
    }

    private String areaName(int areaId) {
        String name = "";
        while (areaId != 0) {
            JsonObject area = byId(data().getAsJsonArray("areas"), areaId);
            name = area.get("name").getAsString() + name;
            areaId = area.get("parentId").getAsInt();
        }
        return name;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "参数错误");
    }

    private String optionName(String options, JsonObject listing, String field) {
        int id = listing.has(field) ? listing.get(field).getAsInt() : 0;
        for (JsonElement e : data().getAsJsonObject("options").getAsJsonArray(options)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static double price(JsonObject listing) {
        return listing.get("type").getAsInt() == SALE ? listing.get("totalPrice").getAsDouble() : listing.get("rentAmount").getAsDouble();
    }

    private static String layout(JsonObject listing) {
        return listing.get("chamberNum").getAsInt() + "室" + listing.get("hallNum").getAsInt() + "厅" + listing.get("bathroomNum").getAsInt() + "卫";
    }

    private String title(JsonObject listing) {
        String prefix = listing.get("type").getAsInt() == SALE ? "" : optionName("leaseTypeList", listing, "leaseType") + "·";
        return prefix + listing.get("communityName").getAsString() + " " + layout(listing);
    }

    private static String unit(JsonObject listing) {
        return listing.get("type").getAsInt() == SALE ? "万" : "元/月";
    }

    private static String statusName(JsonObject listing) {
        return listing.get("status").getAsInt() == PENDING ? "待审核" : "已发布";
    }

    /** A listing as HouseEntity. */
    private Map<String, Object> summary(JsonObject listing) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", listing.get("id").getAsInt());
        m.put("type", listing.get("type").getAsInt());
        m.put("title", title(listing));
        m.put("subtitle", listing.get("houseArea").getAsString() + "㎡ | " + optionName("orientationList", listing, "orientation")
                + " | " + areaName(listing.get("areaId").getAsInt()));
        List<String> labels = new ArrayList<>();
        labels.add(optionName("decorateTypeList", listing, "decorateType"));
        m.put("labelList", labels);
        m.put("price", listing.get(listing.get("type").getAsInt() == SALE ? "totalPrice" : "rentAmount").getAsString());
        m.put("unit", unit(listing));
        List<Map<String, Object>> images = images(listing);
        m.put("thumbnail", images.isEmpty() ? "" : images.get(0).get("path"));
        return m;
    }

    private List<Map<String, Object>> images(JsonObject listing) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement image : listing.getAsJsonArray("images")) {
            Map<String, Object> path = new HashMap<>();
            path.put("path", image.getAsString().startsWith("http") ? image.getAsString() : server.fileUrl(image.getAsString()));
            images.add(path);
        }
        return images;
    }

    /** A published listing as HouseDetailsEntity. */
    private Map<String, Object> details(JsonObject listing) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", title(listing));
        m.put("publishTime", listing.get("ctDate").getAsString());
        m.put("apartmentType", layout(listing));
        m.put("houseArea", listing.get("houseArea").getAsString() + "㎡");
        m.put("price", listing.get(listing.get("type").getAsInt() == SALE ? "totalPrice" : "rentAmount").getAsString() + unit(listing));
        m.put("description", listing.get("description").getAsString());
        m.put("lat", listing.get("lat").getAsDouble());
        m.put("lon", listing.get("lon").getAsDouble());
        m.put("realName", listing.get("customName").getAsString());
        m.put("mobile", listing.get("customPhone").getAsString());
        m.put("imageVOList", images(listing));
        Map<String, String> content = new LinkedHashMap<>();
        content.put("朝向", optionName("orientationList", listing, "orientation"));
        content.put("楼层", listing.get("floor").getAsString() + "/" + listing.get("floorTotal").getAsString() + "层");
        content.put("装修", optionName("decorateTypeList", listing, "decorateType"));
        List<Map<String, Object>> supports = new ArrayList<>();
        if (listing.get("type").getAsInt() == SALE) {
            content.put("产权年限", optionName("yearTypeList", listing, "yearType"));
            content.put("车位", optionName("parkingTypeList", listing, "parkingType"));
        } else {
            content.put("付款方式", optionName("payTypeList", listing, "payType"));
            List<String> has = List.of(listing.get("support").getAsString().split(","));
            for (JsonElement e : data().getAsJsonObject("options").getAsJsonArray("supportList")) {
                Map<String, Object> support = new HashMap<>();
                support.put("name", e.getAsJsonObject().get("name").getAsString());
                support.put("isSupport", has.contains(e.getAsJsonObject().get("id").getAsString()));
                support.put("icon", "");
                supports.add(support);
            }
        }
        List<Map<String, Object>> contentList = new ArrayList<>();
        for (Map.Entry<String, String> entry : content.entrySet()) {
            Map<String, Object> row = new HashMap<>();
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            contentList.add(row);
        }
        m.put("contentList", contentList);
        m.put("supportList", supports);
        return m;
    }

    private static JsonObject item(int id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /** A list of conditions headed by "不限" (id 0). */
    private static JsonArray unlimited(JsonArray items) {
        JsonArray list = new JsonArray();
        list.add(item(0, "不限"));
        for (JsonElement e : items) {
            list.add(item(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString()));
        }
        return list;
    }

    /** ConditionAll: the districts, the type's price ranges, room counts and the type's "more" groups. */
    private Map<String, Object> conditions(String type) {
        JsonArray districts = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            int parent = area.get("parentId").getAsInt();
            if (parent != 0 && byId(data().getAsJsonArray("areas"), parent).get("parentId").getAsInt() == 0) {
                districts.add(area);
            }
        }
        Map<String, Object> m = new HashMap<>();
        m.put("areaList", unlimited(districts));
        m.put("priceList", unlimited(data().getAsJsonObject("priceRanges").getAsJsonArray(type)));
        m.put("chamberNumList", data().getAsJsonArray("chamberNums"));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement e : data().getAsJsonObject("customize").getAsJsonArray(type)) {
            JsonObject group = e.getAsJsonObject();
            Map<String, Object> g = new HashMap<>();
            g.put("code", group.get("code").getAsString());
            g.put("name", group.get("name").getAsString());
            g.put("paramList", unlimited(data().getAsJsonObject("options").getAsJsonArray(group.get("options").getAsString())));
            groups.add(g);
        }
        m.put("customizeList", groups);
        return m;
    }

    /** RentalBean / SalesBean: the form's option lists and, for an own listing, its fields; editable until published. */
    private Map<String, Object> mineDetail(int user, int id, int type, String voName, String... options) {
        Map<String, Object> m = new HashMap<>();
        for (String option : options) {
            m.put(option, data().getAsJsonObject("options").getAsJsonArray(option));
        }
        JsonObject listing = id > 0 ? own(user, id) : null;
        if (listing != null && listing.get("type").getAsInt() != type) {
            throw new BackendServer.ApiError(400, "房源不存在");
        }
        m.put("isEdit", listing == null || listing.get("status").getAsInt() == PENDING);
        if (listing != null) {
            JsonObject vo = listing.deepCopy();
            vo.addProperty("intentId", listing.get("id").getAsInt());
            vo.addProperty("statusName", statusName(listing));
            vo.addProperty("areaName", areaName(listing.get("areaId").getAsInt()));
            JsonArray images = new JsonArray();
            for (Map<String, Object> image : images(listing)) {
                JsonObject path = new JsonObject();
                path.addProperty("path", (String) image.get("path"));
                images.add(path);
            }
            vo.add("imageVOList", images);
            m.put(voName, vo);
        }
        return m;
    }

    /** A new listing, or an edit of one's own, goes (back) to review; answers its id. */
    private int save(int user, int type, JsonObject body) {
        if (body.get("customName").getAsString().isEmpty() || body.get("customPhone").getAsString().isEmpty()) {
            throw new BackendServer.ApiError(400, "请填写联系人和联系电话");
        }
        JsonObject listing;
        int id = body.get("id").getAsInt();
        if (id > 0) {
            listing = own(user, id);
        } else {
            listing = new JsonObject();
            int max = 0;
            for (JsonElement e : listings()) {
                max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
            }
            listing.addProperty("id", max + 1);
            listing.addProperty("userId", user);
            listing.addProperty("type", type);
            listings().add(listing);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (field.getKey().equals("buildingYear")) {
                // SalesBean reads the build year as a number: not given is 0
                listing.addProperty("buildingYear", field.getValue().getAsString().isEmpty() ? 0 : field.getValue().getAsInt());
            } else if (!field.getKey().equals("id") && !field.getKey().equals("imageList")) {
                listing.add(field.getKey(), field.getValue());
            }
        }
        listing.add("images", body.has("imageList") ? body.getAsJsonArray("imageList") : new JsonArray());
        listing.addProperty("status", PENDING);
        listing.addProperty("ctDate", LocalDate.now().toString());
        return listing.get("id").getAsInt();
    }
}
