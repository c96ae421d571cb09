// Backend stand-in: the endpoints of survey's SurveyApi — questionnaires of the communities (data.json
// "questionnaires", open between their start and end dates), their items, a user's submitted answers per
// community and the points each answer earned.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** submitted answers: {id, userId, communityId, questionnaireId, point, answers: {itemId: [optionIds] | "text"}} */
    public final List<JsonObject> results = new ArrayList<>();

    SurveyApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "questionnaire/list") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            boolean mine = body.get("isMine").getAsInt() == 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("questionnaires")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject answered = mine ? anyResult(user, q) : result(user, communityId, q.get("id").getAsInt());
                if (mine ? answered == null : !q.getAsJsonArray("communityIds").contains(body.get("communityId"))) {
                    continue;
                }
                Map<String, Object> m = new HashMap<>();
                m.put("id", q.get("id").getAsInt());
                m.put("title", q.get("title").getAsString());
                m.put("thumbnail", q.get("thumbnail").getAsString());
                m.put("dateRange", q.get("startDate").getAsString() + " 至 " + q.get("endDate").getAsString());
                m.put("communityName", server.community.communityName(mine ? answered.get("communityId").getAsInt() : communityId));
                m.put("endStatus", ended(q));
                int status = answered != null ? 1 : started(q) ? 0 : 2;
                m.put("status", status);
                m.put("statusName", new String[]{"未参与", "已参与", "未开始"}[status]);
                m.put("isPoint", q.get("point").getAsInt() > 0 ? 1 : 0);
                list.add(m);
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("GET", "questionnaire/info/{questionnaireId}/{isMine}")) != null) {
            int user = server.requireUser(request);
            JsonObject q = questionnaire(Integer.parseInt(v[0]));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement c : q.getAsJsonArray("communityIds")) {
                boolean answered = result(user, c.getAsInt(), q.get("id").getAsInt()) != null;
                // a row per community of the user's: answered ones always, others while the questionnaire is open
                if (server.community.myHouses(user, c.getAsInt()).isEmpty() || (!answered && ("1".equals(v[1]) || ended(q)))) {
                    continue;
                }
                Map<String, Object> row = new HashMap<>();
                row.put("communityId", c.getAsInt());
                row.put("communityName", server.community.communityName(c.getAsInt()));
                row.put("start", started(q));
                row.put("isMine", answered);
                rows.add(row);
            }
            Map<String, Object> m = new HashMap<>();
            for (String key : new String[]{"title", "startDate", "endDate", "summary"}) {
                m.put(key, q.get(key).getAsString());
            }
            m.put("shareLink", "https://www.example.com/questionnaire/" + q.get("id").getAsInt());
            m.put("point", q.get("point").getAsInt());
            m.put("infoItemList", rows);
            return m;
        }
        if ((v = request.match("GET", "questionnaire/finished/{communityId}/{questionnaireId}")) != null) {
            JsonObject answered = result(server.requireUser(request), Integer.parseInt(v[0]), Integer.parseInt(v[1]));
            if (answered == null) {
                throw new BackendServer.ApiError(400, "您还未参与该问卷");
            }
            return options(questionnaire(Integer.parseInt(v[1])), answered);
        }
        if ((v = request.match("GET", "questionnaire/{communityId}/{questionnaireId}")) != null) {
            int user = server.requireUser(request);
            JsonObject q = questionnaire(Integer.parseInt(v[1]));
            if (result(user, Integer.parseInt(v[0]), q.get("id").getAsInt()) != null) {
                throw new BackendServer.ApiError(400, "您已参与过该问卷");
            }
            if (!started(q) || ended(q)) {
                throw new BackendServer.ApiError(400, ended(q) ? "问卷调查已结束" : "问卷调查未开始");
            }
            return options(q, null);
        }
        if (request.match("POST", "questionnaire/submit") != null) {
            return submit(server.requireUser(request), request.json());
        }
        return UNHANDLED;
    }

    private JsonObject questionnaire(int id) {
        for (JsonElement e : server.data.getAsJsonArray("questionnaires")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "问卷不存在");
    }

    private static boolean started(JsonObject q) {
        return !LocalDate.now().isBefore(LocalDate.parse(q.get("startDate").getAsString()));
    }

    private static boolean ended(JsonObject q) {
        return LocalDate.now().isAfter(LocalDate.parse(q.get("endDate").getAsString()));
    }

    private JsonObject result(int user, int communityId, int questionnaireId) {
        for (JsonObject r : results) {
            if (r.get("userId").getAsInt() == user && r.get("communityId").getAsInt() == communityId && r.get("questionnaireId").getAsInt() == questionnaireId) {
                return r;
            }
        }
        return null;
    }

    private JsonObject anyResult(int user, JsonObject q) {
        for (JsonObject r : results) {
            if (r.get("userId").getAsInt() == user && r.get("questionnaireId").getAsInt() == q.get("id").getAsInt()) {
                return r;
            }
        }
        return null;
    }

    /** The questionnaire's items as OptionEntity, with the user's answers when given. */
    private Map<String, Object> options(JsonObject q, JsonObject answered) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonElement answer = answered == null ? null : answered.getAsJsonObject("answers").get(item.get("itemId").getAsString());
            Map<String, Object> m = new HashMap<>();
            m.put("itemId", item.get("itemId").getAsInt());
            m.put("title", item.get("title").getAsString());
            m.put("type", item.get("type").getAsInt());
            m.put("required", item.get("required").getAsInt());
            if (answer != null && answer.isJsonPrimitive()) {
                m.put("textAnswer", answer.getAsString());
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : item.getAsJsonArray("options")) {
                Map<String, Object> option = new HashMap<>();
                option.put("optionId", o.getAsJsonObject().get("optionId").getAsInt());
                option.put("title", o.getAsJsonObject().get("title").getAsString());
                option.put("type", 1);
                option.put("select", answer != null && answer.isJsonArray() && answer.getAsJsonArray().contains(o.getAsJsonObject().get("optionId")));
                options.add(option);
            }
            m.put("questionnaireOptionList", options);
            items.add(m);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("resultId", answered == null ? results.size() + 1 : answered.get("id").getAsInt());
        m.put("questionnaireItemVoList", items);
        return m;
    }

    /** Checks every item's answer against the questionnaire, keeps the answers, answers the points earned. */
    private Object submit(int user, JsonObject body) {
        JsonObject q = questionnaire(body.get("questionnaireId").getAsInt());
        int communityId = body.get("communityId").getAsInt();
        if (!q.getAsJsonArray("communityIds").contains(body.get("communityId")) || server.community.myHouses(user, communityId).isEmpty()) {
            throw new BackendServer.ApiError(400, "您不能参与该小区的问卷");
        }
        if (result(user, communityId, q.get("id").getAsInt()) != null) {
            throw new BackendServer.ApiError(400, "您已参与过该问卷");
        }
        if (!started(q) || ended(q)) {
            throw new BackendServer.ApiError(400, ended(q) ? "问卷调查已结束" : "问卷调查未开始");
        }
        Map<String, JsonObject> given = new HashMap<>();
        for (JsonElement e : body.getAsJsonArray("questionnaireItemDtoList")) {
            given.put(e.getAsJsonObject().get("itemId").getAsString(), e.getAsJsonObject());
        }
        JsonObject answers = new JsonObject();
        JsonArray items = q.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject dto = given.get(item.get("itemId").getAsString());
            int type = item.get("type").getAsInt();
            boolean empty;
            if (type == 3) {
                String text = dto == null || !dto.has("textResult") || dto.get("textResult").isJsonNull() ? "" : dto.get("textResult").getAsString().trim();
                empty = text.isEmpty();
                answers.addProperty(item.get("itemId").getAsString(), text);
            } else {
                JsonArray chosen = dto == null || !dto.has("optionIdList") ? new JsonArray() : dto.getAsJsonArray("optionIdList");
                for (JsonElement id : chosen) {
                    boolean known = false;
                    for (JsonElement o : item.getAsJsonArray("options")) {
                        known |= o.getAsJsonObject().get("optionId").getAsInt() == id.getAsInt();
                    }
                    if (!known) {
                        throw new BackendServer.ApiError(400, "第" + (i + 1) + "题的选项不存在");
                    }
                }
                if (type == 1 && chosen.size() > 1) {
                    throw new BackendServer.ApiError(400, "第" + (i + 1) + "题为单选题");
                }
                empty = chosen.size() == 0;
                answers.add(item.get("itemId").getAsString(), chosen);
            }
            if (empty && item.get("required").getAsInt() == 1) {
                throw new BackendServer.ApiError(400, "第" + (i + 1) + "题为必答题");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", results.size() + 1);
        r.addProperty("userId", user);
        r.addProperty("communityId", communityId);
        r.addProperty("questionnaireId", q.get("id").getAsInt());
        r.addProperty("point", q.get("point").getAsInt());
        r.add("answers", answers);
        results.add(r);
        return q.get("point").getAsInt();
    }
}
