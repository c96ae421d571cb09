// Backend stand-in: the endpoints of top.torrovio.feature.login.api.LoginApi, with the SMS gateway's and
// the slider captcha's stand-ins: codes are made per phone and kept (a test reads them as the phone would),
// a captcha answer is signed by the server and accepted once.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class LoginApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    private final Random random = new Random();
    /** users by phone: {id, phone, password, nickName, realName, avatar, sexStr} */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** the last SMS code sent to each phone */
    public final Map<String, String> codes = new HashMap<>();
    /** captcha sessions answered and not used yet */
    private final Set<String> captchas = new HashSet<>();
    /** users who proved their current phone and may change it */
    private final Set<Integer> phoneVerified = new HashSet<>();
    /** push registration ids of logged-in users, removed on logout */
    public final Map<Integer, String> registrations = new HashMap<>();

    LoginApiHandler(BackendServer server) {
        this.server = server;
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject().deepCopy());
        }
    }

    /** Logs a user in: a new token that later calls must carry. */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, userId);
        return token;
    }

    /** What the slider-captcha page hands to testInterface.getSlideData once the user has slid. */
    public String solveCaptcha() {
        String token = UUID.randomUUID().toString();
        String sessionId = UUID.randomUUID().toString();
        captchas.add(token + sessionId);
        return "{\"token\":\"" + token + "\",\"sessionId\":\"" + sessionId + "\",\"sig\":\"" + sign(token, sessionId) + "\"}";
    }

    private static String sign(String token, String sessionId) {
        return Integer.toHexString((token + "#" + sessionId).hashCode());
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("GET", "user/token") != null) {
            int user = server.requireUser(request);
            server.tokens.remove(request.token());
            Map<String, Object> token = new HashMap<>();
            token.put("token", issueToken(user));
            return token;
        }
        if ((v = request.match("GET", "saas/advertisement/launch/{width}/{height}")) != null) {
            return launchAd(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
        }
        if ((v = request.match("POST", "user/login/code/{phone}")) != null) {
            return sendCode(request.json(), v[0], false);
        }
        if ((v = request.match("POST", "user/password/reset/code/{phone}")) != null) {
            return sendCode(request.json(), v[0], true);
        }
        if (request.match("POST", "user/login/code") != null) {
            JsonObject body = request.json();
            String phone = checkCode(body);
            JsonObject user = users.get(phone);
            if (user == null) {
                // 验证码登录即注册
                user = new JsonObject();
                user.addProperty("id", users.size() + 1);
                user.addProperty("phone", phone);
                user.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                users.put(phone, user);
            }
            return login(user, body);
        }
        if (request.match("POST", "user/login/password") != null) {
            JsonObject body = request.json();
            JsonObject user = users.get(body.get("phoneNo").getAsString());
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                throw new BackendServer.ApiError(400, "手机号或密码错误");
            }
            return login(user, body);
        }
        if (request.match("POST", "user/password") != null) {
            int id = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject user = users.get(body.get("phoneNo").getAsString());
            if (user == null || user.get("id").getAsInt() != id) {
                throw new BackendServer.ApiError(400, "只能设置本人的密码");
            }
            user.addProperty("password", body.get("password").getAsString());
            return null;
        }
        if (request.match("POST", "user/password/reset/check") != null) {
            JsonObject body = request.json();
            String phone = body.get("phoneNo").getAsString();
            if (!body.get("authCode").getAsString().equals(codes.get(phone))) {
                throw new BackendServer.ApiError(400, "验证码错误");
            }
            return new HashMap<>();
        }
        if (request.match("POST", "user/password/reset") != null) {
            JsonObject body = request.json();
            String phone = checkCode(body);
            JsonObject user = users.get(phone);
            user.addProperty("password", body.get("password").getAsString());
            return login(user, body);
        }
        if ((v = request.match("POST", "user/phone/code/{phone}")) != null) {
            server.requireUser(request);
            return sendCode(request.json(), v[0], false);
        }
        if (request.match("POST", "user/phone/check") != null) {
            int id = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject user = userById(id);
            if (!user.get("phone").getAsString().equals(body.get("phoneNo").getAsString())) {
                throw new BackendServer.ApiError(400, "请验证当前绑定的手机号");
            }
            checkCode(body);
            phoneVerified.add(id);
            return new HashMap<>();
        }
        if (request.match("POST", "user/phone/change") != null) {
            int id = server.requireUser(request);
            JsonObject body = request.json();
            if (!phoneVerified.contains(id)) {
                throw new BackendServer.ApiError(400, "请先验证原手机号");
            }
            String phone = checkCode(body);
            if (users.containsKey(phone)) {
                throw new BackendServer.ApiError(400, "该手机号已被注册");
            }
            JsonObject user = userById(id);
            users.remove(user.get("phone").getAsString());
            user.addProperty("phone", phone);
            users.put(phone, user);
            phoneVerified.remove(id);
            return userInfo(user, request.token());
        }
        if (request.match("POST", "user/logout") != null) {
            int id = server.requireUser(request);
            server.tokens.remove(request.token());
            registrations.remove(id);
            return null;
        }
        return UNHANDLED;
    }

    /** Checks the captcha answer, then sends (keeps) a new 6-digit code for the phone. */
    Object sendCode(JsonObject captcha, String phone, boolean reset) {
        String token = captcha.has("token") ? captcha.get("token").getAsString() : "";
        String sessionId = captcha.has("sessionId") ? captcha.get("sessionId").getAsString() : "";
        String sig = captcha.has("sig") ? captcha.get("sig").getAsString() : "";
        if (!captchas.remove(token + sessionId) || !sign(token, sessionId).equals(sig)) {
            throw new BackendServer.ApiError(400, "滑块验证失败，请重试");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.ApiError(400, "手机号格式错误");
        }
        if (reset && !users.containsKey(phone)) {
            throw new BackendServer.ApiError(400, "该手机号未注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return new HashMap<>();
    }

    /** The phone whose code the body carries; a code is used once. */
    String checkCode(JsonObject body) {
        String phone = body.get("phoneNo").getAsString();
        if (!body.get("authCode").getAsString().equals(codes.get(phone))) {
            throw new BackendServer.ApiError(400, "验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    public JsonObject userById(int id) {
        for (JsonObject user : users.values()) {
            if (user.get("id").getAsInt() == id) {
                return user;
            }
        }
        throw new BackendServer.ApiError(400, "用户不存在");
    }

    private Map<String, Object> login(JsonObject user, JsonObject body) {
        int id = user.get("id").getAsInt();
        if (body.has("registrationId")) {
            registrations.put(id, body.get("registrationId").getAsString());
        }
        return userInfo(user, issueToken(id));
    }

    public static Map<String, Object> userInfo(JsonObject user, String token) {
        Map<String, Object> info = new HashMap<>();
        info.put("id", user.get("id").getAsInt());
        info.put("token", token);
        info.put("hasPassword", user.has("password"));
        info.put("phone", user.get("phone").getAsString());
        for (String key : new String[]{"nickName", "realName", "avatar", "sexStr"}) {
            if (user.has(key)) {
                info.put(key, user.get(key).getAsString());
            }
        }
        return info;
    }

    /** The ad whose aspect ratio is closest to the screen's, or none. */
    private Map<String, Object> launchAd(int width, int height) {
        JsonObject best = null;
        double screen = (double) width / height;
        for (JsonElement element : server.data.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            double ratio = ad.get("width").getAsDouble() / ad.get("height").getAsDouble();
            if (best == null || Math.abs(ratio - screen) < Math.abs(best.get("width").getAsDouble() / best.get("height").getAsDouble() - screen)) {
                best = ad;
            }
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> ad = new HashMap<>();
        ad.put("id", best.get("id").getAsInt());
        ad.put("filePath", server.fileUrl(best.get("file").getAsString()));
        ad.put("duration", best.get("duration").getAsInt());
        return ad;
    }
}
