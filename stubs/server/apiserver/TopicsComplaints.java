/*
 * Part of the API server stand-in (topics area): complaints — problem types, the game / server /
 * role pickers, the SMS code, photo uploads, sending a complaint and the list of one's complaints.
 * The sub-account picker's path (transaction/xiaohaolists) belongs to the deals area.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TopicsComplaints {

    static void register(ApiServer api) {
        Store store = api.store;

        // The problem types, none selected.
        api.route("august/questioninfo", request -> {
            List<Object> types = new ArrayList<>();
            for (JsonElement element : store.list("complain_types")) {
                JsonObject type = element.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", type.get("id").getAsString());
                row.put("name", type.get("name").getAsString());
                row.put("selected", "0");
                types.add(row);
            }
            return ApiServer.ok("", types);
        });

        // The games the user has roles in.
        api.route("Polymeric/getgame", request -> {
            List<Object> games = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject role : roles(store, request.get("uid"), null)) {
                String gid = role.get("gid").getAsString();
                JsonObject game = store.find("games", "id", gid);
                if (!seen.contains(gid) && game != null) {
                    seen.add(gid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("gameid", gid);
                    row.put("gamename", game.get("gamename").getAsString());
                    games.add(row);
                }
            }
            return ApiServer.ok("", games);
        });

        // The servers the user plays one game on, with the sub-account of each.
        api.route("Polymeric/getserver2", request -> {
            List<Object> servers = new ArrayList<>();
            for (JsonObject role : roles(store, request.get("uid"), request.get("gid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("zoneid", role.get("zoneid").getAsString());
                row.put("zonename", role.get("zonename").getAsString());
                row.put("xh", role.get("xh").getAsString());
                servers.add(row);
            }
            return ApiServer.ok("", servers);
        });

        // The roles of that sub-account on that server.
        api.route("Polymeric/getrole", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject role : roles(store, request.get("uid"), request.get("gid"))) {
                if (role.get("xh").getAsString().equals(request.get("xh"))
                        && role.get("zoneid").getAsString().equals(request.get("zoneid"))) {
                    for (JsonElement element : role.getAsJsonArray("roles")) {
                        rows.add(element);
                    }
                }
            }
            return ApiServer.ok("", rows);
        });

        // An SMS code for the user (val = uid), kept until the complaint is sent.
        api.route("August/yzm", request -> {
            if (store.find("users", "id", request.get("val")) == null) {
                return ApiServer.fail("请先登录", null);
            }
            store.object("complain_codes").addProperty(request.get("val"), Account.code());
            return ApiServer.ok("验证码已发送", null);
        });

        // A photo of a complaint: kept and served back at the URL answered.
        api.route("august/questionUpload", request -> {
            byte[] image = request.files.get("personal_image");
            if (image == null || image.length == 0) {
                return ApiServer.fail("请选择图片", "");
            }
            return ApiServer.ok("上传成功", api.url(store.upload("complain", image)));
        });

        // A complaint: the code must be the one sent to this user.
        api.route("august/questionFeedback2", request -> {
            JsonObject user = store.find("users", "username", request.get("username"));
            if (user == null) {
                return ApiServer.fail("请先登录", null);
            }
            JsonElement code = store.object("complain_codes").get(user.get("id").getAsString());
            if (code == null || !code.getAsString().equals(request.get("yzm"))) {
                return ApiServer.fail("验证码错误", null);
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", store.newId());
            for (String key : new String[]{"username", "description", "contact", "qq", "gid", "xh", "server", "role", "more"}) {
                complaint.addProperty(key, request.get(key));
            }
            complaint.add("imagelists", array(request, "imagelists"));
            complaint.add("questionlists", array(request, "questionlists"));
            complaint.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            complaint.addProperty("reply", "");
            store.list("complaints").add(complaint);
            store.object("complain_codes").remove(user.get("id").getAsString());
            return ApiServer.ok("提交成功，我们会尽快处理", null);
        });

        // The user's complaints, newest first, a page at a time.
        api.route("august/question", request -> {
            List<Object> rows = new ArrayList<>();
            JsonArray complaints = store.list("complaints");
            for (int i = complaints.size() - 1; i >= 0; i--) {
                JsonObject complaint = complaints.get(i).getAsJsonObject();
                if (complaint.get("username").getAsString().equals(request.get("username"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"description", "time", "reply"}) {
                        row.put(key, complaint.get(key).getAsString());
                    }
                    rows.add(row);
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });
    }

    /** The seeded roles of a user, of one game when gid is given. */
    private static List<JsonObject> roles(Store store, String uid, String gid) {
        List<JsonObject> roles = new ArrayList<>();
        for (JsonElement element : store.list("complain_roles")) {
            JsonObject role = element.getAsJsonObject();
            if (role.get("uid").getAsString().equals(uid) && (gid == null || role.get("gid").getAsString().equals(gid))) {
                roles.add(role);
            }
        }
        return roles;
    }

    /** A list sent as a JSON array, or an empty one (text such as "[...]" is no array). */
    private static JsonArray array(ApiServer.Request request, String key) {
        JsonElement element = request.json == null ? null : request.json.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
