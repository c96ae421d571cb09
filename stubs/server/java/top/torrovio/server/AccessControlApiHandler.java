// Backend stand-in: the endpoints of accesscontrol's AccessControlApi. Doors per community and the community's
// door controller type come from data.json; it issues the door QR codes, the Bluetooth credentials (the Telvozo
// card number made from the user's phone, or AJB unlock codes per door) and guest passes, and keeps them so the
// door controllers' stand-in can check what it receives.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccessControlApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** door QR codes issued: code -> {userId, communityId, doorId} */
    public final Map<String, JsonObject> qrCodes = new LinkedHashMap<>();
    /** Telvozo card numbers ("6" + phone) issued to users */
    public final Set<Long> cards = new HashSet<>();
    /** AJB unlock codes issued (Base64, URL-safe): code -> doorId */
    public final Map<String, Integer> unlockCodes = new LinkedHashMap<>();
    /** guest passes: {userId, communityId, doorId, visitorName, visitorSex, date, qrCode} */
    public final List<JsonObject> guestPasses = new ArrayList<>();

    AccessControlApiHandler(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.data.getAsJsonArray("accessGuestPasses")) {
            JsonObject pass = e.getAsJsonObject().deepCopy();
            pass.addProperty("qrCode", guestCode(pass));
            guestPasses.add(pass);
        }
    }

    private JsonObject community(int communityId) {
        for (JsonElement e : server.data.getAsJsonArray("accessControlCommunities")) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == communityId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "该小区未开通门禁");
    }

    private JsonObject door(int communityId, int doorId) {
        for (JsonElement e : community(communityId).getAsJsonArray("doors")) {
            if (e.getAsJsonObject().get("doorId").getAsInt() == doorId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "门禁不存在");
    }

    private String phone(int user) {
        for (JsonObject u : server.login.users.values()) {
            if (u.get("id").getAsInt() == user) {
                return u.get("phone").getAsString();
            }
        }
        throw new BackendServer.ApiError(400, "用户不存在");
    }

    private String guestCode(JsonObject pass) {
        return "GUEST-" + pass.get("communityId").getAsInt() + "-" + pass.get("doorId").getAsInt() + "-"
                + pass.get("date").getAsString() + "-" + (guestPasses.size() + 1);
    }

    /** 17 bytes (what one AJB packet carries) derived from the user, the door and how many codes were issued. */
    private String ajbCode(int user, int doorId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    ("ajb:" + user + ":" + doorId + ":" + unlockCodes.size()).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().encodeToString(Arrays.copyOf(digest, 17));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "access/door/type/{communityId}")) != null) {
            return community(Integer.parseInt(v[0])).get("type").getAsString();
        }
        if ((v = request.match("GET", "access/door/list/{communityId}")) != null) {
            server.requireUser(request);
            List<Map<String, Object>> doors = new ArrayList<>();
            for (JsonElement e : community(Integer.parseInt(v[0])).getAsJsonArray("doors")) {
                JsonObject d = e.getAsJsonObject();
                Map<String, Object> door = new HashMap<>();
                door.put("doorId", d.get("doorId").getAsInt());
                door.put("doorType", d.get("doorType").getAsInt());
                door.put("name", d.get("name").getAsString());
                doors.add(door);
            }
            return doors;
        }
        if ((v = request.match("GET", "access/door/qr/{communityId}/{doorId}/{doorType}")) != null) {
            int user = server.requireUser(request);
            int communityId = Integer.parseInt(v[0]);
            int doorId = door(communityId, Integer.parseInt(v[1])).get("doorId").getAsInt();
            String code = "DOOR-" + communityId + "-" + doorId + "-" + user + "-" + (qrCodes.size() + 1);
            JsonObject issued = new JsonObject();
            issued.addProperty("userId", user);
            issued.addProperty("communityId", communityId);
            issued.addProperty("doorId", doorId);
            qrCodes.put(code, issued);
            return code;
        }
        if ((v = request.match("GET", "access/door/ble/{communityId}")) != null) {
            int user = server.requireUser(request);
            JsonObject community = community(Integer.parseInt(v[0]));
            String type = community.get("type").getAsString();
            List<String> doorList = new ArrayList<>();
            for (JsonElement e : community.getAsJsonArray("doors")) {
                JsonObject d = e.getAsJsonObject();
                if ("telvozo".equals(type)) {
                    doorList.add(d.get("deviceName").getAsString());
                } else {
                    String code = ajbCode(user, d.get("doorId").getAsInt());
                    unlockCodes.put(code, d.get("doorId").getAsInt());
                    doorList.add(code);
                }
            }
            String phone = phone(user);
            if ("telvozo".equals(type)) {
                cards.add(Long.parseLong("6" + phone));
            }
            Map<String, Object> house = new HashMap<>();
            house.put("type", type);
            house.put("doorList", doorList);
            house.put("phoneNo", phone);
            house.put("msg", "请靠近门禁，可开 " + doorList.size() + " 个门");
            return house;
        }
        if (request.match("POST", "access/guest/qr") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject door = door(body.get("communityId").getAsInt(), body.get("doorId").getAsInt());
            if (body.get("visitorName").getAsString().trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "请输入访客姓名");
            }
            JsonObject pass = new JsonObject();
            pass.addProperty("userId", user);
            pass.addProperty("communityId", body.get("communityId").getAsInt());
            pass.addProperty("doorId", door.get("doorId").getAsInt());
            pass.addProperty("visitorName", body.get("visitorName").getAsString());
            pass.addProperty("visitorSex", body.get("visitorSex").getAsInt());
            pass.addProperty("date", body.get("startTime").getAsString());
            pass.addProperty("qrCode", guestCode(pass));
            guestPasses.add(pass);
            return pass.get("qrCode").getAsString();
        }
        if (request.match("POST", "access/guest/record/page") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = guestPasses.size() - 1; i >= 0; i--) {
                JsonObject pass = guestPasses.get(i);
                if (pass.get("userId").getAsInt() == user) {
                    Map<String, Object> record = new HashMap<>();
                    record.put("date", pass.get("date").getAsString());
                    record.put("qrCode", pass.get("qrCode").getAsString());
                    record.put("visitorName", pass.get("visitorName").getAsString());
                    record.put("doorName", door(pass.get("communityId").getAsInt(), pass.get("doorId").getAsInt()).get("name").getAsString());
                    mine.add(record);
                }
            }
            return PayApiHandler.page(mine, request.json().get("page").getAsInt());
        }
        return UNHANDLED;
    }
}
