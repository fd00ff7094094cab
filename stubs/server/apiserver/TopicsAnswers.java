/*
 * Part of the API server stand-in: a game's questions and answers, which go through the comment
 * paths with type1 "5".
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class TopicsAnswers {

    static final String QA = "5";

    /**
     * The questions of a game (comments_id "0") or the answers to one question, newest first; isgame
     * says whether the asking user has played the game (only players may answer).
     */
    static Object list(ApiServer api, Store store, ApiServer.Request request) {
        String gid = request.get("gid");
        String parent = request.get("comments_id").isEmpty() ? "0" : request.get("comments_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.list("qa_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (post.get("gid").getAsString().equals(gid) && post.get("pid").getAsString().equals(parent)) {
                rows.add(0, row(api, store, post));
            }
        }
        Map<String, Object> c = Store.page(rows, request.getInt("pagecode", 1));
        JsonArray players = store.object("qa_players").getAsJsonArray(gid);
        c.put("isgame", players != null && players.contains(new JsonPrimitive(request.get("uid"))) ? "1" : "0");
        return new ApiServer.Plain(ApiServer.ok("", c));
    }

    /** A new question (pid "0") or an answer to one. */
    static Object add(Store store, ApiServer.Request request) {
        JsonObject user = store.find("users", "id", request.get("uid"));
        String content = request.get("content").trim();
        if (user == null || content.isEmpty()) {
            return ApiServer.fail(user == null ? "请先登录" : "内容不能为空", null);
        }
        String pid = request.get("pid").isEmpty() ? "0" : request.get("pid");
        JsonObject post = new JsonObject();
        post.addProperty("id", store.newId());
        post.addProperty("gid", request.get("gid"));
        post.addProperty("pid", pid);
        post.addProperty("full_name", user.get("nicename").getAsString());
        post.addProperty("avatar", user.get("avatar").getAsString());
        post.addProperty("content", content);
        post.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.list("qa_posts").add(post);
        return ApiServer.ok("0".equals(pid) ? "提问成功" : "回答成功", null);
    }

    private static JsonObject row(ApiServer api, Store store, JsonObject post) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "full_name", "content", "createtime"}) {
            row.addProperty(key, post.get(key).getAsString());
        }
        row.addProperty("avatar", api.url(post.get("avatar").getAsString()));
        row.addProperty("good", "0");
        row.addProperty("isgood", "0");
        row.add("pic", new JsonArray());
        row.addProperty("coin", "0");
        row.addProperty("supermemberlevel", "-1");
        JsonArray answers = new JsonArray();
        for (JsonElement element : store.list("qa_posts")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("pid").getAsString().equals(post.get("id").getAsString())) {
                JsonObject shown = new JsonObject();
                shown.addProperty("full_name", answer.get("full_name").getAsString());
                shown.addProperty("content", answer.get("content").getAsString());
                answers.add(shown);
            }
        }
        row.addProperty("number_reply", String.valueOf(answers.size()));
        row.add("listscomments", answers);
        return row;
    }
}
