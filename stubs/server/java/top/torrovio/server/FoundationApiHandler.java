// Backend stand-in: the endpoints of top.torrovio.foundation.datasource.network.api.FoundationApi.
package top.torrovio.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FoundationApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** uploaded files by name, served back at files/{name} */
    final Map<String, byte[]> files = new HashMap<>();
    /** recorded ad clicks: {advertisementId, communityId, type, userId} */
    public final List<JsonObject> statistics = new ArrayList<>();

    FoundationApiHandler(BackendServer server) {
        this.server = server;
        for (Map.Entry<String, com.google.gson.JsonElement> file : server.data.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), java.util.Base64.getDecoder().decode(file.getValue().getAsString()));
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "base/rich/text/{code}")) != null) {
            JsonObject texts = server.data.getAsJsonObject("richTexts");
            if (!texts.has(v[0])) {
                throw new BackendServer.ApiError(400, "富文本不存在");
            }
            return texts.get(v[0]).getAsString();
        }
        if (request.match("POST", "base/advertisement/statistics") != null) {
            int user = server.requireUser(request);
            JsonObject record = request.json();
            record.addProperty("userId", user);
            statistics.add(record);
            return null;
        }
        if (request.match("POST", "base/file/upload") != null) {
            server.requireUser(request);
            return upload(request);
        }
        if ((v = request.match("GET", "files/{name}")) != null) {
            byte[] file = files.get(v[0]);
            if (file == null) {
                throw new BackendServer.ApiError(404, "文件不存在");
            }
            return file;
        }
        return UNHANDLED;
    }

    /** Stores each "files" part under {filePath}_{n}_{filename} and answers their URLs. */
    private Map<String, Object> upload(BackendServer.Request request) {
        String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
        String raw = new String(request.body, StandardCharsets.ISO_8859_1);
        String folder = "file";
        List<String[]> parts = new ArrayList<>();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            if ("filePath".equals(name)) {
                folder = content;
            } else if ("files".equals(name)) {
                parts.add(new String[]{attribute(headers, "filename"), content});
            }
        }
        LinkedList<String> urls = new LinkedList<>();
        for (String[] part : parts) {
            String stored = folder + "_" + files.size() + "_" + part[0];
            files.put(stored, part[1].getBytes(StandardCharsets.ISO_8859_1));
            urls.add(server.fileUrl(stored));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("url", urls);
        return result;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
    }
}
