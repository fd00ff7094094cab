/*
 * Part of the API server stand-in: download links, comments and replies.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Downloads {

    static void register(ApiServer api) {
        Store store = api.store;

        // The channel's download link of a game (plain JSON, a read as int). A game's package is
        // its gameDownUrl unless download_packs says otherwise: "packing" (not ready yet), "none"
        // (nothing to hand out: an empty answer) or another url.
        api.route("silence/return_json_game.html", request -> {
            JsonObject game = store.find("games", "id", request.get("game"));
            if (game == null) {
                return fail("-1", "游戏不存在或已下架");
            }
            JsonObject pack = store.object("download_packs").getAsJsonObject(request.get("game"));
            String state = pack == null ? "ready" : pack.get("state").getAsString();
            if (state.equals("none")) {
                return "";
            }
            if (state.equals("packing")) {
                return fail("0", "游戏正在分包中，请稍后再试");
            }
            String url = pack != null && pack.has("url") ? pack.get("url").getAsString()
                    : game.get("gameDownUrl").getAsString();
            return ApiServer.ok(url.startsWith("apk/") ? api.url(url) : url, game.get("id").getAsString());
        });

        // A game's comments, newest first, page by page (encrypted request, plain answer).
        api.route("August/get", request -> new ApiServer.Plain(
                page(api, store, comments(store, request.get("gid"), "0"), request)));

        // The replies to one comment, oldest first (encrypted request, plain answer).
        api.route("Comments/listscomments", request -> {
            if (TopicsAnswers.QA.equals(request.get("type1"))) {
                return TopicsAnswers.list(api, store, request);
            }
            List<JsonObject> replies = comments(store, request.get("gid"), request.get("comments_id"));
            Collections.reverse(replies);
            return new ApiServer.Plain(page(api, store, replies, request));
        });

        // Like a comment or reply: once per user.
        api.route("Comments/good", request -> {
            String uid = request.get("uid");
            JsonObject comment = store.find("game_comments", "id", request.get("comments_id"));
            if (uid.isEmpty()) {
                return ApiServer.fail("请先登录", "");
            }
            if (comment == null) {
                return ApiServer.fail("评论不存在", "");
            }
            JsonArray likedBy = comment.getAsJsonArray("liked_by");
            for (JsonElement liker : likedBy) {
                if (liker.getAsString().equals(uid)) {
                    return ApiServer.fail("您已经点过赞了", comment.get("good").getAsString());
                }
            }
            likedBy.add(uid);
            comment.addProperty("good", String.valueOf(comment.get("good").getAsInt() + 1));
            return ApiServer.ok("点赞成功", comment.get("good").getAsString());
        });

        // A reply to a comment (encrypted; b is toasted).
        api.route("Comments/commit", request -> {
            if (TopicsAnswers.QA.equals(request.get("type1"))) {
                return TopicsAnswers.add(store, request);
            }
            String answer = add(store, request, new ArrayList<String>());
            return answer == null ? ApiServer.ok("回复成功", "") : ApiServer.fail(answer, "");
        });

        // A comment with photos (multipart, files personal_image[]); the photos are kept and served
        // back.
        api.route("august/commit", request -> {
            List<String> pics = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                if (file.getKey().startsWith("personal_image")) {
                    pics.add(store.upload("comment-", file.getValue()));
                }
            }
            String answer = add(store, request, pics);
            return answer == null ? ApiServer.ok("评论成功", "") : ApiServer.fail(answer, "");
        });
    }

    private static Map<String, Object> fail(String code, String message) {
        Map<String, Object> answer = ApiServer.fail(message, "");
        answer.put("a", code);
        return answer;
    }

    /** Stores a comment (pid "0") or a reply from the request; null when done, else why not. */
    private static String add(Store store, ApiServer.Request request, List<String> pics) {
        String pid = request.get("pid").isEmpty() ? "0" : request.get("pid");
        JsonObject user = store.find("users", "id", request.get("uid"));
        if (user == null) {
            return "请先登录";
        }
        if (store.find("games", "id", request.get("gid")) == null) {
            return "游戏不存在";
        }
        if (request.get("content").trim().isEmpty()) {
            return "评论内容不能为空";
        }
        JsonObject parent = null;
        if (!pid.equals("0")) {
            parent = store.find("game_comments", "id", pid);
            if (parent == null) {
                return "评论不存在";
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty("gid", request.get("gid"));
        comment.addProperty("pid", pid);
        comment.addProperty("uid", user.get("id").getAsString());
        comment.addProperty("full_name", user.get("nicename").getAsString());
        comment.addProperty("avatar", user.get("avatar").getAsString());
        comment.addProperty("content", request.get("content").trim());
        comment.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        comment.addProperty("good", "0");
        comment.add("liked_by", new JsonArray());
        JsonArray pic = new JsonArray();
        for (String url : pics) {
            pic.add(url);
        }
        comment.add("pic", pic);
        store.list("game_comments").add(comment);
        return null;
    }

    /** The comments of the game under the parent ("0": top-level), newest first. */
    static List<JsonObject> comments(Store store, String gid, String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.list("game_comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("gid").getAsString().equals(gid) && comment.get("pid").getAsString().equals(pid)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** One page of the list (pagecode, 1-based) as CommentsResult. */
    private static Map<String, Object> page(ApiServer api, Store store, List<JsonObject> list, ApiServer.Request request) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject comment : list) {
            shown.add(show(api, store, comment, request.get("uid")));
        }
        Map<String, Object> c = Store.page(shown, request.getInt("pagecode", 1));
        c.put("isgame", "1");
        return ApiServer.ok("", c);
    }

    /** A stored comment as the app reads it, for the user asking. */
    static JsonObject show(ApiServer api, Store store, JsonObject comment, String uid) {
        List<JsonObject> replies = comments(store, comment.get("gid").getAsString(), comment.get("id").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.get("id").getAsString());
        item.addProperty("avatar", api.url(comment.get("avatar").getAsString()));
        item.addProperty("full_name", comment.get("full_name").getAsString());
        item.addProperty("content", comment.get("content").getAsString());
        item.addProperty("createtime", comment.get("createtime").getAsString());
        item.addProperty("good", comment.get("good").getAsString());
        boolean liked = false;
        for (JsonElement liker : comment.getAsJsonArray("liked_by")) {
            liked |= liker.getAsString().equals(uid);
        }
        item.addProperty("isgood", liked ? "1" : "0");
        item.addProperty("number_reply", String.valueOf(replies.size()));
        JsonArray pic = new JsonArray();
        for (JsonElement url : comment.getAsJsonArray("pic")) {
            JsonObject one = new JsonObject();
            one.addProperty("url", api.url(url.getAsString()));
            pic.add(one);
        }
        item.add("pic", pic);
        item.addProperty("coin", "0");
        item.addProperty("supermemberlevel", "-1");
        if (!replies.isEmpty()) {
            JsonArray shown = new JsonArray();
            for (int i = replies.size() - 1; i >= 0 && shown.size() < 2; i--) {
                JsonObject reply = new JsonObject();
                reply.addProperty("full_name", replies.get(i).get("full_name").getAsString());
                reply.addProperty("content", replies.get(i).get("content").getAsString());
                shown.add(reply);
            }
            item.add("listscomments", shown);
        }
        return item;
    }
}
