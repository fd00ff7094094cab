/*
 * Part of the API server stand-in (topics area): the video feed, likes and the watched videos.
 * Danmaku sending (Comments/commit) and the comment panel (August/get) belong to the downloads area.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TopicsVideo {

    static void register(ApiServer api) {
        Store store = api.store;

        // The feed, a page at a time; is_good says whether the asking user liked each video.
        api.route("video/index", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("videos")) {
                rows.add(row(api, store, element.getAsJsonObject(), request.get("uid")));
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("page", 1)));
        });

        // The videos the user watched, latest first, with the time watched.
        api.route("video/my_foot", request -> {
            List<Object> rows = new ArrayList<>();
            JsonArray feet = store.list("video_feet");
            for (int i = feet.size() - 1; i >= 0; i--) {
                JsonObject foot = feet.get(i).getAsJsonObject();
                JsonObject video = store.find("videos", "id", foot.get("video_id").getAsString());
                if (foot.get("uid").getAsString().equals(request.get("uid")) && video != null) {
                    Map<String, Object> row = row(api, store, video, request.get("uid"));
                    row.put("time", foot.get("time").getAsString());
                    rows.add(row);
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("page", 1)));
        });

        // Like a video, once per user.
        api.route("video/good", request -> {
            JsonObject video = store.find("videos", "id", request.get("resource_id"));
            if (store.find("users", "id", request.get("uid")) == null) {
                return ApiServer.fail("请先登录", null);
            }
            if (video == null) {
                return ApiServer.fail("视频不存在", null);
            }
            JsonArray likes = video.getAsJsonArray("likes");
            if (likes.contains(new JsonPrimitive(request.get("uid")))) {
                return ApiServer.fail("你已经点过赞了哦", null);
            }
            likes.add(request.get("uid"));
            return ApiServer.ok("点赞成功", null);
        });
    }

    /** A video with its game's name, icon, type, downloads and perks. */
    private static Map<String, Object> row(ApiServer api, Store store, JsonObject video, String uid) {
        JsonObject game = store.find("games", "id", video.get("gameid").getAsString());
        JsonArray likes = video.getAsJsonArray("likes");
        List<String> comments = new ArrayList<>();
        for (JsonElement comment : video.getAsJsonArray("comments")) {
            comments.add(comment.getAsString());
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", video.get("id").getAsString());
        row.put("gameid", game.get("id").getAsString());
        row.put("gamename", game.get("gamename").getAsString());
        row.put("gameicon", api.url(game.get("pic1").getAsString()));
        row.put("gametype", game.get("gametype").getAsString());
        row.put("downloadnum", game.get("downloadnum").getAsString());
        row.put("fuli", game.get("fuli"));
        row.put("url", api.url(video.get("url").getAsString()));
        row.put("video_pic", api.url(video.get("video_pic").getAsString()));
        row.put("good", String.valueOf(likes.size()));
        row.put("is_good", likes.contains(new JsonPrimitive(uid)) ? "1" : "0");
        row.put("share", video.get("share").getAsString());
        row.put("commentsnum", String.valueOf(comments.size()));
        row.put("comments", comments);
        return row;
    }
}
