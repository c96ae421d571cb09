// Backend stand-in: the endpoints of housebind's HouseBindApi — a user finds the houses the property office
// registered for a phone (proved by the code sent to it, requested behind the slider captcha) or the house a house code names,
// then binds some of them: the user becomes a member of those houses (CommunityApiHandler's "houses").
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseBindApiHandler implements BackendServer.Handler {

    /** A house code is handed on by the owner: who binds with it joins as a family member (bindTypes "4"). */
    private static final int CODE_MEMBER = 4;

    private final BackendServer server;
    /** code requests so far; each answer carries its number */
    private int codeRequests;
    /** user id -> the houses last offered to the user (house id -> member type) */
    private final Map<Integer, Map<Integer, Integer>> offers = new HashMap<>();

    HouseBindApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("POST", "community/user/bind/code/{phone}")) != null) {
            server.requireUser(request);
            server.login.sendCode(request.json(), v[0], false);
            int number = 1000 + codeRequests++;
            Map<String, Object> result = new HashMap<>();
            result.put("code", number);
            return result;
        }
        if (request.match("POST", "community/user/house/get") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            Map<Integer, Integer> found = new LinkedHashMap<>();
            if (body.get("bindType").getAsInt() == 2) {
                String phone = server.login.checkCode(body);
                for (JsonElement e : server.data.getAsJsonArray("houseBindRegister")) {
                    if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                        found.put(e.getAsJsonObject().get("houseId").getAsInt(), e.getAsJsonObject().get("bindType").getAsInt());
                    }
                }
                if (found.isEmpty()) {
                    throw new BackendServer.ApiError(400, "该手机号没有在物业登记的房屋");
                }
            } else {
                String code = body.get("propertyVerificationCode").getAsString();
                for (JsonElement e : server.community.houses()) {
                    if (e.getAsJsonObject().get("bindCode").getAsString().equalsIgnoreCase(code)) {
                        found.put(e.getAsJsonObject().get("houseId").getAsInt(), CODE_MEMBER);
                    }
                }
                if (found.isEmpty()) {
                    throw new BackendServer.ApiError(400, "房屋识别码无效");
                }
            }
            offers.put(user, found);
            return communities(user, found.keySet());
        }
        if (request.match("POST", "community/user/house/bind") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            Map<Integer, Integer> offered = offers.getOrDefault(user, new HashMap<>());
            for (JsonElement id : body.getAsJsonArray("houseIds")) {
                if (!offered.containsKey(id.getAsInt())) {
                    throw new BackendServer.ApiError(400, "请先验证要绑定的房屋");
                }
            }
            for (JsonElement id : body.getAsJsonArray("houseIds")) {
                JsonObject house = house(id.getAsInt());
                if (member(house, user)) {
                    continue;
                }
                JsonObject bind = new JsonObject();
                bind.addProperty("userId", user);
                bind.addProperty("bindType", offered.get(id.getAsInt()));
                bind.addProperty("ctDate", LocalDate.now().toString());
                house.getAsJsonArray("members").add(bind);
            }
            if (body.has("registrationId")) {
                server.login.registrations.put(user, body.get("registrationId").getAsString());
            }
            offers.remove(user);
            return null;
        }
        return UNHANDLED;
    }

    private JsonObject house(int houseId) {
        for (JsonElement e : server.community.houses()) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "房屋不存在");
    }

    private static boolean member(JsonObject house, int user) {
        for (JsonElement m : house.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsInt() == user) {
                return true;
            }
        }
        return false;
    }

    /** The houses grouped by community, as housebind's CommunityEntity; isBind 1 where the user is a member already. */
    private Map<String, Object> communities(int user, Iterable<Integer> houseIds) {
        Map<Integer, Map<String, Object>> byCommunity = new LinkedHashMap<>();
        for (int id : houseIds) {
            JsonObject house = house(id);
            int communityId = house.get("communityId").getAsInt();
            Map<String, Object> community = byCommunity.get(communityId);
            if (community == null) {
                community = new HashMap<>();
                community.put("communityName", server.community.communityName(communityId));
                community.put("bindHouses", new ArrayList<Map<String, Object>>());
                byCommunity.put(communityId, community);
            }
            Map<String, Object> item = new HashMap<>();
            item.put("houseId", id);
            item.put("propertyMsg", house.get("propertyMsg").getAsString());
            item.put("isBind", member(house, user) ? 1 : 0);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> houses = (List<Map<String, Object>>) community.get("bindHouses");
            houses.add(item);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("bindCommunities", new ArrayList<>(byCommunity.values()));
        return result;
    }
}
