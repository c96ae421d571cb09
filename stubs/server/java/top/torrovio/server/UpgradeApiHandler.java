// Backend stand-in: the endpoint of feature's UpgradeApi — the newest version of a client type, its apk
// served from the file store.
package top.torrovio.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class UpgradeApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    UpgradeApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        if (request.match("GET", "base/app/version") == null) {
            return UNHANDLED;
        }
        JsonObject version = server.data.getAsJsonObject("versions").getAsJsonObject(request.query.get("clientType"));
        if (version == null) {
            throw new BackendServer.ApiError(400, "暂无版本信息");
        }
        Map<String, Object> result = new HashMap<>();
        for (String key : new String[]{"versionName", "title", "content"}) {
            result.put(key, version.get(key).getAsString());
        }
        result.put("versionCode", version.get("versionCode").getAsInt());
        result.put("force", version.get("force").getAsBoolean());
        result.put("downloadUrl", server.fileUrl(version.get("file").getAsString()));
        return result;
    }
}
