// Stand-in for the app's REST backend (not available): a small in-process HTTP server on a free
// localhost port. State lives in memory, seeded from data.json; one handler class per Retrofit
// interface of the app; every answer is wrapped in the app's ResponseBean envelope {code,msg,data}.
package top.torrovio.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** Every path is served under the app's base path (foundation BuildConfig.HTTP_BASE). */
    public static final String BASE_PATH = "/api/";

    public final JsonObject data;
    /** token -> user id of the logged-in users */
    public final Map<String, Integer> tokens = new HashMap<>();
    public FoundationApiHandler foundation;
    public LoginApiHandler login;
    public CommunityApiHandler community;
    public PayApiHandler pay;
    public MainModuleApiHandler mainModule;
    public MessageApiHandler message;
    public HouseBindApiHandler houseBind;
    public ReportRepairApiHandler reportRepair;
    public PraiseApiHandler praise;
    public PropertyPaymentApiHandler propertyPayment;
    public StoredValueApiHandler storedValue;
    public AccessControlApiHandler accessControl;
    public KeepingApiHandler keeping;
    public HousekeeperApiHandler housekeeper;
    public IntegralApiHandler integral;
    public MallApiHandler mall;
    public SettingApiHandler setting;
    public NeighborApiHandler neighbor;
    public ActivityApiHandler activity;
    public SurveyApiHandler survey;
    public InspectionApiHandler inspection;
    public AroundApiHandler around;
    public RentalAndSalesApiHandler rentalAndSales;
    public VideoMonitorApiHandler videoMonitor;
    private final List<Handler> handlers = new ArrayList<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        handlers.add(foundation = new FoundationApiHandler(this));
        handlers.add(login = new LoginApiHandler(this));
        handlers.add(community = new CommunityApiHandler(this));
        handlers.add(pay = new PayApiHandler(this));
        handlers.add(new UpgradeApiHandler(this));
        handlers.add(mainModule = new MainModuleApiHandler(this));
        handlers.add(message = new MessageApiHandler(this));
        handlers.add(houseBind = new HouseBindApiHandler(this));
        handlers.add(reportRepair = new ReportRepairApiHandler(this));
        handlers.add(praise = new PraiseApiHandler(this));
        handlers.add(propertyPayment = new PropertyPaymentApiHandler(this));
        handlers.add(storedValue = new StoredValueApiHandler(this));
        handlers.add(accessControl = new AccessControlApiHandler(this));
        handlers.add(keeping = new KeepingApiHandler(this));
        handlers.add(housekeeper = new HousekeeperApiHandler(this));
        handlers.add(integral = new IntegralApiHandler(this));
        handlers.add(mall = new MallApiHandler(this));
        handlers.add(setting = new SettingApiHandler(this));
        handlers.add(neighbor = new NeighborApiHandler(this));
        handlers.add(activity = new ActivityApiHandler(this));
        handlers.add(survey = new SurveyApiHandler(this));
        handlers.add(inspection = new InspectionApiHandler(this));
        handlers.add(around = new AroundApiHandler(this));
        handlers.add(rentalAndSales = new RentalAndSalesApiHandler(this));
        handlers.add(videoMonitor = new VideoMonitorApiHandler(this));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Scheme, host and port for BaseUrlInterceptor.BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        int status = 200;
        Object body;
        try {
            Object result = null;
            boolean handled = false;
            for (Handler handler : handlers) {
                result = handler.handle(request);
                if (result != Handler.UNHANDLED) {
                    handled = true;
                    break;
                }
            }
            if (!handled) {
                throw new ApiError(404, "接口不存在: " + request.method + " " + request.path);
            }
            body = result instanceof byte[] ? result : result instanceof Answer
                    ? envelope(200, ((Answer) result).msg, ((Answer) result).data) : envelope(200, "成功", result);
        } catch (Unauthorized e) {
            status = 401;
            body = envelope(401, "登录已失效", null);
        } catch (ApiError e) {
            body = envelope(e.code, e.getMessage(), null);
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    /** A URL at which this server serves a stored file. */
    public String fileUrl(String name) {
        return url() + BASE_PATH.substring(1) + "files/" + name;
    }

    /** The entries of a data.json list that belong to the community. */
    public List<JsonObject> inCommunity(String key, int communityId) {
        List<JsonObject> result = new ArrayList<>();
        for (com.google.gson.JsonElement e : data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == communityId) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /** The user id behind the request's Authorization token, or 401. */
    public int requireUser(Request request) {
        Integer user = tokens.get(request.token());
        if (user == null) {
            throw new Unauthorized();
        }
        return user;
    }

    public static class Request {
        public final String method;
        /** path below BASE_PATH, e.g. "base/rich/text/X" */
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        public final String contentType;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getPath();
            path = raw.startsWith(BASE_PATH) ? raw.substring(BASE_PATH.length()) : raw;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(out);
            body = out.toByteArray();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The login token the Authorization header carries ("Bearer <token>"), or "". */
        public String token() {
            String auth = header("Authorization");
            return auth == null ? "" : auth.replaceFirst("^Bearer ", "");
        }

        public JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** Matches "GET base/rich/text/{code}" and returns the path variables, or null. */
        public String[] match(String method, String pattern) {
            if (!this.method.equals(method)) {
                return null;
            }
            String[] want = pattern.split("/");
            String[] got = path.split("/");
            if (want.length != got.length) {
                return null;
            }
            List<String> vars = new ArrayList<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{")) {
                    vars.add(got[i]);
                } else if (!want[i].equals(got[i])) {
                    return null;
                }
            }
            return vars.toArray(new String[0]);
        }
    }

    public interface Handler {
        Object UNHANDLED = new Object();

        /** @return the envelope's data, or UNHANDLED when the path isn't this handler's */
        Object handle(Request request);
    }

    /** A success envelope whose message explains its data (the app toasts it over an empty answer). */
    public static class Answer {
        final String msg;
        final Object data;

        public Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A failure envelope: code other than 200 with a message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Unauthorized extends RuntimeException {
    }
}
