// Backend stand-in: the endpoints of feature's SearchApi, MyHouseApi and PropertyApi — communities by
// distance and name, the user's houses per community, house members added and removed by the owner.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityApiHandler implements BackendServer.Handler {

    private static final int OWNER = 1;

    private final BackendServer server;

    CommunityApiHandler(BackendServer server) {
        this.server = server;
    }

    public JsonArray houses() {
        return server.data.getAsJsonArray("houses");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "community/around/{lon}/{lat}/and/my")) != null) {
            int user = server.requireUser(request);
            Map<String, Object> result = new HashMap<>();
            result.put("myCommunityList", myCommunities(user));
            result.put("communityMajors", around(Double.parseDouble(v[0]), Double.parseDouble(v[1])));
            return result;
        }
        if (request.match("POST", "community/around") != null) {
            JsonObject body = request.json();
            Map<String, Object> result = new HashMap<>();
            result.put("communityMajors", around(body.get("lng").getAsDouble(), body.get("lat").getAsDouble()));
            return result;
        }
        if ((v = request.match("GET", "community/query/{keyword}")) != null) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement c : server.data.getAsJsonArray("communities")) {
                if (c.getAsJsonObject().get("communityName").getAsString().contains(v[0])) {
                    found.add(community(c.getAsJsonObject(), null));
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("communityMajors", found);
            return result;
        }
        if ((v = request.match("GET", "community/choose/{communityId}")) != null) {
            int id = Integer.parseInt(v[0]);
            Integer user = server.tokens.get(request.token());
            return community(communityById(id), user);
        }
        if ((v = request.match("GET", "community/user/house/list/my/{type}/{communityId}")) != null) {
            return myHouses(server.requireUser(request), Integer.parseInt(v[1]));
        }
        if (request.match("GET", "community/evaluate/score") != null) {
            return server.data.getAsJsonArray("stars");
        }
        if (request.match("GET", "community/user/house/info/list/my") != null) {
            return properties(server.requireUser(request));
        }
        if (request.match("POST", "community/user/house/untied") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject house = ownedHouse(user, body.get("houseId").getAsInt());
            int member = body.get("userId").getAsInt();
            JsonArray members = house.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsJsonObject().get("userId").getAsInt() == member) {
                    members.remove(i);
                    return null;
                }
            }
            throw new BackendServer.ApiError(400, "该成员不在此房屋");
        }
        if (request.match("POST", "community/user/house/bind") != null && request.json().has("phoneNo")) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject member = server.login.users.get(body.get("phoneNo").getAsString());
            if (member == null) {
                throw new BackendServer.ApiError(400, "该手机号未注册");
            }
            for (JsonElement id : body.getAsJsonArray("houseIds")) {
                JsonObject bind = new JsonObject();
                bind.addProperty("userId", member.get("id").getAsInt());
                bind.addProperty("bindType", body.get("bindType").getAsInt());
                bind.addProperty("ctDate", LocalDate.now().toString());
                ownedHouse(user, id.getAsInt()).getAsJsonArray("members").add(bind);
            }
            return null;
        }
        return UNHANDLED;
    }

    /** The community's name, or "" for an unknown community. */
    public String communityName(int id) {
        for (JsonElement c : server.data.getAsJsonArray("communities")) {
            if (c.getAsJsonObject().get("communityId").getAsInt() == id) {
                return c.getAsJsonObject().get("communityName").getAsString();
            }
        }
        return "";
    }

    /** Refuses a house the user is not bound to. */
    public void requireMyHouse(int user, int houseId) {
        for (Map<String, Object> house : myHouses(user, 0)) {
            if ((int) house.get("houseId") == houseId) {
                return;
            }
        }
        throw new BackendServer.ApiError(400, "您没有绑定该房屋");
    }

    private JsonObject communityById(int id) {
        for (JsonElement c : server.data.getAsJsonArray("communities")) {
            if (c.getAsJsonObject().get("communityId").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "小区不存在");
    }

    /** A community as CommunityMajors; isBindCommunity tells whether the user has a house there. */
    private Map<String, Object> community(JsonObject c, Integer user) {
        Map<String, Object> m = new HashMap<>();
        int id = c.get("communityId").getAsInt();
        m.put("communityId", id);
        m.put("communityName", c.get("communityName").getAsString());
        m.put("address", c.get("address").getAsString());
        m.put("isBindCommunity", user != null && !myHouses(user, id).isEmpty());
        return m;
    }

    /** Communities within 20 km, nearest first. */
    private List<Map<String, Object>> around(double lng, double lat) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement c : server.data.getAsJsonArray("communities")) {
            if (distance(c.getAsJsonObject(), lng, lat) < 20) {
                near.add(c.getAsJsonObject());
            }
        }
        near.sort(Comparator.comparingDouble(c -> distance(c, lng, lat)));
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject c : near) {
            result.add(community(c, null));
        }
        return result;
    }

    private static double distance(JsonObject c, double lng, double lat) {
        double dx = (c.get("lng").getAsDouble() - lng) * 111 * Math.cos(Math.toRadians(lat));
        double dy = (c.get("lat").getAsDouble() - lat) * 111;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private List<Map<String, Object>> myCommunities(int user) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement c : server.data.getAsJsonArray("communities")) {
            if (!myHouses(user, c.getAsJsonObject().get("communityId").getAsInt()).isEmpty()) {
                result.add(community(c.getAsJsonObject(), user));
            }
        }
        return result;
    }

    private JsonObject membership(JsonObject house, int user) {
        for (JsonElement m : house.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsInt() == user) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's houses in a community (all communities when the id is not positive), as MyHouses. */
    public List<Map<String, Object>> myHouses(int user, int communityId) {
        List<Map<String, Object>> result = new ArrayList<>();
        JsonObject me = server.login.userById(user);
        for (JsonElement e : houses()) {
            JsonObject house = e.getAsJsonObject();
            JsonObject member = membership(house, user);
            if (member == null || (communityId > 0 && house.get("communityId").getAsInt() != communityId)) {
                continue;
            }
            Map<String, Object> m = new HashMap<>();
            m.put("houseId", house.get("houseId").getAsInt());
            m.put("communityId", house.get("communityId").getAsInt());
            m.put("companyId", communityById(house.get("communityId").getAsInt()).get("companyId").getAsInt());
            m.put("propertyMsg", house.get("propertyMsg").getAsString());
            m.put("buildingArea", house.get("buildingArea").getAsString());
            m.put("isHardbound", house.get("isHardbound").getAsInt());
            m.put("typeName", typeName(member));
            m.put("realName", me.has("realName") ? me.get("realName").getAsString() : "");
            m.put("phone", me.get("phone").getAsString());
            result.add(m);
        }
        return result;
    }

    private String typeName(JsonObject member) {
        return server.data.getAsJsonObject("bindTypes").get(member.get("bindType").getAsString()).getAsString();
    }

    private JsonObject ownedHouse(int user, int houseId) {
        for (JsonElement e : houses()) {
            JsonObject house = e.getAsJsonObject();
            if (house.get("houseId").getAsInt() == houseId) {
                JsonObject member = membership(house, user);
                if (member == null || member.get("bindType").getAsInt() != OWNER) {
                    throw new BackendServer.ApiError(400, "只有业主可以管理房屋成员");
                }
                return house;
            }
        }
        throw new BackendServer.ApiError(400, "房屋不存在");
    }

    /** The user's houses with their members, as MyPropertyEntity. */
    private List<Map<String, Object>> properties(int user) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement e : houses()) {
            JsonObject house = e.getAsJsonObject();
            JsonObject me = membership(house, user);
            if (me == null) {
                continue;
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (JsonElement m : house.getAsJsonArray("members")) {
                JsonObject bind = m.getAsJsonObject();
                JsonObject who = server.login.userById(bind.get("userId").getAsInt());
                Map<String, Object> sub = new HashMap<>();
                sub.put("userId", who.get("id").getAsInt());
                sub.put("realName", who.has("realName") ? who.get("realName").getAsString() : who.get("nickName").getAsString());
                sub.put("typeName", typeName(bind));
                sub.put("phone", who.get("phone").getAsString());
                sub.put("ctDate", bind.get("ctDate").getAsString());
                sub.put("avatar", who.has("avatar") ? who.get("avatar").getAsString() : "");
                members.add(sub);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("houseId", house.get("houseId").getAsInt());
            p.put("propertyMsg", house.get("propertyMsg").getAsString());
            p.put("imgPath", house.get("imgPath").getAsString());
            p.put("bindCode", house.get("bindCode").getAsString());
            p.put("isOwner", me.get("bindType").getAsInt() == OWNER);
            p.put("list", members);
            result.add(p);
        }
        return result;
    }
}
