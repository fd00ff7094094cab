/*
 * Part of the API server stand-in: welfare, tasks, sign-in, mall, invite, treasure hunt.
 * Each user's score, sign-in day and task states live in "welfare_accounts" (a user with no
 * record there gets an empty one on first use), the gold in the wallet's account; tasks, trials,
 * goods, invites and treasures are the seed-welfare.json lists.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers route handlers on the given ApiServer that read and change JSON records held in its
 * Store, with image and avatar paths passed through api.url before they are returned. Most
 * handlers first resolve the caller through account(), which can create and append a fresh record,
 * then compare the stored state string for a task, trial or mall task with the state the step
 * expects before writing the next one. Counters such as score, gold, quantity and people are
 * rewritten as strings by add(), and gold rewards go to the record returned by Wallet.account
 * rather than to the welfare record.
 */
class Welfare {

    static void register(ApiServer api) {
        Store store = api.store;

        // ---- daily / newbie / medal tasks: each task's state per user, 0 claimable, 1 claimed
        api.route("augustTask/daily", request -> tasks(store, "daily", request));
        api.route("augustTask/Junior", request -> tasks(store, "junior", request));
        api.route("Task/medal", request -> tasks(store, "medal", request));
        api.route("Task/achieve", request -> {
            JsonObject account = account(store, "username", request.get("username"));
            JsonObject task = task(store, request.get("id"));
            if (account == null || task == null) {
                return ApiServer.fail(account == null ? "请先登录" : "任务不存在", "");
            }
            String state = state(account, "tasks", request.get("id"), "-1");
            if ("1".equals(state)) {
                return ApiServer.fail("请不要重复领取任务奖励", "");
            }
            if (!"0".equals(state)) {
                return ApiServer.fail("任务还未完成", "");
            }
            account.getAsJsonObject("tasks").addProperty(request.get("id"), "1");
            add(Wallet.account(store, account.get("username").getAsString()), "gold", task.get("gold").getAsInt());
            return ApiServer.ok("领取成功，获得" + task.get("gold").getAsString() + "金币", "");
        });
        // The wallet balance the task pages show (gold goes up with task rewards).

        // ---- trial tasks: -1 not taken, 0 taken, 1 done (claimable), 2 claimed
        api.route("Task/Trial", request -> {
            List<Object> lists = new ArrayList<>();
            for (JsonElement element : store.list("welfare_trials")) {
                JsonObject trial = element.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("tid", trial.get("tid").getAsString());
                row.put("gamename", trial.get("gamename").getAsString());
                row.put("pic", api.url(trial.get("pic").getAsString()));
                row.put("score", trial.get("score").getAsString());
                lists.add(row);
            }
            return ApiServer.ok("", Store.page(lists, request.getInt("page", 1)));
        });
        api.route("Task/trialInfo", request -> {
            JsonObject trial = store.find("welfare_trials", "tid", request.get("tid"));
            if (trial == null) {
                return ApiServer.fail("任务不存在", null);
            }
            JsonObject c = trial.deepCopy();
            c.addProperty("pic", api.url(trial.get("pic").getAsString()));
            JsonObject account = account(store, "username", request.get("username"));
            c.addProperty("finished", account == null ? "-1" : state(account, "trials", request.get("tid"), "-1"));
            return ApiServer.ok("", c);
        });
        api.route("Task/getTrial", request -> trialStep(store, request, "-1", "0", "领取成功，快去试玩吧", "已领取过该任务"));
        api.route("august/redoTrial", request -> trialStep(store, request, "0", "-1", "已放弃任务", "当前任务不能放弃"));
        api.route("Task/achieveTrial", request -> {
            Object answer = trialStep(store, request, "1", "2", "奖励已发放", "任务还未完成");
            JsonObject trial = store.find("welfare_trials", "tid", request.get("tid"));
            if ("1".equals(((Map<?, ?>) answer).get("a"))) {
                add(Wallet.account(store, request.get("username")), "gold", trial.get("score").getAsInt());
            }
            return answer;
        });

        // ---- mall sign-in and score
        api.route("Shop/signin_log", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("is_check", account != null && today().equals(account.get("signed").getAsString()) ? "1" : "0");
            return account == null ? ApiServer.fail("请先登录", c) : ApiServer.ok("", c);
        });
        api.route("Shop/signin", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            if (account == null) {
                return ApiServer.fail("请先登录", "");
            }
            if (today().equals(account.get("signed").getAsString())) {
                return ApiServer.fail("今天已经签到过了，明天再来吧", "");
            }
            account.addProperty("signed", today());
            add(account, "score", 10);
            return ApiServer.ok("签到成功，获得10积分", "");
        });
        api.route("Shop/checkjf", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            return account == null ? ApiServer.fail("请先登录", "0") : ApiServer.ok("", account.get("score").getAsString());
        });
        // The signed sign-in page (the sign is not checked here).
        api.route("Qiandao/index", request -> {
            JsonObject account = account(store, "username", request.get("username"));
            String state = account == null ? "请先登录"
                    : today().equals(account.get("signed").getAsString()) ? "今日已签到" : "今日未签到";
            return "<html><head><meta charset=\"utf-8\"><title>签到</title></head><body><h3>"
                    + request.get("username") + "</h3><p>" + state + "</p><p>积分："
                    + (account == null ? "0" : account.get("score").getAsString()) + "</p></body></html>";
        });

        // ---- mall goods, exchange, address, score tasks
        api.route("Shop/index", request -> ApiServer.ok("", goods(api, store, null)));
        api.route("Shop/listgift", request -> {
            List<Object> all = goods(api, store, request.get("type"));
            return ApiServer.ok("", Store.page(all, request.getInt("pagecode", 1)).get("lists"));
        });
        api.route("Shop/gift", request -> {
            JsonObject goods = store.find("welfare_goods", "gid", request.get("gid"));
            List<Object> c = new ArrayList<>();
            if (goods == null) {
                return ApiServer.fail("商品不存在", c);
            }
            JsonObject item = goods.deepCopy();
            item.addProperty("image", api.url(goods.get("image").getAsString()));
            c.add(item);
            return ApiServer.ok("", c);
        });
        api.route("Shop/dogift", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            JsonObject goods = store.find("welfare_goods", "gid", request.get("gid"));
            if (account == null || goods == null) {
                return ApiServer.fail(account == null ? "请先登录" : "商品不存在", "");
            }
            if (goods.get("quantity").getAsInt() <= 0) {
                return ApiServer.fail("库存不足，兑换失败", "");
            }
            if (account.get("score").getAsInt() < goods.get("price").getAsInt()) {
                return ApiServer.fail("积分不足，兑换失败", "");
            }
            add(account, "score", -goods.get("price").getAsInt());
            add(goods, "quantity", -1);
            JsonObject exchange = new JsonObject();
            exchange.addProperty("lid", store.newId());
            exchange.addProperty("uid", account.get("uid").getAsString());
            exchange.addProperty("gid", goods.get("gid").getAsString());
            store.list("welfare_exchanges").add(exchange);
            return ApiServer.ok("兑换成功", exchange.get("lid").getAsString());
        });
        api.route("Shop/addaddress", request -> {
            JsonObject exchange = store.find("welfare_exchanges", "lid", request.get("lid"));
            if (exchange == null || !exchange.get("uid").getAsString().equals(request.get("uid"))) {
                return ApiServer.fail("兑换记录不存在", "");
            }
            for (String key : new String[]{"realname", "tel", "address"}) {
                exchange.addProperty(key, request.get(key));
            }
            return ApiServer.ok("收货地址提交成功", "");
        });
        // st: 0 not logged in, 3 to do, 2 done (claimable), 1 claimed.
        api.route("Shop/task", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            List<Object> c = new ArrayList<>();
            for (JsonElement element : store.list("welfare_mall_tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.addProperty("image", api.url(task.get("image").getAsString()));
                task.addProperty("st", account == null ? "0" : state(account, "mall_tasks", task.get("tid").getAsString(), "3"));
                c.add(task);
            }
            return ApiServer.ok("", c);
        });
        api.route("Shop/gettask", request -> {
            JsonObject account = account(store, "uid", request.get("uid"));
            JsonObject task = store.find("welfare_mall_tasks", "tid", request.get("tid"));
            if (account == null || task == null) {
                return ApiServer.fail(account == null ? "请先登录" : "任务不存在", "");
            }
            String state = state(account, "mall_tasks", request.get("tid"), "3");
            if (!"2".equals(state)) {
                return ApiServer.fail("1".equals(state) ? "已领取过该奖励" : "任务还未完成", account.get("score").getAsString());
            }
            account.getAsJsonObject("mall_tasks").addProperty(request.get("tid"), "1");
            add(account, "score", task.get("price").getAsInt());
            return ApiServer.ok("领取成功，获得" + task.get("price").getAsString() + "积分", account.get("score").getAsString());
        });

        // ---- invite friends
        api.route("Invited/getlist", request -> {
            String uid = request.get("uid");
            int flb = 0;
            for (JsonElement pay : filter(store.list("welfare_invite_pays"), uid)) {
                flb += pay.getAsJsonObject().get("flb").getAsInt();
            }
            JsonObject about = store.object("welfare_invite_about").getAsJsonObject(request.get("appid"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("number", String.valueOf(invitees(store, uid).size()));
            c.put("money", String.valueOf(flb));
            c.put("bigword", about == null ? "" : about.get("bigword").getAsString());
            return ApiServer.ok("", c);
        });
        api.route("welcome/about", request -> {
            JsonObject about = store.object("welfare_invite_about").getAsJsonObject(request.get("appid"));
            if (about == null) {
                return ApiServer.fail("平台未填写邀请信息", null);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("title", about.get("title").getAsString());
            c.put("excerpt", about.get("excerpt").getAsString());
            c.put("img", api.url(about.get("img").getAsString()));
            return ApiServer.ok("", c);
        });
        api.route("invited/users", request ->
                ApiServer.ok("", Store.page(invitees(store, request.get("uuid")), request.getInt("pagecode", 1))));
        api.route("invited/pay", request -> {
            List<Object> lists = new ArrayList<>();
            lists.addAll(filter(store.list("welfare_invite_pays"), request.get("uuid")));
            return ApiServer.ok("", Store.page(lists, request.getInt("pagecode", 1)));
        });

        // ---- coin treasure hunt
        api.route("Treasure/hotindex", request -> {
            List<Object> lists = new ArrayList<>();
            for (JsonElement element : store.list("welfare_treasures")) {
                JsonObject treasure = element.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", treasure.get("id").getAsString());
                row.put("title", treasure.get("title").getAsString());
                row.put("pic", api.url(treasure.get("pic").getAsString()));
                lists.add(row);
            }
            return ApiServer.ok("", Store.page(lists, request.getInt("pagecode", 1)));
        });
        api.route("Treasure/logs", request -> {
            JsonObject treasure = store.find("welfare_treasures", "id", request.get("id"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("lists", treasure == null ? new JsonArray() : avatars(api, treasure.getAsJsonArray("logs")));
            return treasure == null ? ApiServer.fail("夺宝不存在", c) : ApiServer.ok("", c);
        });
        api.route("Treasure/history", request -> {
            JsonObject treasure = store.find("welfare_treasures", "id", request.get("id"));
            if (treasure == null) {
                return ApiServer.fail("夺宝不存在", Store.page(new ArrayList<>(), 1));
            }
            List<Object> lists = new ArrayList<>();
            for (JsonElement element : avatars(api, treasure.getAsJsonArray("history"))) {
                lists.add(element);
            }
            return ApiServer.ok("", Store.page(lists, request.getInt("pagecode", 1)));
        });
    }

    /** The task list of one kind with the asking user's state of each task. */
    private static Object tasks(Store store, String kind, ApiServer.Request request) {
        JsonObject account = account(store, "username", request.get("username"));
        JsonArray c = new JsonArray();
        for (JsonElement element : store.object("welfare_tasks").getAsJsonArray(kind)) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            task.remove("gold");
            task.addProperty("finished", account == null ? "-1" : state(account, "tasks", task.get("id").getAsString(), "-1"));
            c.add(task);
        }
        return ApiServer.ok("", c);
    }

    private static JsonObject task(Store store, String id) {
        for (Map.Entry<String, JsonElement> kind : store.object("welfare_tasks").entrySet()) {
            for (JsonElement element : kind.getValue().getAsJsonArray()) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Moves the user's trial from one state to the next. */
    private static Object trialStep(Store store, ApiServer.Request request, String from, String to, String done, String refused) {
        JsonObject account = account(store, "username", request.get("username"));
        JsonObject trial = store.find("welfare_trials", "tid", request.get("tid"));
        if (account == null || trial == null) {
            return ApiServer.fail(account == null ? "请先登录" : "任务不存在", "");
        }
        if (!from.equals(state(account, "trials", request.get("tid"), "-1"))) {
            return ApiServer.fail(refused, "");
        }
        account.getAsJsonObject("trials").addProperty(request.get("tid"), to);
        if ("0".equals(to)) {
            add(trial, "people", 1);
        } else if ("-1".equals(to)) {
            add(trial, "people", -1);
        }
        return ApiServer.ok(done, "");
    }

    /**
     * The welfare record of a stored user found by uid or username; a user without one gets an
     * empty record. Null when there is no such user.
     */
    private static JsonObject account(Store store, String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        JsonObject account = store.find("welfare_accounts", key, value);
        if (account != null) {
            return account;
        }
        JsonObject user = store.find("users", "uid".equals(key) ? "id" : key, value);
        if (user == null) {
            return null;
        }
        account = new JsonObject();
        account.addProperty("uid", user.get("id").getAsString());
        account.addProperty("username", user.get("username").getAsString());
        account.addProperty("score", "0");
        account.addProperty("signed", "");
        for (String states : new String[]{"tasks", "trials", "mall_tasks"}) {
            account.add(states, new JsonObject());
        }
        store.list("welfare_accounts").add(account);
        return account;
    }

    private static String state(JsonObject account, String states, String id, String fallback) {
        JsonObject map = account.getAsJsonObject(states);
        return map.has(id) ? map.get(id).getAsString() : fallback;
    }

    private static void add(JsonObject object, String key, int amount) {
        object.addProperty(key, String.valueOf(object.get(key).getAsInt() + amount));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Goods (all, or of one type) as the mall lists read them. */
    private static List<Object> goods(ApiServer api, Store store, String type) {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : store.list("welfare_goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (type != null && !goods.get("type").getAsString().equals(type)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"gid", "name", "price", "quantity"}) {
                row.put(key, goods.get(key).getAsString());
            }
            row.put("image", api.url(goods.get("image").getAsString()));
            list.add(row);
        }
        return list;
    }

    /** The users a user invited: the seed's and those registered with the user as inviter. */
    private static List<Object> invitees(Store store, String uid) {
        List<Object> lists = new ArrayList<>(filter(store.list("welfare_invites"), uid));
        for (JsonElement element : store.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!uid.isEmpty() && user.has("inviteUid") && uid.equals(user.get("inviteUid").getAsString())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", user.get("username").getAsString());
                row.put("time", LocalDate.now().toString());
                lists.add(row);
            }
        }
        return lists;
    }

    private static List<JsonElement> filter(JsonArray list, String uid) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                out.add(element);
            }
        }
        return out;
    }

    private static JsonArray avatars(ApiServer api, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("avatar", api.url(row.get("avatar").getAsString()));
            out.add(row);
        }
        return out;
    }
}
