/*
 * Part of the API server stand-in: accounts. Register stores a user, login checks the password
 * against the stored users.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Account {

    static void register(ApiServer api) {
        Store store = api.store;

        // Login: c carries the session; on failure c still says whether the account is locked.
        api.route("NewYear/login", request -> {
            JsonObject user = store.find("users", "username", request.get("username"));
            if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
                return ApiServer.fail(user == null ? "用户不存在" : "密码错误", session(api, null, true));
            }
            boolean locked = user.has("locked") && user.get("locked").getAsBoolean();
            if (locked) {
                return ApiServer.fail("账号已被锁定", session(api, user, false));
            }
            return ApiServer.ok("登录成功", session(api, user, true));
        });

        // Account registration with a user name: a new name becomes a user.
        api.route("user/GeneralReg", request -> {
            String name = request.get("user_login");
            if (name.isEmpty() || request.get("password").isEmpty()) {
                return ApiServer.fail("用户名和密码不能为空", null);
            }
            if (store.find("users", "username", name) != null) {
                return ApiServer.fail("用户名已存在", null);
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId());
            user.addProperty("username", name);
            user.addProperty("password", request.get("password"));
            user.addProperty("nicename", name);
            user.addProperty("avatar", "img/avatar.png");
            user.addProperty("inviteUid", request.get("inviteUid"));
            store.list("users").add(user);
            return ApiServer.ok("注册成功", null);
        });
    }

    private static Map<String, Object> session(ApiServer api, JsonObject user, boolean open) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", user == null ? "" : user.get("id").getAsString());
        c.put("username", user == null ? "" : user.get("username").getAsString());
        c.put("nicename", user == null ? "" : user.get("nicename").getAsString());
        c.put("avatar", user == null ? "" : api.url(user.get("avatar").getAsString()));
        c.put("istruelogin", open ? "1" : "0");
        return c;
    }
}
