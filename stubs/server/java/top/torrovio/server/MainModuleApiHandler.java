// Backend stand-in: the endpoints of mainmodule's MainModuleApi — the home page of a community (its modules,
// banners, ads, headlines, environment, latest neighbour posts, points products, whether the user has a house
// there), all services grouped, the neighbour strip, the community's activities by page, the user manual.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainModuleApiHandler implements BackendServer.Handler {

    /** neighbour posts shown on the home page */
    private static final int BBS_SIZE = 5;

    private final BackendServer server;

    MainModuleApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "community/{communityId}/app/home")) != null) {
            return home(Integer.parseInt(v[0]), server.tokens.get(request.token()));
        }
        if ((v = request.match("GET", "community/{communityId}/app/home/bbs")) != null) {
            return bbs(Integer.parseInt(v[0]));
        }
        if ((v = request.match("GET", "community/{communityId}/total/module")) != null) {
            return groups(Integer.parseInt(v[0]));
        }
        if ((v = request.match("GET", "community/user/user/manual/{communityId}")) != null) {
            server.requireUser(request);
            JsonObject manuals = server.data.getAsJsonObject("userManuals");
            if (!manuals.has(v[0])) {
                throw new BackendServer.ApiError(400, "本小区暂无用户手册");
            }
            return manuals.get(v[0]).getAsString();
        }
        if (request.match("POST", "activity/page") != null) {
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.getAsJsonArray("communityIds").contains(new com.google.gson.JsonPrimitive(communityId))) {
                    list.add(activity(a));
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("startTime")).reversed());
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        return UNHANDLED;
    }

    private JsonObject page(int communityId) {
        for (JsonElement e : server.data.getAsJsonArray("homePages")) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == communityId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "小区不存在");
    }

    /** HomeEntity of the community for the user (null when nobody is logged in). */
    private Map<String, Object> home(int communityId, Integer user) {
        JsonObject page = page(communityId);
        Map<String, Object> home = new HashMap<>();
        home.put("bindAccessControl", page.get("accessControl").getAsBoolean());
        home.put("accessControlMsg", page.get("accessControlMsg").getAsString());
        home.put("environmentMonitorVO", page.get("environment"));
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement banner : page.getAsJsonArray("banners")) {
            banners.add(banner(banner.getAsJsonObject()));
        }
        home.put("topBannerList", banners);
        List<Map<String, Object>> modules = new ArrayList<>();
        for (JsonElement id : page.getAsJsonArray("modules")) {
            modules.add(module(moduleById(id.getAsInt())));
        }
        Map<String, Object> all = new HashMap<>();
        all.put("id", -1);
        all.put("name", "全部");
        all.put("icon", "");
        modules.add(all);
        home.put("moduleList", modules);
        home.put("headlineList", page.get("headlines"));
        JsonArray ads = page.getAsJsonArray("ads");
        String[] places = {"centerAdvertisement", "centerLeftAdvertisement", "centerRightAdvertisement"};
        for (int i = 0; i < places.length && i < ads.size(); i++) {
            home.put(places[i], banner(ads.get(i).getAsJsonObject()));
        }
        home.put("bbsList", bbs(communityId));
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("integralProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("communityId").getAsInt() != communityId) {
                continue;
            }
            Map<String, Object> product = new HashMap<>();
            product.put("id", p.get("id").getAsInt());
            product.put("name", p.get("name").getAsString());
            product.put("points", p.get("points").getAsInt());
            product.put("thumbnail", p.get("thumbnail").getAsString());
            products.add(product);
        }
        home.put("pointsProductList", products);
        home.put("bindCurrentCommunity", user != null && !server.community.myHouses(user, communityId).isEmpty());
        boolean banned = false;
        for (JsonElement id : server.data.getAsJsonArray("speakBannedUsers")) {
            banned |= user != null && id.getAsInt() == user;
        }
        home.put("allowSpeak", user != null && !banned);
        return home;
    }

    /** BannerBean: the stored picture's URL, web pages under this server. */
    private Map<String, Object> banner(JsonObject b) {
        Map<String, Object> banner = new HashMap<>();
        banner.put("id", b.get("id").getAsInt());
        banner.put("filePath", server.fileUrl(b.get("file").getAsString()));
        banner.put("drillType", b.get("drillType").getAsInt());
        if (b.has("url")) {
            banner.put("url", server.url() + b.get("url").getAsString());
        }
        if (b.has("androidPath")) {
            banner.put("androidPath", b.get("androidPath").getAsString());
            banner.put("drillModuleType", b.get("drillModuleType").getAsInt());
        }
        if (b.has("drillValue")) {
            banner.put("drillValue", b.get("drillValue").getAsInt());
        }
        return banner;
    }

    private JsonObject moduleById(int id) {
        for (JsonElement e : server.data.getAsJsonArray("homeModules")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "模块不存在");
    }

    /** ModuleListBean: a native module by its route, or an H5 module by its page under this server. */
    private Map<String, Object> module(JsonObject m) {
        Map<String, Object> module = new HashMap<>();
        module.put("id", m.get("id").getAsInt());
        module.put("name", m.get("name").getAsString());
        module.put("icon", "");
        boolean h5 = m.has("h5") && m.get("h5").getAsBoolean();
        module.put("h5", h5);
        if (h5) {
            module.put("url", server.url() + m.get("url").getAsString());
        }
        if (m.has("androidPath")) {
            module.put("androidPath", m.get("androidPath").getAsString());
        }
        return module;
    }

    /** The community's modules grouped as MultiServiceEntity, groups in the order they first appear. */
    private List<Map<String, Object>> groups(int communityId) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (JsonElement id : page(communityId).getAsJsonArray("modules")) {
            JsonObject m = moduleById(id.getAsInt());
            groups.computeIfAbsent(m.get("group").getAsString(), g -> new ArrayList<>()).add(module(m));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            Map<String, Object> g = new HashMap<>();
            g.put("groupName", group.getKey());
            g.put("moduleList", group.getValue());
            result.add(g);
        }
        return result;
    }

    /** The community's latest neighbour posts as BbsListBean, newest first. */
    private List<Map<String, Object>> bbs(int communityId) {
        page(communityId);
        String communityName = server.community.communityName(communityId);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : server.neighbor.posts) {
            if (p.get("communityId").getAsInt() == communityId && !(p.has("deleted") && p.get("deleted").getAsBoolean())) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("ctDate").getAsString()).reversed());
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject p : posts.subList(0, Math.min(BBS_SIZE, posts.size()))) {
            JsonObject author = server.login.userById(p.get("userId").getAsInt());
            int comments = 0;
            for (JsonObject c : server.neighbor.comments) {
                if (c.get("postId").getAsInt() == p.get("postId").getAsInt() && !(c.has("deleted") && c.get("deleted").getAsBoolean())) {
                    comments++;
                }
            }
            Map<String, Object> post = new HashMap<>();
            post.put("id", p.get("postId").getAsInt());
            post.put("username", author.get("nickName").getAsString());
            post.put("avatar", author.get("avatar").getAsString());
            post.put("communityName", communityName);
            post.put("content", p.get("content").getAsString());
            post.put("praiseNum", p.getAsJsonArray("praises").size());
            post.put("commentNum", comments);
            post.put("ctDate", p.get("ctDate").getAsString());
            result.add(post);
        }
        return result;
    }

    /** ActivityItem of the activities tab. */
    private Map<String, Object> activity(JsonObject a) {
        Map<String, Object> item = new HashMap<>();
        for (String key : new String[]{"title", "startTime", "endTime", "activityStatus"}) {
            item.put(key, a.get(key).getAsString());
        }
        for (String key : new String[]{"id", "activityType", "viewNum", "enrollNum"}) {
            item.put(key, a.get(key).getAsInt());
        }
        item.put("thumbnail", a.get("thumbnail").getAsString());
        return item;
    }
}
