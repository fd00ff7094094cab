/*
 * Part of the API server stand-in: platform coins, cards, payment records, gold, transfers, VIP.
 * Each user's balances are an entry of "wallet_accounts" (made with zeros for a user who has
 * none). Pay routes only make an order and hand out the URL of its pay page, the billing
 * stand-in: an order stays unpaid, so no balance changes by paying.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Wallet {

    static void register(ApiServer api) {
        Store store = api.store;

        // Platform coin balance; Pay/index answers it under "data".
        api.route("user/get_money", request -> {
            JsonObject account = account(store, request.get("username"));
            if (account == null) {
                return ApiServer.fail("用户不存在", null);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("money", account.get("money").getAsString());
            c.put("gold", account.get("gold").getAsString());
            return ApiServer.ok("", c);
        });
        api.route("Pay/index", request -> {
            JsonObject account = account(store, userName(store, request.get("d")));
            Map<String, Object> answer = ApiServer.ok("", null);
            answer.put("data", account == null ? "0" : account.get("money").getAsString());
            return answer;
        });

        // Super member level, with the table of levels.
        api.route("Supermember/getSupermember", request -> {
            JsonObject account = account(store, request.get("username"));
            if (account == null) {
                return ApiServer.fail("用户不存在", null);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("supermemberlevel", account.get("supermemberlevel").getAsString());
            c.put("vipList", store.list("wallet_vip_levels"));
            return ApiServer.ok("", c);
        });

        // Pay orders: platform coins, the month card, the savings card.
        api.route("h5pay/pay", request -> order(api, "平台币" + request.get("b"), request));
        api.route("AugustH5pay/pay", request -> order(api, request.get("l"), request));
        api.route("McFlbH5pay/pay", request -> order(api, request.get("l"), request));
        // The pay page of an order (the billing stand-in): it takes no money, the order stays
        // as it is.
        api.route("h5pay/page", request -> {
            JsonObject order = store.find("wallet_orders", "id", request.get("order"));
            if (order == null) {
                return "<html><body>订单不存在</body></html>";
            }
            return "<html><body><p>" + order.get("name").getAsString() + "</p><p>¥"
                    + order.get("amount").getAsString() + "</p><p>"
                    + ("paid".equals(order.get("status").getAsString()) ? "已支付" : "未支付")
                    + "</p></body></html>";
        });

        // Month card: its state, and the daily gold of an open card.
        api.route("august/McStatus", request -> {
            JsonObject account = account(store, request.get("username"));
            Map<String, Object> status = new LinkedHashMap<>();
            boolean open = account != null && valid(account.get("monthcard_endtime").getAsString());
            status.put("monthcard", open ? "1" : "0");
            status.put("endtime", open ? account.get("monthcard_endtime").getAsString() : "");
            return status;
        });
        api.route("august/getCouponM", request -> {
            JsonObject account = account(store, request.get("username"));
            if (account == null || !valid(account.get("monthcard_endtime").getAsString())) {
                return ApiServer.fail("您还未开通月卡", null);
            }
            return daily(account, "monthcard_gained", "gold",
                    store.object("wallet_month_card").get("daily_gold").getAsInt(), "金币", null);
        });

        // Savings card: the daily welfare coins of a card still running.
        api.route("McFlbH5pay/getFlb", request -> {
            JsonObject account = account(store, request.get("username"));
            if (account == null || !valid(account.get("monthcard_flb_endtime").getAsString())) {
                return ApiServer.fail("您还未购买省钱卡", null);
            }
            JsonObject record = new JsonObject();
            record.addProperty("username", account.get("username").getAsString());
            record.addProperty("type", "领取");
            return daily(account, "flb_gained", "flb", account.get("flb_daily").getAsInt(), "福利币",
                    () -> {
                        record.addProperty("money", account.get("flb_daily").getAsString());
                        record.addProperty("time", now());
                        store.list("wallet_flb_records").add(record);
                    });
        });

        // Records, newest first, paged by pagecode; Pay/gameRecord filters by pay type (0 = all).
        api.route("Pay/gameRecord", request -> {
            String type = request.get("type");
            List<JsonObject> rows = rows(store, "wallet_pay_records", request.get("c"));
            if (!type.isEmpty() && !"0".equals(type)) {
                rows.removeIf(row -> !type.equals(row.get("paytype").getAsString()));
            }
            return records(rows, request);
        });
        api.route("Pay/MonthcardFlb", request -> records(rows(store, "wallet_card_records", request.get("c")), request));
        api.route("pay/Flb", request -> records(rows(store, "wallet_flb_records", request.get("c")), request));
        api.route("pay/flbExchange", request -> records(rows(store, "wallet_gold_records", request.get("c")), request));

        // Games the welfare coins can be spent in, searchable by name (top-level paging).
        api.route("newYear/gameflb", request -> {
            String name = request.get("gamename");
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement gid : store.list("wallet_flb_games")) {
                JsonObject game = store.find("games", "id", gid.getAsString());
                if (game != null && game.get("gamename").getAsString().contains(name)) {
                    games.add(game(api, game));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("a", "1");
            answer.putAll(Store.page(games, request.getInt("pagecode", 1)));
            return answer;
        });

        // Gold to welfare coins: 100 gold a coin.
        api.route("GoldCoin/gamelist", request -> ApiServer.ok("", games(store, store.list("wallet_exchange_games"))));
        api.route("GoldtoFlb/exchangeflb100", request -> {
            JsonObject account = account(store, request.get("username"));
            int coins = request.getInt("flb", 0);
            if (account == null) {
                return ApiServer.fail("用户不存在", "");
            }
            if (coins < 1) {
                return ApiServer.fail("兑换数量不正确", "");
            }
            int gold = account.get("gold").getAsInt();
            if (gold < coins * 100) {
                return ApiServer.fail("金币不足", "");
            }
            add(account, "gold", -coins * 100);
            add(account, "flb", coins);
            JsonObject record = new JsonObject();
            record.addProperty("username", account.get("username").getAsString());
            record.addProperty("money", String.valueOf(coins));
            record.addProperty("remain_gold", account.get("gold").getAsString());
            record.addProperty("time", now());
            store.list("wallet_gold_records").add(record);
            return ApiServer.ok("兑换成功，获得" + coins + "福利币", "");
        });

        // Vouchers from one game to another, at the transfer ratio.
        api.route("GoldCoin/getAvaDjqList", request -> {
            JsonObject config = store.object("wallet_voucher_transfer");
            JsonArray c = new JsonArray();
            for (JsonElement element : store.list("wallet_vouchers")) {
                JsonObject voucher = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", voucher.get("gid").getAsString());
                if (voucher.get("username").getAsString().equals(request.get("username"))
                        && voucher.get("money").getAsInt() > 0 && game != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", voucher.get("gid").getAsString());
                    item.addProperty("gid", voucher.get("gid").getAsString());
                    item.addProperty("gamename", game.get("gamename").getAsString());
                    item.addProperty("money", voucher.get("money").getAsString());
                    c.add(item);
                }
            }
            Map<String, Object> answer = c.size() == 0 ? ApiServer.fail("暂无可转移的代金券", c) : ApiServer.ok("", c);
            answer.put("ratio", config.get("ratio").getAsString());
            answer.put("tip", config.get("tip").getAsString());
            return answer;
        });
        api.route("GoldCoin/getOutDjqList", request ->
                ApiServer.ok("", games(store, store.object("wallet_voucher_transfer").getAsJsonArray("games"))));
        api.route("goldCoin/djq_to_djqv2", request -> {
            JsonObject config = store.object("wallet_voucher_transfer");
            String username = request.get("username");
            int amount = request.getInt("djq_old", 0);
            JsonObject from = voucher(store, username, request.get("gid_old"));
            if (account(store, username) == null) {
                return ApiServer.fail("用户不存在", null);
            }
            if (amount < 5) {
                return ApiServer.fail("每次转移不可低于5代金券", null);
            }
            if (from.get("money").getAsInt() < amount) {
                return ApiServer.fail("代金券不足", null);
            }
            if (!contains(config.getAsJsonArray("games"), request.get("gid"))
                    || request.get("gid").equals(request.get("gid_old"))) {
                return ApiServer.fail("该游戏不可转入", null);
            }
            long received = Math.round(amount * config.get("ratio").getAsDouble());
            add(from, "money", -amount);
            add(voucher(store, username, request.get("gid")), "money", (int) received);
            return ApiServer.ok("转移成功，转入" + received + "代金券", null);
        });

        // Star coins of a game to vouchers of another, at the star game's discount.
        api.route("StarcointoDjq/gamelist_starcoin", request -> {
            String username = userName(store, request.get("uid"));
            JsonArray c = new JsonArray();
            for (JsonElement element : store.list("wallet_stars")) {
                JsonObject star = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", star.get("gid").getAsString());
                if (star.get("username").getAsString().equals(username) && game != null) {
                    c.add(item(game, star.get("money").getAsString()));
                }
            }
            Map<String, Object> answer = ApiServer.ok("", c);
            answer.put("d", store.object("wallet_star_transfer").get("tip").getAsString());
            return answer;
        });
        api.route("StarcointoDjq/gamelist_djq", request -> {
            String username = userName(store, request.get("uid"));
            JsonArray c = new JsonArray();
            for (JsonElement gid : store.object("wallet_star_transfer").getAsJsonArray("games")) {
                JsonObject game = store.find("games", "id", gid.getAsString());
                if (game != null) {
                    c.add(item(game, voucher(store, username, gid.getAsString()).get("money").getAsString()));
                }
            }
            Map<String, Object> answer = ApiServer.ok("", c);
            answer.put("d", store.object("wallet_star_transfer").get("tip").getAsString());
            return answer;
        });
        api.route("StarcointoDjq/get_discount", request -> {
            JsonObject config = store.object("wallet_star_transfer");
            JsonObject discount = config.getAsJsonObject("discount");
            String gid = request.get("gid_starcoin");
            if (!discount.has(gid) || !contains(config.getAsJsonArray("games"), request.get("gid_djq"))) {
                return ApiServer.fail("该游戏不可转移", "0");
            }
            return ApiServer.ok("", discount.get(gid).getAsString());
        });
        api.route("StarcointoDjq/exchangedjq", request -> {
            JsonObject config = store.object("wallet_star_transfer");
            JsonObject discount = config.getAsJsonObject("discount");
            String username = request.get("username");
            String gid = request.get("gid_starcoin");
            int amount = request.getInt("starcoin", 0);
            JsonObject star = null;
            for (JsonElement element : store.list("wallet_stars")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("username").getAsString().equals(username) && item.get("gid").getAsString().equals(gid)) {
                    star = item;
                }
            }
            if (star == null || !discount.has(gid) || !contains(config.getAsJsonArray("games"), request.get("gid_djq"))) {
                return ApiServer.fail("该游戏不可转移", null);
            }
            if (amount < 1 || star.get("money").getAsInt() < amount) {
                return ApiServer.fail("星币不足", null);
            }
            int received = (int) Math.floor(amount * discount.get(gid).getAsDouble());
            if (received < 1) {
                return ApiServer.fail("可获得的代金券为0，无法转移", null);
            }
            add(star, "money", -amount);
            add(voucher(store, username, request.get("gid_djq")), "money", received);
            return ApiServer.ok("转移成功，获得" + received + "代金券", null);
        });
    }

    /** The wallet fields of a user as user/getinfo carries them (gold, flb, money, cards). */
    static JsonObject balances(Store store, String username) {
        JsonObject account = account(store, username);
        JsonObject c = new JsonObject();
        for (String key : new String[]{"money", "gold", "flb", "monthcard_flb_endtime"}) {
            c.addProperty(key, account == null ? "" : account.get(key).getAsString());
        }
        return c;
    }

    /** The wallet of a stored user (made with zeros the first time), or null for no such user. */
    static JsonObject account(Store store, String username) {
        if (store.find("users", "username", username) == null) {
            return null;
        }
        JsonObject account = store.find("wallet_accounts", "username", username);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("username", username);
            for (String key : new String[]{"money", "gold", "flb", "supermemberlevel"}) {
                account.addProperty(key, "0");
            }
            account.addProperty("monthcard_endtime", "");
            account.addProperty("monthcard_flb_endtime", "");
            account.addProperty("flb_daily", "10");
            store.list("wallet_accounts").add(account);
        }
        return account;
    }

    private static String userName(Store store, String uid) {
        JsonObject user = store.find("users", "id", uid);
        return user == null ? "" : user.get("username").getAsString();
    }

    /** An unpaid order of the user and the pay page that would take its money. */
    private static Object order(ApiServer api, String name, ApiServer.Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String message;
        double amount;
        try {
            amount = Double.parseDouble(request.get("b"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String channel = request.get("z");
        if (account(api.store, request.get("c")) == null) {
            message = "用户不存在";
        } else if (amount <= 0) {
            message = "金额不正确";
        } else if (!"wx".equals(channel) && !"zfb".equals(channel)) {
            message = "不支持的支付方式";
        } else {
            String id = request.get("x").isEmpty() ? api.store.newId() : request.get("x");
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("username", request.get("c"));
            order.addProperty("name", name);
            order.addProperty("amount", request.get("b"));
            order.addProperty("channel", channel);
            order.addProperty("status", "unpaid");
            api.store.list("wallet_orders").add(order);
            String url = api.url("h5pay/page?order=" + id);
            answer.put("z", "1");
            answer.put("b", "下单成功");
            answer.put("c", url);
            answer.put("code", "1");
            answer.put("msg", "下单成功");
            answer.put("data", url);
            return answer;
        }
        answer.put("z", "0");
        answer.put("b", message);
        answer.put("c", "");
        answer.put("code", "0");
        answer.put("msg", message);
        answer.put("data", "");
        return answer;
    }

    /** Once a day: adds the amount to the account's field and notes the day. */
    private static Object daily(JsonObject account, String dayKey, String field, int amount, String unit, Runnable then) {
        String today = LocalDate.now().toString();
        if (account.has(dayKey) && today.equals(account.get(dayKey).getAsString())) {
            return ApiServer.fail("今日已领取", null);
        }
        account.addProperty(dayKey, today);
        add(account, field, amount);
        if (then != null) {
            then.run();
        }
        return ApiServer.ok("领取成功，获得" + amount + unit, null);
    }

    /** An end date (yyyy-MM-dd) not yet passed. */
    private static boolean valid(String endtime) {
        return !endtime.isEmpty() && endtime.compareTo(LocalDate.now().toString()) >= 0;
    }

    static void add(JsonObject item, String field, int amount) {
        item.addProperty(field, String.valueOf(item.get(field).getAsInt() + amount));
    }

    /** The user's voucher balance in a game (made at 0 when there is none). */
    static JsonObject voucher(Store store, String username, String gid) {
        for (JsonElement element : store.list("wallet_vouchers")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("username").getAsString().equals(username) && item.get("gid").getAsString().equals(gid)) {
                return item;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("username", username);
        item.addProperty("gid", gid);
        item.addProperty("money", "0");
        store.list("wallet_vouchers").add(item);
        return item;
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement element : list) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject item(JsonObject game, String money) {
        JsonObject item = new JsonObject();
        item.addProperty("id", game.get("id").getAsString());
        item.addProperty("gamename", game.get("gamename").getAsString());
        item.addProperty("money", money);
        return item;
    }

    /** [{id, gamename}] of the listed game ids. */
    private static JsonArray games(Store store, JsonArray gids) {
        JsonArray c = new JsonArray();
        for (JsonElement gid : gids) {
            JsonObject game = store.find("games", "id", gid.getAsString());
            if (game != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", game.get("id").getAsString());
                item.addProperty("gamename", game.get("gamename").getAsString());
                c.add(item);
            }
        }
        return c;
    }

    /** A game as the lists carry it, its pictures as full URLs. */
    private static JsonObject game(ApiServer api, JsonObject game) {
        JsonObject copy = game.deepCopy();
        for (String key : new String[]{"pic1", "pic4"}) {
            if (copy.has(key) && !copy.get(key).getAsString().isEmpty()) {
                copy.addProperty(key, api.url(copy.get(key).getAsString()));
            }
        }
        return copy;
    }

    /** The user's rows of a record list, newest first. */
    private static List<JsonObject> rows(Store store, String list, String username) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.list(list)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("username").getAsString().equals(username)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** PayRecordsResult: {data: {lists, now_page, total_page}}. */
    private static Object records(List<JsonObject> rows, ApiServer.Request request) {
        Map<String, Object> answer = ApiServer.ok("", null);
        answer.put("data", Store.page(rows, request.getInt("pagecode", 1)));
        return answer;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
