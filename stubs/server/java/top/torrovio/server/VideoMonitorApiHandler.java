// Backend stand-in: the endpoints of videomonitor's VideoMonitorApi — a community's cameras, each with the address of
// its live page, which this server serves as well (camera/live/{id}).
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoMonitorApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    VideoMonitorApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "community/camera/list/{communityId}")) != null) {
            server.requireUser(request);
            List<Map<String, Object>> cameras = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("videoCameras")) {
                JsonObject camera = e.getAsJsonObject();
                if (camera.get("communityId").getAsInt() == Integer.parseInt(v[0])) {
                    Map<String, Object> monitor = new HashMap<>();
                    monitor.put("name", camera.get("name").getAsString());
                    monitor.put("ip", server.url() + BackendServer.BASE_PATH.substring(1) + "camera/live/" + camera.get("id").getAsInt());
                    cameras.add(monitor);
                }
            }
            return cameras;
        }
        if ((v = request.match("GET", "camera/live/{id}")) != null) {
            for (JsonElement e : server.data.getAsJsonArray("videoCameras")) {
                JsonObject camera = e.getAsJsonObject();
                if (camera.get("id").getAsString().equals(v[0])) {
                    String name = camera.get("name").getAsString();
                    return ("<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3>"
                            + "<video autoplay muted></video></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new BackendServer.ApiError(404, "摄像头不存在");
        }
        return UNHANDLED;
    }
}
