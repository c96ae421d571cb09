// Backend stand-in: the endpoints of message's MessageApi — each user's system and interaction messages with
// their read state, the community's notices, their comments and replies, likes and deletes.
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** {id, userId, isRead, msgType, msgTypeName, businessId, url, title, content, ctDate} */
    public final List<JsonObject> systemMessages = new ArrayList<>();
    /** {msgId, userId, readStatus, businessType, jumpType, businessId, baseCommentId, commentId, type, sendUserId, sendContent, orgContent, ctDateStr} */
    public final List<JsonObject> userMessages = new ArrayList<>();
    /** {id, communityId, title, summary, content, thumbnail, shareLink, ctDate, viewNum, allowComment} */
    public final List<JsonObject> notices = new ArrayList<>();
    /** {commentId, noticeId, userId, content, ctDateStr, baseCommentId, replyCommentId, top, deleted, praises: [userId]} */
    public final List<JsonObject> comments = new ArrayList<>();

    MessageApiHandler(BackendServer server) {
        this.server = server;
        copy("messageSystem", systemMessages);
        copy("messageUser", userMessages);
        copy("messageNotices", notices);
        copy("messageComments", comments);
    }

    private void copy(String key, List<JsonObject> into) {
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("GET", "community/user/msg/check/all") != null) {
            // a guest (no token) has nothing unread; a token this server doesn't know is an expired session
            Integer user = request.token().isEmpty() ? null : server.requireUser(request);
            Map<String, Object> check = new HashMap<>();
            check.put("existUnreadUserMsg", user != null && !mine(userMessages, user, "readStatus", false).isEmpty());
            check.put("existUnreadUserSysMsg", user != null && !mine(systemMessages, user, "isRead", false).isEmpty());
            return check;
        }
        if (request.match("POST", "community/user/sys/msg/page") != null) {
            return PayApiHandler.page(mine(systemMessages, server.requireUser(request), null, false), request.json().get("page").getAsInt());
        }
        if (request.match("POST", "community/user/msg/page") != null) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine(userMessages, server.requireUser(request), null, false)) {
                JsonObject entity = m.deepCopy();
                entity.addProperty("nickname", user(m.get("sendUserId").getAsInt()).get("nickName").getAsString());
                entity.addProperty("avatar", user(m.get("sendUserId").getAsInt()).get("avatar").getAsString());
                entity.addProperty("receiveUserNickname", user(m.get("userId").getAsInt()).get("nickName").getAsString());
                list.add(entity);
            }
            return PayApiHandler.page(list, request.json().get("page").getAsInt());
        }
        if (request.match("PUT", "community/user/sys/msg/read/all") != null) {
            return readAll(systemMessages, server.requireUser(request), "isRead");
        }
        if (request.match("PUT", "community/user/msg/read/all") != null) {
            return readAll(userMessages, server.requireUser(request), "readStatus");
        }
        if ((v = request.match("PUT", "community/user/sys/msg/read/{msgId}")) != null) {
            return read(systemMessages, server.requireUser(request), "id", Integer.parseInt(v[0]), "isRead");
        }
        if ((v = request.match("PUT", "community/user/msg/read/{msgId}")) != null) {
            return read(userMessages, server.requireUser(request), "msgId", Integer.parseInt(v[0]), "readStatus");
        }
        if (request.match("POST", "notice/page") != null) {
            int community = Integer.parseInt(request.header("Community-Id"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                if (notices.get(i).get("communityId").getAsInt() == community) {
                    list.add(notices.get(i));
                }
            }
            return PayApiHandler.page(list, request.json().get("page").getAsInt());
        }
        if ((v = request.match("GET", "notice/detail/{id}")) != null) {
            JsonObject notice = notice(Integer.parseInt(v[0]));
            if (notice == null) {
                throw new BackendServer.ApiError(400, "公告不存在");
            }
            notice.addProperty("viewNum", notice.get("viewNum").getAsInt() + 1);
            JsonObject detail = notice.deepCopy();
            detail.addProperty("commentNum", replies(notice.get("id").getAsInt(), 0).size());
            return detail;
        }
        if (request.match("POST", "notice/comment/page") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : replies(body.get("id").getAsInt(), 0)) {
                if (c.get("top").getAsBoolean()) {
                    list.add(0, entity(c, user));
                } else {
                    list.add(entity(c, user));
                }
            }
            return PayApiHandler.page(list, body.get("page").getAsInt());
        }
        if (request.match("POST", "notice/comment/publish") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject notice = notice(body.get("noticeId").getAsInt());
            if (notice == null) {
                throw new BackendServer.ApiError(400, "公告不存在");
            }
            return entity(add(notice, user, body.get("content").getAsString(), 0, 0), user);
        }
        if (request.match("POST", "notice/comment/reply") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject replied = comment(body.get("replyCommentId").getAsInt());
            int base = replied.get("baseCommentId").getAsInt() == 0 ? replied.get("commentId").getAsInt() : replied.get("baseCommentId").getAsInt();
            JsonObject reply = add(notice(replied.get("noticeId").getAsInt()), user, body.get("content").getAsString(), base, replied.get("commentId").getAsInt());
            notify(replied, user, 4, reply);
            return entity(reply, user);
        }
        if ((v = request.match("PUT", "notice/comment/praise/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject comment = comment(Integer.parseInt(v[0]));
            JsonArray praises = comment.getAsJsonArray("praises");
            for (int i = 0; i < praises.size(); i++) {
                if (praises.get(i).getAsInt() == user) {
                    praises.remove(i);
                    return null;
                }
            }
            praises.add(user);
            notify(comment, user, 3, null);
            return null;
        }
        if ((v = request.match("DELETE", "notice/comment/del/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject comment = comment(Integer.parseInt(v[0]));
            if (comment.get("userId").getAsInt() != user) {
                throw new BackendServer.ApiError(400, "只能删除自己的评论");
            }
            comment.addProperty("deleted", true);
            return null;
        }
        if ((v = request.match("GET", "notice/comment/detail/{id}")) != null) {
            int user = server.requireUser(request);
            JsonObject comment = comment(Integer.parseInt(v[0]));
            Map<String, Object> detail = entity(comment, user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject reply : replies(comment.get("noticeId").getAsInt(), comment.get("commentId").getAsInt())) {
                list.add(entity(reply, user));
            }
            List<Map<String, Object>> praiseList = new ArrayList<>();
            for (JsonElement id : comment.getAsJsonArray("praises")) {
                Map<String, Object> praise = new HashMap<>();
                praise.put("userId", id.getAsInt());
                praise.put("avatar", user(id.getAsInt()).get("avatar").getAsString());
                praiseList.add(praise);
            }
            detail.put("list", list);
            detail.put("praiseList", praiseList);
            return detail;
        }
        return UNHANDLED;
    }

    /** The user's messages, newest first; with a flag name, only those whose flag has the given value. */
    private static List<JsonObject> mine(List<JsonObject> messages, int user, String flag, boolean value) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i);
            if (m.get("userId").getAsInt() == user && (flag == null || m.get(flag).getAsBoolean() == value)) {
                list.add(m);
            }
        }
        return list;
    }

    private static Object readAll(List<JsonObject> messages, int user, String flag) {
        for (JsonObject m : mine(messages, user, flag, false)) {
            m.addProperty(flag, true);
        }
        return null;
    }

    private static Object read(List<JsonObject> messages, int user, String idName, int id, String flag) {
        for (JsonObject m : mine(messages, user, null, false)) {
            if (m.get(idName).getAsInt() == id) {
                m.addProperty(flag, true);
                return null;
            }
        }
        throw new BackendServer.ApiError(400, "消息不存在");
    }

    private JsonObject notice(int id) {
        for (JsonObject n : notices) {
            if (n.get("id").getAsInt() == id) {
                return n;
            }
        }
        return null;
    }

    private JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (c.get("commentId").getAsInt() == id) {
                return c;
            }
        }
        throw new BackendServer.ApiError(400, "评论不存在");
    }

    /** The notice's comments that are not deleted, newest first: top-level ones (base 0) or the replies under base. */
    private List<JsonObject> replies(int noticeId, int base) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("noticeId").getAsInt() == noticeId && c.get("baseCommentId").getAsInt() == base && !c.get("deleted").getAsBoolean()) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject add(JsonObject notice, int user, String content, int base, int replied) {
        if (!notice.get("allowComment").getAsBoolean()) {
            throw new BackendServer.ApiError(400, "评论功能已关闭");
        }
        if (content.trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentId", comments.isEmpty() ? 1 : comments.get(comments.size() - 1).get("commentId").getAsInt() + 1);
        c.addProperty("noticeId", notice.get("id").getAsInt());
        c.addProperty("userId", user);
        c.addProperty("content", content);
        c.addProperty("ctDateStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        c.addProperty("baseCommentId", base);
        c.addProperty("replyCommentId", replied);
        c.addProperty("top", false);
        c.addProperty("deleted", false);
        c.add("praises", new JsonArray());
        comments.add(c);
        return c;
    }

    /** An interaction message to the comment's author: type 4 a reply, 3 a like. */
    private void notify(JsonObject comment, int sender, int type, JsonObject reply) {
        if (comment.get("userId").getAsInt() == sender) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("msgId", userMessages.isEmpty() ? 1 : userMessages.get(userMessages.size() - 1).get("msgId").getAsInt() + 1);
        m.addProperty("userId", comment.get("userId").getAsInt());
        m.addProperty("readStatus", false);
        m.addProperty("businessType", 2);
        m.addProperty("jumpType", 2);
        m.addProperty("businessId", comment.get("noticeId").getAsInt());
        m.addProperty("baseCommentId", comment.get("baseCommentId").getAsInt() == 0 ? comment.get("commentId").getAsInt() : comment.get("baseCommentId").getAsInt());
        m.addProperty("commentId", reply == null ? comment.get("commentId").getAsInt() : reply.get("commentId").getAsInt());
        m.addProperty("type", type);
        m.addProperty("sendUserId", sender);
        m.addProperty("sendContent", reply == null ? "" : reply.get("content").getAsString());
        m.addProperty("orgContent", comment.get("content").getAsString());
        m.addProperty("ctDateStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        userMessages.add(m);
    }

    private JsonObject user(int id) {
        for (JsonObject u : server.login.users.values()) {
            if (u.get("id").getAsInt() == id) {
                return u;
            }
        }
        throw new BackendServer.ApiError(400, "用户不存在");
    }

    /** A comment as SystemMessageDetailsEntity, seen by the given user. */
    private Map<String, Object> entity(JsonObject c, int viewer) {
        Map<String, Object> m = new HashMap<>();
        int author = c.get("userId").getAsInt();
        m.put("commentId", c.get("commentId").getAsInt());
        m.put("userId", author);
        m.put("nickname", user(author).get("nickName").getAsString());
        m.put("avatar", user(author).get("avatar").getAsString());
        m.put("commentContent", c.get("content").getAsString());
        m.put("ctDateStr", c.get("ctDateStr").getAsString());
        m.put("top", c.get("top").getAsBoolean());
        int replied = c.get("replyCommentId").getAsInt();
        if (replied != 0 && replied != c.get("baseCommentId").getAsInt()) {
            JsonObject reference = comment(replied);
            m.put("referenceComment", true);
            m.put("referenceUserNickname", user(reference.get("userId").getAsInt()).get("nickName").getAsString());
            m.put("referenceContent", reference.get("content").getAsString());
            m.put("referenceDeleted", reference.get("deleted").getAsBoolean());
        }
        JsonArray praises = c.getAsJsonArray("praises");
        boolean mine = false;
        for (JsonElement id : praises) {
            mine |= id.getAsInt() == viewer;
        }
        m.put("myPraise", mine);
        m.put("praiseNum", praises.size());
        m.put("replyNum", c.get("baseCommentId").getAsInt() == 0 ? replies(c.get("noticeId").getAsInt(), c.get("commentId").getAsInt()).size() : 0);
        m.put("myComment", author == viewer);
        m.put("manager", false);
        m.put("deleted", c.get("deleted").getAsBoolean());
        JsonObject notice = notice(c.get("noticeId").getAsInt());
        m.put("noticeId", notice == null ? -c.get("noticeId").getAsInt() : notice.get("id").getAsInt());
        m.put("allowComment", notice != null && notice.get("allowComment").getAsBoolean());
        m.put("summary", notice == null ? "" : notice.get("title").getAsString());
        return m;
    }
}
