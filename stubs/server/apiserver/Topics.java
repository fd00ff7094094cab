/*
 * Part of the API server stand-in: topics, Q&A, video, news, complaints.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Topics {

    static void register(ApiServer api) {
        Store store = api.store;

        // The topic asked for, or the newest one when no id is given.
        api.route("Topic/indexInfo", request -> {
            JsonObject topic = topic(store, request.get("id"));
            if (topic == null) {
                return ApiServer.fail("话题不存在", null);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            for (String key : new String[]{"id", "title", "content"}) {
                c.put(key, topic.get(key).getAsString());
            }
            return ApiServer.ok("", c);
        });

        // Earlier topics, newest first.
        api.route("topic/indexList", request -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            JsonArray topics = store.list("topics");
            for (int i = topics.size() - 1; i >= 0; i--) {
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("id", topics.get(i).getAsJsonObject().get("id").getAsString());
                posts.add(post);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("posts", posts);
            return answer;
        });

        // The comments of a topic (comments_id "0") or the replies to one comment, a page at a time;
        // isgood says whether the asking user liked each.
        api.route("topic/listscomments", request -> {
            JsonObject topic = topic(store, request.get("post_id"));
            List<Object> rows = new ArrayList<>();
            if (topic != null) {
                String parent = request.get("comments_id").isEmpty() ? "0" : request.get("comments_id");
                for (JsonElement element : topic.getAsJsonArray("comments")) {
                    JsonObject comment = element.getAsJsonObject();
                    if (comment.get("pid").getAsString().equals(parent)) {
                        rows.add(row(api, topic, comment, request.get("uid")));
                    }
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // Like a comment, once per user.
        api.route("topic/good", request -> {
            String uid = request.get("uid");
            JsonObject comment = comment(store, request.get("comments_id"));
            if (uid.isEmpty()) {
                return ApiServer.fail("请先登录", null);
            }
            if (comment == null) {
                return ApiServer.fail("评论不存在", null);
            }
            JsonArray likes = comment.getAsJsonArray("likes");
            if (likes.contains(new JsonPrimitive(uid))) {
                return ApiServer.fail("你已经点过赞了哦", null);
            }
            likes.add(uid);
            return ApiServer.ok("点赞成功", null);
        });

        // A new comment on a topic (pid "0") or a reply to one of its comments.
        api.route("Topic/addcooonets", request -> {
            JsonObject user = store.find("users", "id", request.get("user_id"));
            JsonObject topic = topic(store, request.get("post_id"));
            String text = request.get("text").trim();
            if (user == null) {
                return ApiServer.fail("请先登录", null);
            }
            if (topic == null || text.isEmpty()) {
                return ApiServer.fail(topic == null ? "话题不存在" : "评论不能为空", null);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.newId());
            comment.addProperty("user_id", user.get("id").getAsString());
            comment.addProperty("full_name", user.get("nicename").getAsString());
            comment.addProperty("avatar", user.get("avatar").getAsString());
            comment.addProperty("content", text);
            comment.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comment.addProperty("pid", request.get("pid").isEmpty() ? "0" : request.get("pid"));
            comment.add("likes", new JsonArray());
            comment.addProperty("svip", 0);
            topic.getAsJsonArray("comments").add(comment);
            return ApiServer.ok("评论成功", null);
        });

        TopicsComplaints.register(api);
        TopicsVideo.register(api);
        TopicsNews.register(api);
    }

    private static JsonObject topic(Store store, String id) {
        JsonArray topics = store.list("topics");
        if (id.isEmpty()) {
            return topics.size() == 0 ? null : topics.get(topics.size() - 1).getAsJsonObject();
        }
        return store.find("topics", "id", id);
    }

    private static JsonObject comment(Store store, String id) {
        for (JsonElement topic : store.list("topics")) {
            for (JsonElement element : topic.getAsJsonObject().getAsJsonArray("comments")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Map<String, Object> row(ApiServer api, JsonObject topic, JsonObject comment, String uid) {
        JsonArray likes = comment.getAsJsonArray("likes");
        int replies = 0;
        for (JsonElement other : topic.getAsJsonArray("comments")) {
            if (other.getAsJsonObject().get("pid").getAsString().equals(comment.get("id").getAsString())) {
                replies++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.get("id").getAsString());
        row.put("avatar", api.url(comment.get("avatar").getAsString()));
        row.put("full_name", comment.get("full_name").getAsString());
        row.put("content", comment.get("content").getAsString());
        row.put("createtime", comment.get("createtime").getAsString());
        row.put("good", String.valueOf(likes.size()));
        row.put("isgood", likes.contains(new JsonPrimitive(uid)) ? "1" : "0");
        row.put("number_reply", String.valueOf(replies));
        row.put("svip", comment.get("svip").getAsString());
        return row;
    }
}
