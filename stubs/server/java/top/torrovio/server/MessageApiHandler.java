// Backend stand-in: the endpoints of message's MessageApi.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class MessageApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    MessageApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        if (request.match("GET", "community/user/msg/check/all") != null) {
            int user = server.requireUser(request);
            Map<String, Object> check = new HashMap<>();
            check.put("existUnreadUserSysMsg", unread("sysMessages", user));
            check.put("existUnreadUserMsg", unread("userMessages", user));
            return check;
        }
        return UNHANDLED;
    }

    private boolean unread(String key, int user) {
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            JsonObject msg = e.getAsJsonObject();
            if (msg.get("userId").getAsInt() == user && !msg.get("read").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
