// Backend stand-in: the endpoints of activity's ActivityApi — community activities (data.json "activities",
// whose enrollNum and viewNum change as users enrol and look), their comments and replies with likes,
// enrolments within the quota, past highlights.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityApiHandler implements BackendServer.Handler {

    /** activityType: enrolment open, not started, closed, over, full */
    private static final int OPEN = 1, NOT_STARTED = 2, CLOSED = 3, OVER = 5, FULL = 6;

    private final BackendServer server;
    /** enrolments: {id, activityId, userId, communityId, enrollNum, name, phone, hasChild, childNum, enrollRemark, enrollDate} */
    public final List<JsonObject> enrolments = new ArrayList<>();
    /** activity id -> users who liked it */
    private final Map<Integer, Set<Integer>> praises = new HashMap<>();

    ActivityApiHandler(BackendServer server) {
        this.server = server;
    }

    public JsonArray activities() {
        return server.data.getAsJsonArray("activities");
    }

    public JsonArray comments() {
        return server.data.getAsJsonArray("activityComments");
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "activity/detail/{id}")) != null) {
            JsonObject activity = activity(Integer.parseInt(v[0]));
            activity.addProperty("viewNum", activity.get("viewNum").getAsInt() + 1);
            return detail(activity, server.tokens.get(request.token()));
        }
        if (request.match("POST", "activity/comment/page") != null) {
            Integer user = server.tokens.get(request.token());
            JsonObject body = request.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = comments().size() - 1; i >= 0; i--) {
                JsonObject c = comments().get(i).getAsJsonObject();
                if (c.get("activityId").getAsInt() == body.get("activityId").getAsInt() && !c.has("replyCommentId") && !c.has("deleted")) {
                    list.add(message(c, user));
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if ((v = request.match("PUT", "activity/praise/{id}")) != null) {
            int user = server.requireUser(request);
            Set<Integer> users = praises.computeIfAbsent(activity(Integer.parseInt(v[0])).get("id").getAsInt(), k -> new HashSet<>());
            if (!users.remove(user)) {
                users.add(user);
            }
            return null;
        }
        if ((v = request.match("PUT", "activity/comment/praise/{id}")) != null) {
            int user = server.requireUser(request);
            JsonArray by = comment(Integer.parseInt(v[0])).getAsJsonArray("praisedBy");
            for (int i = 0; i < by.size(); i++) {
                if (by.get(i).getAsInt() == user) {
                    by.remove(i);
                    return null;
                }
            }
            by.add(user);
            return null;
        }
        if (request.match("POST", "activity/comment/publish") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject activity = activity(body.get("activityId").getAsInt());
            if (!activity.get("allowComment").getAsBoolean()) {
                throw new BackendServer.ApiError(400, "该活动暂不允许留言");
            }
            JsonObject c = newComment(user, body.get("content").getAsString());
            c.addProperty("activityId", activity.get("id").getAsInt());
            comments().add(c);
            return message(c, user);
        }
        if ((v = request.match("GET", "activity/comment/detail/{id}")) != null) {
            return commentDetail(comment(Integer.parseInt(v[0])), server.tokens.get(request.token()));
        }
        if (request.match("POST", "activity/comment/reply") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject to = comment(body.get("replyCommentId").getAsInt());
            if (to.has("deleted")) {
                throw new BackendServer.ApiError(400, "该留言已删除");
            }
            JsonObject c = newComment(user, body.get("content").getAsString());
            c.addProperty("activityId", to.get("activityId").getAsInt());
            c.addProperty("replyCommentId", to.get("id").getAsInt());
            comments().add(c);
            return reply(c, user);
        }
        if ((v = request.match("DELETE", "activity/comment/del/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject c = comment(Integer.parseInt(v[0]));
            if (c.get("userId").getAsInt() != user) {
                throw new BackendServer.ApiError(400, "只能删除自己的留言");
            }
            c.addProperty("deleted", true);
            return null;
        }
        if ((v = request.match("GET", "activity/enroll/community/list/{activityId}")) != null) {
            int user = server.requireUser(request);
            JsonObject activity = activity(Integer.parseInt(v[0]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : activity.getAsJsonArray("communityIds")) {
                boolean house = !server.community.myHouses(user, id.getAsInt()).isEmpty();
                Map<String, Object> m = new HashMap<>();
                m.put("communityId", id.getAsInt());
                m.put("communityName", server.community.communityName(id.getAsInt()));
                m.put("selectable", house);
                m.put("selected", false);
                m.put("tips", house ? "" : "您在该小区没有绑定房屋");
                m.put("reason", house ? "" : "未绑定房屋");
                list.add(m);
            }
            return list;
        }
        if (request.match("POST", "activity/enroll") != null) {
            return enroll(server.requireUser(request), request.json());
        }
        if (request.match("POST", "activity/enroll/page") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = enrolments.size() - 1; i >= 0; i--) {
                JsonObject e = enrolments.get(i);
                if (e.get("userId").getAsInt() == user) {
                    JsonObject activity = activity(e.get("activityId").getAsInt());
                    Map<String, Object> m = new HashMap<>();
                    m.put("id", e.get("id").getAsInt());
                    m.put("title", activity.get("title").getAsString());
                    m.put("thumbnail", activity.get("thumbnail").getAsString());
                    m.put("startTime", activity.get("startTime").getAsString());
                    m.put("endTime", activity.get("endTime").getAsString());
                    m.put("viewNum", activity.get("viewNum").getAsInt());
                    m.put("enrollNum", activity.get("enrollNum").getAsInt());
                    m.put("communityName", server.community.communityName(e.get("communityId").getAsInt()));
                    m.put("statusCode", enrolmentStatus(activity));
                    m.put("statusName", enrolmentStatusName(activity));
                    list.add(m);
                }
            }
            return PayApiHandler.page(list, request.json().get("page").getAsInt());
        }
        if ((v = request.match("GET", "activity/enroll/{id}")) != null) {
            int user = server.requireUser(request);
            for (JsonObject e : enrolments) {
                if (e.get("id").getAsInt() == Integer.parseInt(v[0]) && e.get("userId").getAsInt() == user) {
                    JsonObject activity = activity(e.get("activityId").getAsInt());
                    Map<String, Object> m = new HashMap<>();
                    for (String key : new String[]{"enrollDate", "name", "phone", "enrollRemark"}) {
                        m.put(key, e.get(key).getAsString());
                    }
                    m.put("enrollNum", e.get("enrollNum").getAsInt());
                    m.put("hasChild", e.get("hasChild").getAsBoolean());
                    m.put("childNum", e.get("childNum").getAsInt());
                    m.put("communityName", server.community.communityName(e.get("communityId").getAsInt()));
                    m.put("statusCode", enrolmentStatus(activity));
                    m.put("statusName", enrolmentStatusName(activity));
                    return m;
                }
            }
            throw new BackendServer.ApiError(400, "报名记录不存在");
        }
        if (request.match("POST", "activity/review/list") != null) {
            JsonObject body = request.json();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("activityReviews")) {
                if (e.getAsJsonObject().get("communityId").getAsInt() == body.get("communityId").getAsInt()) {
                    list.add(e.getAsJsonObject());
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        return UNHANDLED;
    }

    private JsonObject activity(int id) {
        for (JsonElement e : activities()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "活动不存在");
    }

    private JsonObject comment(int id) {
        for (JsonElement e : comments()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(400, "留言不存在");
    }

    private JsonObject enrolment(int user, int activityId) {
        for (JsonObject e : enrolments) {
            if (e.get("userId").getAsInt() == user && e.get("activityId").getAsInt() == activityId) {
                return e;
            }
        }
        return null;
    }

    /** The activity as CommActivityEntity, seen by the user (null: not logged in). */
    private Map<String, Object> detail(JsonObject a, Integer user) {
        Map<String, Object> m = new HashMap<>();
        for (String key : new String[]{"title", "summary", "thumbnail", "contentImg", "content", "address", "enrollStartTime", "enrollEndTime", "startTime", "endTime", "activityStatus"}) {
            m.put(key, a.get(key).getAsString());
        }
        int id = a.get("id").getAsInt();
        m.put("id", id);
        m.put("shareLink", "https://www.example.com/activity/" + id);
        m.put("allowComment", a.get("allowComment").getAsBoolean());
        m.put("allowEnroll", a.get("allowEnroll").getAsBoolean());
        m.put("allowEnrollMaxNum", a.get("allowEnrollMaxNum").getAsString());
        m.put("activityType", a.get("activityType").getAsInt());
        m.put("viewNum", a.get("viewNum").getAsInt());
        m.put("enrollNum", a.get("enrollNum").getAsInt());
        List<String> names = new ArrayList<>();
        boolean houseThere = false;
        for (JsonElement c : a.getAsJsonArray("communityIds")) {
            names.add(server.community.communityName(c.getAsInt()));
            houseThere |= user != null && !server.community.myHouses(user, c.getAsInt()).isEmpty();
        }
        m.put("publishCommunityList", String.join("、", names));
        m.put("userAllowEnroll", houseThere);
        m.put("isEnroll", user != null && enrolment(user, id) != null ? 1 : 0);
        Set<Integer> liked = praises.getOrDefault(id, new HashSet<>());
        m.put("haveMyPraise", user != null && liked.contains(user) ? 1 : 0);
        m.put("praiseNum", a.get("praiseNum").getAsInt() + liked.size());
        int count = 0;
        for (JsonElement e : comments()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("activityId").getAsInt() == id && !c.has("replyCommentId") && !c.has("deleted")) {
                count++;
            }
        }
        m.put("commentNum", count);
        return m;
    }

    private JsonObject newComment(int user, String content) {
        if (content.trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "评论内容不能为空");
        }
        int id = 0;
        for (JsonElement e : comments()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id + 1);
        c.addProperty("userId", user);
        c.addProperty("content", content);
        c.addProperty("ctDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        c.addProperty("source", 1);
        c.add("praisedBy", new JsonArray());
        return c;
    }

    private boolean praisedBy(JsonObject c, Integer user) {
        for (JsonElement by : c.getAsJsonArray("praisedBy")) {
            if (user != null && by.getAsInt() == user) {
                return true;
            }
        }
        return false;
    }

    /** The replies under a comment, each reply's replies included, oldest first. */
    private List<JsonObject> replies(JsonObject root) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments()) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("replyCommentId") && !c.has("deleted") && c.get("replyCommentId").getAsInt() == root.get("id").getAsInt()) {
                list.add(c);
                list.addAll(replies(c));
            }
        }
        return list;
    }

    /** A top-level comment as CommActivityMessageEntity. */
    private Map<String, Object> message(JsonObject c, Integer user) {
        JsonObject who = server.login.userById(c.get("userId").getAsInt());
        Map<String, Object> m = new HashMap<>();
        m.put("id", c.get("id").getAsInt());
        m.put("userAvatar", who.get("avatar").getAsString());
        m.put("nickname", who.get("nickName").getAsString());
        m.put("content", c.get("content").getAsString());
        m.put("ctDateStr", c.get("ctDate").getAsString());
        m.put("myComment", user != null && c.get("userId").getAsInt() == user ? 1 : 0);
        m.put("source", c.get("source").getAsInt());
        m.put("haveMyPraise", praisedBy(c, user) ? 1 : 0);
        m.put("praiseNum", c.getAsJsonArray("praisedBy").size());
        m.put("replyNum", replies(c).size());
        return m;
    }

    /** A comment or reply as ActivityMessageDetailsEntity. */
    private Map<String, Object> reply(JsonObject c, Integer user) {
        JsonObject who = server.login.userById(c.get("userId").getAsInt());
        Map<String, Object> m = new HashMap<>();
        m.put("commentId", c.get("id").getAsInt());
        m.put("userId", who.get("id").getAsInt());
        m.put("nickname", who.get("nickName").getAsString());
        m.put("avatar", who.get("avatar").getAsString());
        m.put("commentContent", c.get("content").getAsString());
        m.put("ctDateStr", c.get("ctDate").getAsString());
        m.put("source", c.get("source").getAsInt());
        m.put("myPraise", praisedBy(c, user));
        m.put("praiseNum", c.getAsJsonArray("praisedBy").size());
        m.put("replyNum", replies(c).size());
        m.put("myComment", user != null && c.get("userId").getAsInt() == user);
        m.put("deleted", c.has("deleted"));
        if (c.has("replyCommentId")) {
            JsonObject to = comment(c.get("replyCommentId").getAsInt());
            if (to.has("replyCommentId")) {
                m.put("referenceComment", true);
                m.put("referenceUserNickname", server.login.userById(to.get("userId").getAsInt()).get("nickName").getAsString());
                m.put("referenceContent", to.get("content").getAsString());
                m.put("referenceDeleted", to.has("deleted"));
            }
        }
        return m;
    }

    /** A comment with its likers and replies, as ActivityDetailsEntity. */
    private Map<String, Object> commentDetail(JsonObject c, Integer user) {
        JsonObject activity = activity(c.get("activityId").getAsInt());
        Map<String, Object> m = reply(c, user);
        m.put("activityId", activity.get("id").getAsInt());
        m.put("title", activity.get("title").getAsString());
        m.put("allowComment", activity.get("allowComment").getAsBoolean());
        List<Map<String, Object>> likers = new ArrayList<>();
        for (JsonElement by : c.getAsJsonArray("praisedBy")) {
            JsonObject who = server.login.userById(by.getAsInt());
            Map<String, Object> liker = new HashMap<>();
            liker.put("userId", by.getAsInt());
            liker.put("avatar", who.get("avatar").getAsString());
            likers.add(liker);
        }
        m.put("praiseList", likers);
        List<Map<String, Object>> list = new ArrayList<>();
        List<JsonObject> replies = replies(c);
        for (int i = replies.size() - 1; i >= 0; i--) {
            list.add(reply(replies.get(i), user));
        }
        m.put("list", list);
        return m;
    }

    /** An enrolment within the activity's quota, from a community where the user has a house. */
    private Object enroll(int user, JsonObject body) {
        JsonObject activity = activity(body.get("activityId").getAsInt());
        int type = activity.get("activityType").getAsInt();
        if (!activity.get("allowEnroll").getAsBoolean()) {
            throw new BackendServer.ApiError(400, "该活动无需报名");
        } else if (type == NOT_STARTED) {
            throw new BackendServer.ApiError(400, "报名未开始");
        } else if (type == CLOSED) {
            throw new BackendServer.ApiError(400, "报名已结束");
        } else if (type == OVER) {
            throw new BackendServer.ApiError(400, "活动已结束");
        } else if (type == FULL) {
            throw new BackendServer.ApiError(400, "名额已满");
        }
        if (enrolment(user, activity.get("id").getAsInt()) != null) {
            throw new BackendServer.ApiError(400, "您已报名该活动");
        }
        int communityId = body.get("communityId").getAsInt();
        if (!activity.getAsJsonArray("communityIds").contains(body.get("communityId")) || server.community.myHouses(user, communityId).isEmpty()) {
            throw new BackendServer.ApiError(400, "您在该小区没有绑定房屋");
        }
        int people = body.get("enrollNum").getAsInt();
        int taken = activity.get("enrollNum").getAsInt();
        int max = activity.get("allowEnrollMaxNum").getAsInt();
        if (people <= 0) {
            throw new BackendServer.ApiError(400, "请输入参加人数");
        }
        if (taken + people > max) {
            throw new BackendServer.ApiError(400, "剩余名额不足，还可报名" + (max - taken) + "人");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", enrolments.size() + 1);
        e.addProperty("activityId", activity.get("id").getAsInt());
        e.addProperty("userId", user);
        e.addProperty("communityId", communityId);
        e.addProperty("enrollNum", people);
        e.addProperty("name", body.get("name").getAsString());
        e.addProperty("phone", body.get("phone").getAsString());
        e.addProperty("hasChild", body.get("hasChild").getAsBoolean());
        e.addProperty("childNum", body.has("childNum") ? body.get("childNum").getAsInt() : 0);
        e.addProperty("enrollRemark", body.get("enrollRemark").getAsString());
        e.addProperty("enrollDate", LocalDate.now().toString());
        enrolments.add(e);
        activity.addProperty("enrollNum", taken + people);
        if (taken + people == max) {
            activity.addProperty("activityType", FULL);
            activity.addProperty("activityStatus", "名额已满");
        }
        return null;
    }

    /** An enrolment's status from its activity's: 1 waiting, 2 going on, 3 over. */
    private static int enrolmentStatus(JsonObject activity) {
        int type = activity.get("activityType").getAsInt();
        return type == OVER ? 3 : type == 4 ? 2 : 1;
    }

    private static String enrolmentStatusName(JsonObject activity) {
        return new String[]{"待参加", "进行中", "已结束"}[enrolmentStatus(activity) - 1];
    }
}
