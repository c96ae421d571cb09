// Backend stand-in: the endpoints of setting's SettingApi — the user's profile (kept on the login handler's users)
// and the user's referrer (inviter), seeded from data.json "settingInviters" {userId: inviterUserId}.
package top.torrovio.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class SettingApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** user id -> the user id of the referrer */
    public final Map<Integer, Integer> inviters = new HashMap<>();

    SettingApiHandler(BackendServer server) {
        this.server = server;
        for (Map.Entry<String, com.google.gson.JsonElement> e : server.data.getAsJsonObject("settingInviters").entrySet()) {
            inviters.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("PUT", "community/user") != null) {
            int id = server.requireUser(request);
            JsonObject body = request.json();
            if (body.get("id").getAsInt() != id) {
                throw new BackendServer.ApiError(400, "只能修改本人的信息");
            }
            JsonObject user = server.login.userById(id);
            // 只改传来的非空项: 修改性别时头像、昵称为空, 修改头像时性别为 -1
            for (String[] key : new String[][]{{"avatar", "avatar"}, {"nickname", "nickName"}, {"realName", "realName"}}) {
                if (body.has(key[0]) && !body.get(key[0]).getAsString().isEmpty()) {
                    user.addProperty(key[1], body.get(key[0]).getAsString());
                }
            }
            if (body.has("sex") && body.get("sex").getAsInt() > 0) {
                user.addProperty("sexStr", body.get("sex").getAsInt() == 1 ? "男" : "女");
            }
            return LoginApiHandler.userInfo(user, request.token());
        }
        if (request.match("GET", "community/user/inviter") != null) {
            return inviter(server.requireUser(request));
        }
        if ((v = request.match("GET", "community/user/inviter/{phoneNo}")) != null) {
            int id = server.requireUser(request);
            if (inviters.containsKey(id)) {
                throw new BackendServer.ApiError(400, "已绑定推荐人");
            }
            JsonObject inviter = server.login.users.get(v[0]);
            if (inviter == null) {
                throw new BackendServer.ApiError(400, "该手机号未注册");
            }
            if (inviter.get("id").getAsInt() == id) {
                throw new BackendServer.ApiError(400, "不能填写本人的手机号");
            }
            inviters.put(id, inviter.get("id").getAsInt());
            return inviter(id);
        }
        return UNHANDLED;
    }

    /** InviterEntity: {haveInviter, inviter: {name, phone}} */
    private Map<String, Object> inviter(int user) {
        Map<String, Object> result = new HashMap<>();
        Integer inviterId = inviters.get(user);
        result.put("haveInviter", inviterId != null);
        if (inviterId != null) {
            JsonObject inviter = server.login.userById(inviterId);
            Map<String, Object> bean = new HashMap<>();
            bean.put("name", inviter.has("realName") ? inviter.get("realName").getAsString() : inviter.get("nickName").getAsString());
            bean.put("phone", inviter.get("phone").getAsString());
            result.put("inviter", bean);
        }
        return result;
    }
}
