// Backend stand-in: the endpoints of neighbor's NeighborApi — the neighbours' feed per community, topics, posts with
// pictures, comments and replies (a reply names the comment it answers; its thread is the root comment's), likes per
// user, deletes by the author. Seeded from data.json "neighborTopics", "neighborPosts" and "neighborComments".
package top.torrovio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighborApiHandler implements BackendServer.Handler {

    private final BackendServer server;
    /** posts, newest last: {postId, communityId, userId, topicId, content, images, ctDate, top, praises, deleted} */
    public final List<JsonObject> posts = new ArrayList<>();
    /** comments, newest last: {commentId, postId, userId, replyCommentId (0 = on the post), content, ctDate, praises, deleted} */
    public final List<JsonObject> comments = new ArrayList<>();

    NeighborApiHandler(BackendServer server) {
        this.server = server;
        for (JsonElement post : server.data.getAsJsonArray("neighborPosts")) {
            posts.add(post.getAsJsonObject().deepCopy());
        }
        for (JsonElement comment : server.data.getAsJsonArray("neighborComments")) {
            comments.add(comment.getAsJsonObject().deepCopy());
        }
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if (request.match("POST", "bbs/post/list") != null) {
            Integer user = server.tokens.get(request.token());
            JsonObject body = request.json();
            int communityId = body.get("communityId").getAsInt();
            int topicId = body.has("topicId") ? body.get("topicId").getAsInt() : 0;
            List<Map<String, Object>> feed = new ArrayList<>();
            for (JsonObject post : newestFirst(posts)) {
                if (!deleted(post) && post.get("communityId").getAsInt() == communityId
                        && (topicId <= 0 || post.get("topicId").getAsInt() == topicId)) {
                    feed.add(post(post, user));
                }
            }
            // 置顶的在前
            feed.sort((a, b) -> Boolean.compare((Boolean) b.get("top"), (Boolean) a.get("top")));
            return PayApiHandler.page(feed, body.get("page").getAsInt());
        }
        if (request.match("POST", "bbs/post/list/my") != null) {
            int user = server.requireUser(request);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (JsonObject post : newestFirst(posts)) {
                if (!deleted(post) && post.get("userId").getAsInt() == user) {
                    mine.add(post(post, user));
                }
            }
            return PayApiHandler.page(mine, request.json().get("page").getAsInt());
        }
        if ((v = request.match("GET", "bbs/post/detail/{postId}")) != null) {
            JsonObject post = post(Integer.parseInt(v[0]));
            if (deleted(post)) {
                throw new BackendServer.ApiError(400, "帖子已删除");
            }
            return post(post, server.tokens.get(request.token()));
        }
        if (request.match("POST", "bbs/post/publish") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject post = new JsonObject();
            post.addProperty("postId", posts.isEmpty() ? 1 : posts.get(posts.size() - 1).get("postId").getAsInt() + 1);
            post.addProperty("communityId", body.get("communityId").getAsInt());
            post.addProperty("userId", user);
            post.addProperty("topicId", body.get("topicId").getAsInt());
            post.addProperty("content", body.get("content").getAsString());
            JsonArray images = new JsonArray();
            if (body.has("imageList")) {
                List<JsonObject> ordered = new ArrayList<>();
                body.getAsJsonArray("imageList").forEach(image -> ordered.add(image.getAsJsonObject()));
                ordered.sort((a, b) -> a.get("showOrder").getAsInt() - b.get("showOrder").getAsInt());
                ordered.forEach(image -> images.add(image.get("path").getAsString()));
            }
            post.add("images", images);
            post.addProperty("ctDate", now());
            post.addProperty("top", false);
            post.add("praises", new JsonArray());
            posts.add(post);
            return post(post, user);
        }
        if ((v = request.match("PUT", "bbs/post/praise/{postId}")) != null) {
            toggle(post(Integer.parseInt(v[0])), server.requireUser(request));
            return null;
        }
        if ((v = request.match("DELETE", "bbs/post/del/{postId}")) != null) {
            int user = server.requireUser(request);
            JsonObject post = post(Integer.parseInt(v[0]));
            if (post.get("userId").getAsInt() != user) {
                throw new BackendServer.ApiError(400, "只能删除自己的帖子");
            }
            post.addProperty("deleted", true);
            return null;
        }
        if ((v = request.match("GET", "bbs/topic/list/{communityId}")) != null) {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("neighborTopics")) {
                JsonObject topic = e.getAsJsonObject();
                if (topic.get("communityId").getAsInt() == Integer.parseInt(v[0])) {
                    Map<String, Object> t = new HashMap<>();
                    t.put("topicId", topic.get("topicId").getAsInt());
                    t.put("title", topic.get("title").getAsString());
                    topics.add(t);
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("list", topics);
            return result;
        }
        if (request.match("POST", "bbs/post/comment/page") != null) {
            Integer user = server.tokens.get(request.token());
            JsonObject body = request.json();
            int postId = body.get("postId").getAsInt();
            List<Map<String, Object>> page = new ArrayList<>();
            for (JsonObject comment : newestFirst(comments)) {
                if (!deleted(comment) && comment.get("postId").getAsInt() == postId && comment.get("replyCommentId").getAsInt() == 0) {
                    page.add(comment(comment, user, 2));
                }
            }
            return PayApiHandler.page(page, body.get("page").getAsInt());
        }
        if (request.match("POST", "bbs/post/reply") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject post = post(body.get("postId").getAsInt());
            if (deleted(post)) {
                throw new BackendServer.ApiError(400, "帖子已删除");
            }
            return comment(addComment(user, post.get("postId").getAsInt(), 0, body.get("content").getAsString()), user, 0);
        }
        if (request.match("POST", "bbs/post/comment/reply") != null) {
            int user = server.requireUser(request);
            JsonObject body = request.json();
            JsonObject target = comment(body.get("replyCommentId").getAsInt());
            if (deleted(target)) {
                throw new BackendServer.ApiError(400, "评论已删除");
            }
            return comment(addComment(user, target.get("postId").getAsInt(), target.get("commentId").getAsInt(), body.get("content").getAsString()), user, 0);
        }
        if ((v = request.match("GET", "bbs/post/comment/detail/{commentId}")) != null) {
            return comment(comment(Integer.parseInt(v[0])), server.tokens.get(request.token()), Integer.MAX_VALUE);
        }
        if ((v = request.match("PUT", "bbs/post/comment/praise/{commentId}")) != null) {
            toggle(comment(Integer.parseInt(v[0])), server.requireUser(request));
            return null;
        }
        if ((v = request.match("DELETE", "bbs/post/comment/del/{commentId}")) != null) {
            int user = server.requireUser(request);
            JsonObject comment = comment(Integer.parseInt(v[0]));
            if (comment.get("userId").getAsInt() != user) {
                throw new BackendServer.ApiError(400, "只能删除自己的评论");
            }
            comment.addProperty("deleted", true);
            return null;
        }
        return UNHANDLED;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static boolean deleted(JsonObject o) {
        return o.has("deleted") && o.get("deleted").getAsBoolean();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** Adds or removes the user's like. */
    private static void toggle(JsonObject o, int user) {
        JsonArray praises = o.getAsJsonArray("praises");
        if (!praises.remove(new JsonPrimitive(user))) {
            praises.add(user);
        }
    }

    private JsonObject post(int postId) {
        for (JsonObject post : posts) {
            if (post.get("postId").getAsInt() == postId) {
                return post;
            }
        }
        throw new BackendServer.ApiError(400, "帖子不存在");
    }

    private JsonObject comment(int commentId) {
        for (JsonObject comment : comments) {
            if (comment.get("commentId").getAsInt() == commentId) {
                return comment;
            }
        }
        throw new BackendServer.ApiError(400, "评论不存在");
    }

    private JsonObject addComment(int user, int postId, int replyCommentId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", comments.isEmpty() ? 1 : comments.get(comments.size() - 1).get("commentId").getAsInt() + 1);
        comment.addProperty("postId", postId);
        comment.addProperty("userId", user);
        comment.addProperty("replyCommentId", replyCommentId);
        comment.addProperty("content", content);
        comment.addProperty("ctDate", now());
        comment.add("praises", new JsonArray());
        comments.add(comment);
        return comment;
    }

    /** The comment on the post that starts the comment's thread. */
    private JsonObject root(JsonObject comment) {
        while (comment.get("replyCommentId").getAsInt() != 0) {
            comment = comment(comment.get("replyCommentId").getAsInt());
        }
        return comment;
    }

    private List<JsonObject> thread(JsonObject root) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject c : newestFirst(comments)) {
            if (!deleted(c) && c != root && c.get("replyCommentId").getAsInt() != 0 && root(c) == root) {
                replies.add(c);
            }
        }
        return replies;
    }

    private void author(Map<String, Object> m, int userId) {
        JsonObject author = server.login.userById(userId);
        m.put("nickname", author.get("nickName").getAsString());
        m.put("avatar", author.has("avatar") ? author.get("avatar").getAsString() : "");
    }

    /** A WeChatMomentEntity as the user sees it: pictures, first comments, likes, whether it is the user's own. */
    private Map<String, Object> post(JsonObject post, Integer user) {
        Map<String, Object> m = new HashMap<>();
        int postId = post.get("postId").getAsInt();
        m.put("postId", postId);
        m.put("top", post.get("top").getAsBoolean());
        author(m, post.get("userId").getAsInt());
        m.put("communityName", server.community.communityName(post.get("communityId").getAsInt()));
        m.put("ctDateStr", post.get("ctDate").getAsString());
        for (JsonElement e : server.data.getAsJsonArray("neighborTopics")) {
            if (e.getAsJsonObject().get("topicId").getAsInt() == post.get("topicId").getAsInt()) {
                m.put("topicTitle", e.getAsJsonObject().get("title").getAsString());
            }
        }
        m.put("content", post.get("content").getAsString());
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement image : post.getAsJsonArray("images")) {
            Map<String, Object> i = new HashMap<>();
            String path = image.getAsString();
            i.put("path", path.startsWith("http") ? path : server.fileUrl(path));
            images.add(i);
        }
        m.put("imageList", images);
        JsonArray praises = post.getAsJsonArray("praises");
        m.put("myPraise", user != null && praises.contains(new JsonPrimitive(user)));
        m.put("praiseNum", praises.size());
        List<Map<String, Object>> preview = new ArrayList<>();
        int count = 0;
        for (JsonObject c : comments) {
            if (!deleted(c) && c.get("postId").getAsInt() == postId) {
                count++;
                if (c.get("replyCommentId").getAsInt() == 0 && preview.size() < 3) {
                    Map<String, Object> p = new HashMap<>();
                    author(p, c.get("userId").getAsInt());
                    p.put("commentContent", c.get("content").getAsString());
                    preview.add(p);
                }
            }
        }
        m.put("list", preview);
        m.put("commentNum", count);
        m.put("myPost", user != null && post.get("userId").getAsInt() == user ? 1 : 0);
        m.put("manager", false);
        m.put("allowComment", !post.has("allowComment") || post.get("allowComment").getAsBoolean());
        return m;
    }

    /** A CommentEntityWrapper with up to {@code replies} replies of its thread. */
    private Map<String, Object> comment(JsonObject comment, Integer user, int replies) {
        Map<String, Object> m = new HashMap<>();
        int commentId = comment.get("commentId").getAsInt();
        m.put("commentId", commentId);
        JsonObject post = post(comment.get("postId").getAsInt());
        m.put("postId", deleted(post) ? -post.get("postId").getAsInt() : post.get("postId").getAsInt());
        m.put("content", post.get("content").getAsString());
        author(m, comment.get("userId").getAsInt());
        m.put("commentContent", comment.get("content").getAsString());
        m.put("ctDateStr", comment.get("ctDate").getAsString());
        JsonArray praises = comment.getAsJsonArray("praises");
        m.put("myPraise", user != null && praises.contains(new JsonPrimitive(user)));
        m.put("praiseNum", praises.size());
        m.put("myComment", user != null && comment.get("userId").getAsInt() == user ? 1 : 0);
        m.put("manager", false);
        m.put("deleted", deleted(comment));
        m.put("allowComment", !post.has("allowComment") || post.get("allowComment").getAsBoolean());
        int replyTo = comment.get("replyCommentId").getAsInt();
        JsonObject root = root(comment);
        if (replyTo != 0 && replyTo != root.get("commentId").getAsInt()) {
            JsonObject target = comment(replyTo);
            m.put("referenceComment", true);
            m.put("referenceUserNickname", server.login.userById(target.get("userId").getAsInt()).get("nickName").getAsString());
            m.put("referenceContent", target.get("content").getAsString());
            m.put("referenceDeleted", deleted(target));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int replyNum = 0;
        if (replyTo == 0) {
            for (JsonObject reply : thread(comment)) {
                replyNum++;
                if (list.size() < replies) {
                    list.add(comment(reply, user, 0));
                }
            }
        }
        m.put("replyNum", replyNum);
        m.put("list", list);
        return m;
    }
}
