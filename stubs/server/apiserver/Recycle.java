/*
 * Part of the API server stand-in: recycle, official market, rebate (seed-recycle.json).
 * Points per username in "recycle_points", each change logged in "recycle_point_logs"; gifts
 * bought with points go in "recycle_cards" (their codes land in the gift area's "gift_claims" with
 * point_off 1, which user/mygift lists); coupons bought with points in "recycle_coupons" (claims
 * land in the gift area's "gift_coupon_claims", which august/myCoupons lists); sub-accounts in "recycle_accounts", recycled ones in
 * "recycle_records" (status 1 redeemable, -1 redeemed, -2 past redemption); the official market in
 * "recycle_market" (status 0 on sale, 1 sold); rebates in "rebate_charges" and
 * "rebate_applications" (state -1 rejected, 0 under review, 1 done, 2 in progress).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Deals.s;

class Recycle {

    static void register(ApiServer api) {
        Store store = api.store;

        // Recycle centre: my points and the games whose gifts points buy.
        api.route("pointOff/index", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                int top = -1;
                for (JsonObject card : cards(store, s(game, "id"))) {
                    top = Math.max(top, card.get("point_off1").getAsInt());
                }
                if (top >= 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", s(game, "id"));
                    row.put("gamename", s(game, "gamename"));
                    row.put("gamesize", s(game, "gamesize"));
                    row.put("gametype", s(game, "gametype"));
                    row.put("pic1", api.url(s(game, "pic1")));
                    row.put("point_off", String.valueOf(top));
                    rows.add(row);
                }
            }
            Map<String, Object> answer = Store.page(rows, request.getInt("pagecode", 1));
            answer.put("money", String.valueOf(points(store, request.get("username"))));
            return answer;
        });

        // One game's point gifts.
        api.route("pointOff/card", request -> {
            JsonObject game = Deals.game(store, request.get("gid"));
            Map<String, Object> ginfo = new LinkedHashMap<>();
            ginfo.put("gamename", s(game, "gamename"));
            ginfo.put("pic1", game == null ? "" : api.url(s(game, "pic1")));
            ginfo.put("fuli", game == null ? new JsonArray() : game.get("fuli"));
            ginfo.put("others", s(store.object("recycle_games").getAsJsonObject(request.get("gid")), "others"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject card : cards(store, request.get("gid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cid", s(card, "cid"));
                row.put("excerpt", s(card, "excerpt"));
                row.put("point_off", s(card, "point_off"));
                row.put("point_off1", s(card, "point_off1"));
                row.put("remain_num", String.valueOf(card.getAsJsonArray("codes").size()));
                rows.add(row);
            }
            Map<String, Object> answer = Store.page(rows, request.getInt("pagecode", 1));
            answer.put("ginfo", ginfo);
            return answer;
        });

        // Exchange points for a gift code (encrypted); the code joins my gifts (point_off 1).
        api.route("pointOff/getCard", request -> {
            JsonObject user = store.find("users", "id", request.get("uid"));
            JsonObject card = store.find("recycle_cards", "cid", request.get("cid"));
            if (user == null) {
                return result(false, "请先登录");
            }
            if (card == null) {
                return result(false, "礼包不存在");
            }
            if (card.getAsJsonArray("codes").size() == 0) {
                return result(false, "礼包已兑完");
            }
            String username = s(user, "username");
            if (!spend(store, username, card.get("point_off").getAsInt(), "兑换礼包 " + s(card, "name"))) {
                return result(false, "回收点不足");
            }
            String code = card.getAsJsonArray("codes").remove(0).getAsString();
            String cid = "pointoff-" + s(card, "cid");
            if (store.find("gift_cards", "id", cid) == null) {
                JsonObject gift = new JsonObject();
                gift.addProperty("id", cid);
                gift.addProperty("gid", s(card, "gid"));
                gift.addProperty("kind", "point_off");
                gift.addProperty("charge", "0");
                gift.addProperty("name", s(card, "name"));
                gift.addProperty("excerpt", s(card, "excerpt"));
                gift.addProperty("card_image", s(card, "card_image"));
                gift.add("codes", new JsonArray());
                store.list("gift_cards").add(gift);
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("uid", s(user, "id"));
            claim.addProperty("cid", cid);
            claim.addProperty("code", code);
            claim.addProperty("time", now());
            claim.addProperty("point_off", "1");
            store.list("gift_claims").add(claim);
            return result(true, "兑换成功，礼包码：" + code);
        });

        // Coupons points buy, one row per game.
        api.route("pointOff/coupon", request -> {
            Map<String, List<Object>> byGame = new LinkedHashMap<>();
            for (JsonElement element : store.list("recycle_coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "name", "coupon_money", "pay_money", "point_off", "remain_number", "time"}) {
                    item.put(key, s(coupon, key));
                }
                byGame.computeIfAbsent(s(coupon, "gid"), gid -> new ArrayList<>()).add(item);
            }
            List<Object> rows = new ArrayList<>();
            for (List<Object> coupons : byGame.values()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("coupons", coupons);
                rows.add(row);
            }
            return Store.page(rows, request.getInt("pagecode", 1));
        });

        // Exchange points for a coupon (encrypted); the claim joins my vouchers with the coupon as
        // they show it.
        api.route("pointOff/getCoupon", request -> {
            String username = request.get("username");
            JsonObject coupon = store.find("recycle_coupons", "id", request.get("cid"));
            if (store.find("users", "username", username) == null) {
                return result(false, "请先登录");
            }
            if (coupon == null) {
                return result(false, "抵扣券不存在");
            }
            int remain = coupon.get("remain_number").getAsInt();
            if (remain <= 0) {
                return result(false, "抵扣券已领完");
            }
            if (!spend(store, username, coupon.get("point_off").getAsInt(), "兑换抵扣券 " + s(coupon, "name"))) {
                return result(false, "回收点不足");
            }
            coupon.addProperty("remain_number", String.valueOf(remain - 1));
            JsonObject shown = new JsonObject();
            shown.addProperty("gid", s(coupon, "gid"));
            shown.addProperty("coupon_name", s(coupon, "name"));
            for (String key : new String[]{"coupon_money", "pay_money", "time"}) {
                shown.addProperty(key, s(coupon, key));
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("username", username);
            claim.addProperty("cid", "pointoff-" + s(coupon, "id"));
            claim.addProperty("time", now());
            claim.addProperty("used", "0");
            claim.add("coupon", shown);
            store.list("gift_coupon_claims").add(claim);
            return result(true, "领取成功");
        });

        // My point history, newest first (encrypted).
        api.route("PointOff/logs", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("recycle_point_logs")) {
                JsonObject log = element.getAsJsonObject();
                if (s(log, "username").equals(request.get("username"))) {
                    rows.add(0, log);
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // My sub-accounts that can be recycled.
        api.route("OfficialTransv2/gamelists", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("recycle_accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (!request.get("uid").isEmpty() && s(account, "uid").equals(request.get("uid"))
                        && !account.get("recycled").getAsBoolean()) {
                    rows.add(accountRow(api, store, account, null));
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // Recycle a sub-account for its points, with the SMS code of user/yzm3.
        api.route("OfficialTransv2/submit", request -> {
            String uid = request.get("uid");
            JsonObject user = store.find("users", "id", uid);
            JsonObject account = store.find("recycle_accounts", "id", request.get("xiaohao_id"));
            if (user == null) {
                return result(false, "请先登录");
            }
            if (account == null || !s(account, "uid").equals(uid) || account.get("recycled").getAsBoolean()) {
                return result(false, "小号不存在或已回收");
            }
            if (!Deals.takeCode(store, uid, request.get("yzm"))) {
                return result(false, "验证码错误");
            }
            int points = account.get("points").getAsInt();
            account.addProperty("recycled", true);
            JsonObject record = new JsonObject();
            record.addProperty("id", Integer.parseInt(store.newId()));
            record.addProperty("account", account.get("id").getAsInt());
            record.addProperty("uid", uid);
            record.addProperty("points", String.valueOf(points));
            record.addProperty("status", "1");
            record.addProperty("time", now());
            record.addProperty("endTime", now());
            store.list("recycle_records").add(record);
            earn(store, s(user, "username"), points, "回收小号 " + s(Deals.game(store, s(account, "gid")), "gamename")
                    + " " + s(account, "nickname"));
            return result(true, "回收成功，获得" + points + "回收点");
        });

        // My recycled accounts, newest first.
        api.route("OfficialTransv2/trades", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("recycle_records")) {
                JsonObject record = element.getAsJsonObject();
                if (!request.get("uid").isEmpty() && s(record, "uid").equals(request.get("uid"))) {
                    JsonObject account = store.find("recycle_accounts", "id", s(record, "account"));
                    rows.add(0, accountRow(api, store, account, record));
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // Redeem a recycled account: its points are paid back and it is mine to recycle again.
        api.route("OfficialTransv2/redemption", request -> {
            String uid = request.get("uid");
            JsonObject user = store.find("users", "id", uid);
            JsonObject record = store.find("recycle_records", "id", request.get("id"));
            if (user == null || record == null || !s(record, "uid").equals(uid)) {
                return result(false, "记录不存在");
            }
            if (!"1".equals(s(record, "status"))) {
                return result(false, "-1".equals(s(record, "status")) ? "该小号已赎回" : "已过赎回期限，不可赎回");
            }
            if (!Deals.takeCode(store, uid, request.get("yzm"))) {
                return result(false, "验证码错误");
            }
            JsonObject account = store.find("recycle_accounts", "id", s(record, "account"));
            if (!spend(store, s(user, "username"), record.get("points").getAsInt(),
                    "赎回小号 " + s(account, "nickname"))) {
                return result(false, "回收点不足，无法赎回");
            }
            record.addProperty("status", "-1");
            account.addProperty("recycled", false);
            return result(true, "赎回成功，小号已回到您的账号");
        });

        // Official market: accounts on sale, by game name, all or featured (mode 1), by time or price.
        api.route("OfficialTransv2/transactionlists", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list("recycle_market")) {
                JsonObject item = element.getAsJsonObject();
                String gamename = s(Deals.game(store, s(item, "gid")), "gamename");
                if (s(item, "status").equals(request.get("sell").isEmpty() ? "0" : request.get("sell"))
                        && gamename.contains(request.get("gamename"))
                        && (request.get("gid").isEmpty() || s(item, "gid").equals(request.get("gid")))
                        && (!"1".equals(request.get("mode")) || "1".equals(s(item, "featured")))) {
                    found.add(item);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(s(item, "price")));
            String order = request.get("order");
            found.sort("1".equals(order) ? byPrice.reversed() : "2".equals(order) ? byPrice
                    : Comparator.comparing((JsonObject item) -> s(item, "time")).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject item : found) {
                rows.add(marketRow(api, store, item));
            }
            Map<String, Object> answer = ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
            answer.put("d", store.data.get("recycle_market_rule").getAsString());
            return answer;
        });

        // My purchases in the official market.
        api.route("OfficialTransv2/trades_buy", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("recycle_market")) {
                JsonObject item = element.getAsJsonObject();
                if (!request.get("uid").isEmpty() && s(item, "buyer").equals(request.get("uid"))) {
                    rows.add(marketRow(api, store, item));
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // Order an account of the market (encrypted): the pay page of the order. Paying is the pay
        // page's business, so the account stays on sale.
        api.route("OfficialTransv2/buy", request -> {
            JsonObject item = store.find("recycle_market", "id", request.get("tt"));
            String message;
            String url = "";
            if (item == null || !"0".equals(s(item, "status"))) {
                message = "该小号已售出";
            } else if (!s(item, "price").equals(request.get("b"))) {
                message = "金额不符";
            } else {
                message = "下单成功";
                url = api.url("OfficialTransv2/pay?id=" + s(item, "id") + "&way=" + request.get("z"));
            }
            String code = url.isEmpty() ? "0" : "1";
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("z", code);
            answer.put("b", message);
            answer.put("c", url);
            answer.put("code", code);
            answer.put("msg", message);
            answer.put("data", url);
            return answer;
        });
        api.route("OfficialTransv2/pay", request -> ("<html><body>小号订单" + request.get("id") + "：待支付"
                + "</body></html>").getBytes("UTF-8"));

        // Recharges of mine a rebate can be asked for (not yet asked, or asked and rejected).
        api.route("Gmnew2/checkFanli", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("rebate_charges")) {
                JsonObject charge = element.getAsJsonObject();
                JsonObject asked = application(store, charge);
                if (s(charge, "username").equals(request.get("username"))
                        && (asked == null || "-1".equals(s(asked, "state")))) {
                    JsonObject game = Deals.game(store, s(charge, "gid"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"gid", "date", "servername", "rolename", "roleid", "user_amount", "addition"}) {
                        row.put(key, s(charge, key));
                    }
                    row.put("gamename", s(game, "gamename"));
                    row.put("image", api.url(s(game, "pic1")));
                    rows.add(row);
                }
            }
            return ApiServer.ok("", rows);
        });

        // Ask for the rebate of one recharge (a rejected one may be asked again).
        api.route("Gmnew2/applyFanli", request -> {
            JsonObject charge = null;
            for (JsonElement element : store.list("rebate_charges")) {
                JsonObject c = element.getAsJsonObject();
                if (s(c, "username").equals(request.get("username")) && s(c, "gid").equals(request.get("gid"))
                        && s(c, "date").equals(request.get("time"))) {
                    charge = c;
                }
            }
            if (charge == null) {
                return ApiServer.fail("没有这笔充值记录", "");
            }
            if (request.get("servername").isEmpty() || request.get("rolename").isEmpty()) {
                return ApiServer.fail("请填写区服和角色名", "");
            }
            JsonObject asked = application(store, charge);
            if (asked != null && !"-1".equals(s(asked, "state"))) {
                return ApiServer.fail("该笔充值已申请过返利", "");
            }
            if (asked == null) {
                asked = new JsonObject();
                asked.addProperty("username", s(charge, "username"));
                asked.addProperty("gid", s(charge, "gid"));
                asked.addProperty("time", s(charge, "date"));
                store.list("rebate_applications").add(asked);
            }
            for (String key : new String[]{"servername", "rolename", "roleid", "ext"}) {
                asked.addProperty(key, request.get(key));
            }
            asked.addProperty("state", "0");
            asked.addProperty("uptime", now());
            return ApiServer.ok("申请已提交，请等待审核", "");
        });

        // My rebate applications, newest first; a = -1 when there are none.
        api.route("gmnew/listFanli", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : store.list("rebate_applications")) {
                JsonObject asked = element.getAsJsonObject();
                if (s(asked, "username").equals(request.get("username"))) {
                    JsonObject game = Deals.game(store, s(asked, "gid"));
                    JsonObject charge = null;
                    for (JsonElement c : store.list("rebate_charges")) {
                        if (application(store, c.getAsJsonObject()) == asked) {
                            charge = c.getAsJsonObject();
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"gid", "servername", "rolename", "roleid", "state", "uptime", "time"}) {
                        row.put(key, s(asked, key));
                    }
                    row.put("gamename", s(game, "gamename"));
                    row.put("image", api.url(s(game, "pic1")));
                    row.put("money", s(charge, "user_amount"));
                    row.put("addition", s(charge, "addition"));
                    row.put("ext_pt", s(asked, "ext"));
                    rows.add(0, row);
                }
            }
            Map<String, Object> answer = ApiServer.ok("", rows);
            if (rows.isEmpty()) {
                answer.put("a", "-1");
            }
            return answer;
        });
    }

    private static List<JsonObject> cards(Store store, String gid) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement element : store.list("recycle_cards")) {
            if (s(element.getAsJsonObject(), "gid").equals(gid)) {
                cards.add(element.getAsJsonObject());
            }
        }
        return cards;
    }

    private static int points(Store store, String username) {
        String points = s(store.object("recycle_points"), username);
        return points.isEmpty() ? 0 : Integer.parseInt(points);
    }

    /** Takes the points off the user (false when there are too few), and logs it. */
    private static boolean spend(Store store, String username, int number, String what) {
        int points = points(store, username);
        if (points < number) {
            return false;
        }
        change(store, username, points, -number, what);
        return true;
    }

    private static void earn(Store store, String username, int number, String what) {
        change(store, username, points(store, username), number, what);
    }

    private static void change(Store store, String username, int old, int number, String what) {
        store.object("recycle_points").addProperty(username, String.valueOf(old + number));
        JsonObject log = new JsonObject();
        log.addProperty("username", username);
        log.addProperty("type", what);
        log.addProperty("number", (number > 0 ? "+" : "") + number);
        log.addProperty("old_number", String.valueOf(old));
        log.addProperty("time", now());
        store.list("recycle_point_logs").add(log);
    }

    private static Map<String, Object> accountRow(ApiServer api, Store store, JsonObject account, JsonObject record) {
        JsonObject game = Deals.game(store, s(account, "gid"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", record == null ? s(account, "id") : s(record, "id"));
        row.put("gid", s(account, "gid"));
        row.put("gamename", s(game, "gamename"));
        row.put("nickname", s(account, "nickname"));
        row.put("pic1", api.url(s(game, "pic1")));
        row.put("price", "");
        row.put("servername", s(account, "servername"));
        row.put("hint", s(account, "hint"));
        row.put("time", record == null ? "" : s(record, "time"));
        row.put("endTime", record == null ? "" : s(record, "endTime"));
        row.put("points", record == null ? s(account, "points") : s(record, "points"));
        row.put("status", record == null ? "0" : s(record, "status"));
        return row;
    }

    private static Map<String, Object> marketRow(ApiServer api, Store store, JsonObject item) {
        JsonObject game = Deals.game(store, s(item, "gid"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "gid", "nickname", "price", "servername", "hint", "time", "status"}) {
            row.put(key, s(item, key));
        }
        row.put("gamename", s(game, "gamename"));
        row.put("pic1", api.url(s(game, "pic1")));
        return row;
    }

    /** The rebate application of the recharge, or null. */
    private static JsonObject application(Store store, JsonObject charge) {
        for (JsonElement element : store.list("rebate_applications")) {
            JsonObject asked = element.getAsJsonObject();
            if (s(asked, "username").equals(s(charge, "username")) && s(asked, "gid").equals(s(charge, "gid"))
                    && s(asked, "time").equals(s(charge, "date"))) {
                return asked;
            }
        }
        return null;
    }

    private static Map<String, Object> result(boolean ok, String message) {
        return ok ? ApiServer.ok(message, "") : ApiServer.fail(message, "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
