/*
 * Part of the API server stand-in: accounts. Register stores a user, login checks the password
 * against the stored users; verification codes are issued into the store ("account_codes") and
 * checked once; phone, real name, nickname, password and avatar changes are written to the user.
 * Balances a user has no own field for come from "account_profiles" (seed-account.json).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class Account {

    private static final Random RANDOM = new Random();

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
            addUser(store, name, request.get("password"), request.get("inviteUid"));
            return ApiServer.ok("注册成功", null);
        });

        // A verification code "sent" to a phone (val) or, for unbinding (type 7), to the phone of
        // user uid: six digits kept in the store until used. Type 1 = bind, 2 = reset password,
        // 4 = register.
        api.route("user/yzm", request -> {
            String type = request.get("type");
            String val = request.get("val");
            if ("7".equals(type)) {
                JsonObject user = store.find("users", "id", request.get("uid"));
                if (user == null || field(store, user, "phone").isEmpty()) {
                    return ApiServer.fail("您还未绑定手机", null);
                }
                val = request.get("uid");
            } else if (val.isEmpty()) {
                return ApiServer.fail("请输入手机号", null);
            } else if ("4".equals(type) && (store.find("users", "username", val) != null || byPhone(store, val) != null)) {
                return ApiServer.fail("该手机号已注册", null);
            } else if ("1".equals(type) && byPhone(store, val) != null) {
                return ApiServer.fail("该手机号已绑定其他账号", null);
            } else if ("2".equals(type) && byPhone(store, val) == null) {
                return ApiServer.fail("该手机号未绑定账号", null);
            }
            JsonObject code = new JsonObject();
            code.addProperty("val", val);
            code.addProperty("type", type);
            code.addProperty("code", code());
            store.list("account_codes").add(code);
            return ApiServer.ok("验证码已发送", null);
        });

        // Register by phone: the code sent for registering (type 4) must match; the phone becomes
        // the user name.
        api.route("user/register", request -> {
            String phone = request.get("phone");
            if (store.find("users", "username", phone) != null || byPhone(store, phone) != null) {
                return ApiServer.fail("该手机号已注册", null);
            }
            if (!useCode(store, phone, "4", request.get("yzm"))) {
                return ApiServer.fail("验证码错误", null);
            }
            JsonObject user = addUser(store, phone, request.get("password"), request.get("inviteUid"));
            user.addProperty("phone", phone);
            return ApiServer.ok("注册成功", null);
        });

        // Forgotten password: the code sent to the bound phone (type 2) sets a new password.
        api.route("NewYear/forgetPassword", request -> {
            String password = request.get("password");
            if (password.isEmpty() || !password.equals(request.get("repassword"))) {
                return ApiServer.fail("两次输入的密码不一致", null);
            }
            JsonObject user = byPhone(store, request.get("phone"));
            if (user == null) {
                return ApiServer.fail("该手机号未绑定账号", null);
            }
            if (!useCode(store, request.get("phone"), "2", request.get("yzm"))) {
                return ApiServer.fail("验证码错误", null);
            }
            user.addProperty("password", password);
            return ApiServer.ok("密码重置成功", null);
        });

        api.route("user/setPass", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            if (user == null) {
                return ApiServer.fail("用户不存在", null);
            }
            if (!user.get("password").getAsString().equals(request.get("oldPass"))) {
                return ApiServer.fail("原密码错误", null);
            }
            user.addProperty("password", request.get("newPass"));
            return ApiServer.ok("修改成功", null);
        });

        api.route("user/setName", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            if (user == null || request.get("name").isEmpty()) {
                return ApiServer.fail(user == null ? "用户不存在" : "昵称不能为空", null);
            }
            user.addProperty("nicename", request.get("name"));
            return ApiServer.ok("修改成功", null);
        });

        // Binding state: state 1 with the phone when bound; check 1 when the real name is on file.
        // An unknown user gets the string a "-1".
        api.route("user/phoneBangState", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            if (user == null) {
                Map<String, Object> unknown = ApiServer.fail("用户不存在", null);
                unknown.put("a", "-1");
                return unknown;
            }
            String phone = field(store, user, "phone");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("state", phone.isEmpty() ? "0" : "1");
            c.put("phoneNumber", phone.isEmpty() ? "未绑定" : phone);
            c.put("check", field(store, user, "id_card").isEmpty() ? "0" : "1");
            return ApiServer.ok("", c);
        });

        api.route("user/phoneBinding", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            String phone = request.get("phone");
            if (user == null) {
                return ApiServer.fail("用户不存在", null);
            }
            if (!field(store, user, "phone").isEmpty()) {
                return ApiServer.fail("您已绑定手机", null);
            }
            if (byPhone(store, phone) != null) {
                return ApiServer.fail("该手机号已绑定其他账号", null);
            }
            if (!useCode(store, phone, "1", request.get("yzm"))) {
                return ApiServer.fail("验证码错误", null);
            }
            user.addProperty("phone", phone);
            return ApiServer.ok("绑定成功", null);
        });

        api.route("user/jieBinding", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            if (user == null || field(store, user, "phone").isEmpty()) {
                return ApiServer.fail("您还未绑定手机", null);
            }
            if (!useCode(store, request.get("uid"), "7", request.get("yzm"))) {
                return ApiServer.fail("验证码错误", null);
            }
            user.addProperty("phone", "");
            return ApiServer.ok("解绑成功", null);
        });

        // Real name on file: a "1" with the name and number; otherwise a "0".
        api.route("user/is_check", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id_card", user == null ? "" : field(store, user, "id_card"));
            c.put("realname", user == null ? "" : field(store, user, "realname"));
            return c.get("id_card").toString().isEmpty() ? ApiServer.fail("未实名认证", c) : ApiServer.ok("已实名认证", c);
        });

        api.route("user/idcheck", request -> {
            JsonObject user = store.find("users", "id", request.get("i"));
            if (user == null) {
                return ApiServer.fail("用户不存在", null);
            }
            if (!field(store, user, "id_card").isEmpty()) {
                return ApiServer.fail("您已实名认证", null);
            }
            if (request.get("id").isEmpty() || request.get("r").isEmpty()) {
                return ApiServer.fail("请填写姓名和身份证号", null);
            }
            user.addProperty("id_card", request.get("id"));
            user.addProperty("realname", request.get("r"));
            return ApiServer.ok("认证成功", null);
        });

        // The user centre's profile, looked up by user name.
        api.route("user/getinfo", request -> {
            JsonObject user = store.find("users", "username", request.get("username"));
            if (user == null) {
                return ApiServer.fail("用户不存在", null);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", user.get("id").getAsString());
            c.put("username", user.get("username").getAsString());
            c.put("nicename", user.get("nicename").getAsString());
            c.put("avatar", api.url(user.get("avatar").getAsString()));
            c.put("mobile", field(store, user, "phone"));
            // The balances are the wallet's.
            JsonObject balances = Wallet.balances(store, user.get("username").getAsString());
            for (String key : new String[]{"money", "gold", "flb", "monthcard_flb_endtime"}) {
                c.put(key, balances.get(key).getAsString());
            }
            return ApiServer.ok("", c);
        });

        // Avatar upload (multipart: uid and the picture under personal_image): the picture is kept
        // and served back at the URL answered in c.
        api.route("file/uploadavart", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            byte[] picture = request.files.get("personal_image");
            if (user == null || picture == null || picture.length == 0) {
                return ApiServer.fail(user == null ? "用户不存在" : "请选择图片", "");
            }
            String path = store.upload("avatar/" + user.get("id").getAsString() + "_", picture);
            user.addProperty("avatar", path);
            return ApiServer.ok("上传成功", api.url(path));
        });
    }

    /** A new six-digit verification code. */
    static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static JsonObject addUser(Store store, String name, String password, String inviteUid) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("username", name);
        user.addProperty("password", password);
        user.addProperty("nicename", name);
        user.addProperty("avatar", "img/avatar.png");
        user.addProperty("inviteUid", inviteUid);
        store.list("users").add(user);
        return user;
    }

    /** The user's own value of key, else the one of its profile in the seed, else "". */
    private static String field(Store store, JsonObject user, String key) {
        if (user.has(key) && !user.get(key).isJsonNull()) {
            return user.get(key).getAsString();
        }
        JsonObject profiles = store.object("account_profiles");
        String id = user.get("id").getAsString();
        if (profiles.has(id) && profiles.getAsJsonObject(id).has(key)) {
            return profiles.getAsJsonObject(id).get(key).getAsString();
        }
        return "";
    }

    /** The user whose bound phone is this one, or null. */
    private static JsonObject byPhone(Store store, String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        for (JsonElement element : store.list("users")) {
            if (phone.equals(field(store, element.getAsJsonObject(), "phone"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when yzm is the last code issued to val for type; a matching code is used up. */
    private static boolean useCode(Store store, String val, String type, String yzm) {
        JsonArray codes = store.list("account_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject code = codes.get(i).getAsJsonObject();
            if (code.get("val").getAsString().equals(val) && code.get("type").getAsString().equals(type)) {
                if (!code.get("code").getAsString().equals(yzm)) {
                    return false;
                }
                codes.remove(i);
                return true;
            }
        }
        return false;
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
