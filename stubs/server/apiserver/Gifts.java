/*
 * Part of the API server stand-in: gift codes, VIP and 648 gifts, vouchers, CDK.
 *
 * Store (seed-gifts.json): gift_cards (each with its pool of unused codes, kind game/vip/648,
 * charge = the details tab), gift_claims (codes handed out, per user id), gift_coupons and
 * gift_coupon_claims (vouchers of games, per user name; a claim of a coupon bought with recycle
 * points carries that coupon), gift_cdks (redeemable codes, each once).
 * The balances by game (vouchers, star coins) are the wallet's: wallet_vouchers / wallet_stars.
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

class Gifts {

    static void register(ApiServer api) {
        Store store = api.store;

        // A game's gifts for one details tab (charge 0 free, 1 top-up).
        api.route("game/gameGift", request -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject card : cards(store, "game")) {
                if (card.get("gid").getAsString().equals(request.get("gid"))
                        && card.get("charge").getAsString().equals(request.get("charge"))) {
                    cards.add(giftRow(api, store, card, request.get("uid")));
                }
            }
            return ApiServer.ok("", Store.page(cards, request.getInt("pagecode", 1)));
        });

        // One gift's details, with whether this user holds a code of it.
        api.route("NewYear/card", request -> {
            JsonObject card = store.find("gift_cards", "id", request.get("id"));
            if (card == null) {
                return ApiServer.fail("礼包不存在", null);
            }
            JsonObject game = store.find("games", "id", card.get("gid").getAsString());
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("name", card.get("name").getAsString());
            c.put("end_time", card.get("end_time").getAsString());
            c.put("percent", remain(card) * 100 / Math.max(1, card.get("total").getAsInt()) + "%");
            c.put("excerpt", card.get("excerpt").getAsString());
            c.put("notice", card.get("notice").getAsString());
            c.put("gametype", game == null ? "" : game.get("gametype").getAsString());
            c.put("card_context", card.get("card_context").getAsString());
            c.put("status", claim(store, card, request.get("uid")) == null ? "0" : "1");
            return ApiServer.ok("", c);
        });

        // Claim: the next unused code of the gift's pool, once per user.
        api.route("gift/getCode", request -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("code", "");
            String uid = request.get("uid");
            if (store.find("users", "id", uid) == null) {
                return ApiServer.fail("请先登录", c);
            }
            JsonObject card = store.find("gift_cards", "id", request.get("cid"));
            if (card == null) {
                return ApiServer.fail("礼包不存在", c);
            }
            JsonObject claim = claim(store, card, uid);
            if (claim != null) {
                c.put("code", claim.get("code").getAsString());
                return ApiServer.fail("您已领取该礼包", c);
            }
            JsonArray codes = card.getAsJsonArray("codes");
            if (codes.size() == 0) {
                return ApiServer.fail("礼包已领完", c);
            }
            String code = codes.remove(0).getAsString();
            claim = new JsonObject();
            claim.addProperty("uid", uid);
            claim.addProperty("cid", card.get("id").getAsString());
            claim.addProperty("code", code);
            claim.addProperty("time", now());
            claim.addProperty("point_off", "0");
            store.list("gift_claims").add(claim);
            c.put("code", code);
            return ApiServer.ok("领取成功", c);
        });

        // The codes this user holds, newest first (point_off 1: those got with recycle points).
        api.route("user/mygift", request -> {
            String uid = request.get("uid");
            if (store.find("users", "id", uid) == null) {
                return ApiServer.fail("请先登录", Store.page(new ArrayList<>(), 1));
            }
            String pointOff = request.get("point_off").isEmpty() ? "0" : request.get("point_off");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("gift_claims")) {
                JsonObject claim = element.getAsJsonObject();
                if (claim.get("uid").getAsString().equals(uid) && claim.get("point_off").getAsString().equals(pointOff)) {
                    JsonObject card = store.find("gift_cards", "id", claim.get("cid").getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("name", card.get("name").getAsString());
                    row.addProperty("card_image", api.url(card.get("card_image").getAsString()));
                    row.addProperty("card_info", claim.get("code").getAsString());
                    row.addProperty("time", claim.get("time").getAsString());
                    rows.add(0, row);
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // VIP gifts: games, each with its VIP cards and whether this user claimed each.
        api.route("august/Gift", request -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject card : cards(store, "vip")) {
                JsonObject game = null;
                for (JsonObject row : games) {
                    if (row.get("id").getAsString().equals(card.get("gid").getAsString())) {
                        game = row;
                    }
                }
                if (game == null) {
                    game = game(api, store, card.get("gid").getAsString());
                    game.add("card", new JsonArray());
                    games.add(game);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", card.get("id").getAsString());
                item.addProperty("excerpt", card.get("excerpt").getAsString());
                item.addProperty("status", claim(store, card, request.get("uid")) == null ? "0" : "1");
                game.getAsJsonArray("card").add(item);
            }
            return Store.page(games, request.getInt("pagecode", 1));
        });

        // 送648: games with their 648 card and whether this user claimed it.
        api.route("august/Gift_648", request -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject card : cards(store, "648")) {
                JsonObject game = game(api, store, card.get("gid").getAsString());
                game.addProperty("cardid", card.get("id").getAsString());
                game.addProperty("card_status", claim(store, card, request.get("uid")) == null ? "0" : "1");
                games.add(game);
            }
            return Store.page(games, request.getInt("pagecode", 1));
        });

        // Gift centre lists (hot, top-up, VIP, newcomer).
        api.route("gift/hotgift", request -> centre(api, store, request, null));
        api.route("gift/senior", request -> centre(api, store, request, "1"));
        api.route("gift/exclusive", request -> centre(api, store, request, "vip"));
        api.route("gift/novice", request -> centre(api, store, request, "0"));

        // Voucher and star-coin balances of the user, by game.
        api.route("Pay/djq_remain", request -> balances(store, "wallet_vouchers", request));
        api.route("Pay/star_remain", request -> balances(store, "wallet_stars", request));

        // Voucher centre: the games that have vouchers, with their vouchers.
        api.route("august/center", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                JsonArray coupons = gameCoupons(store, game.get("id").getAsString(), request.get("username"));
                if (coupons.size() > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", game.get("id").getAsString());
                    row.addProperty("gamename", game.get("gamename").getAsString());
                    row.addProperty("pic1", api.url(game.get("pic1").getAsString()));
                    List<String> fuli = new ArrayList<>();
                    for (JsonElement word : game.getAsJsonArray("fuli")) {
                        fuli.add(word.getAsString());
                    }
                    row.addProperty("fuli", String.join(" ", fuli));
                    row.add("coupons", coupons);
                    rows.add(row);
                }
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // The user's vouchers: status 1 usable, 0 used.
        api.route("august/myCoupons", request -> {
            String used = "1".equals(request.get("status")) ? "0" : "1";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("gift_coupon_claims")) {
                JsonObject claim = element.getAsJsonObject();
                if (claim.get("username").getAsString().equals(request.get("username"))
                        && claim.get("used").getAsString().equals(used)) {
                    JsonObject coupon = claim.has("coupon") ? claim.getAsJsonObject("coupon")
                            : store.find("gift_coupons", "id", claim.get("cid").getAsString());
                    JsonObject game = store.find("games", "id", coupon.get("gid").getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("gid", coupon.get("gid").getAsString());
                    row.addProperty("gamename", game == null ? "" : game.get("gamename").getAsString());
                    row.addProperty("coupon_name", coupon.get("coupon_name").getAsString());
                    row.addProperty("coupon_money", coupon.get("coupon_money").getAsString());
                    row.addProperty("pay_money", coupon.get("pay_money").getAsString());
                    row.addProperty("time", coupon.get("time").getAsString());
                    rows.add(0, row);
                }
            }
            return Store.page(rows, request.getInt("pagecode", 1));
        });

        // Claim a game's voucher: once per user, while any remain.
        api.route("August/getCoupon", request -> {
            String username = request.get("username");
            if (store.find("users", "username", username) == null) {
                return ApiServer.fail("请先登录", null);
            }
            JsonObject coupon = store.find("gift_coupons", "id", request.get("cid"));
            if (coupon == null) {
                return ApiServer.fail("抵扣券不存在", null);
            }
            if (couponClaim(store, coupon.get("id").getAsString(), username) != null) {
                return ApiServer.fail("您已领取过该抵扣券", null);
            }
            int remain = coupon.get("remain_number").getAsInt();
            if (remain <= 0) {
                return ApiServer.fail("抵扣券已领完", null);
            }
            coupon.addProperty("remain_number", remain - 1);
            JsonObject claim = new JsonObject();
            claim.addProperty("username", username);
            claim.addProperty("cid", coupon.get("id").getAsString());
            claim.addProperty("time", now());
            claim.addProperty("used", "0");
            store.list("gift_coupon_claims").add(claim);
            return ApiServer.ok("领取成功", null);
        });

        // Redeem a CDK: each code once; its vouchers go to the user's balance of its game.
        api.route("AugustTask/useCdk2", request -> {
            String username = request.get("username");
            if (store.find("users", "username", username) == null) {
                return ApiServer.fail("请先登录", null);
            }
            JsonObject cdk = store.find("gift_cdks", "code", request.get("code").trim());
            if (cdk == null) {
                return ApiServer.fail("兑换码不存在", null);
            }
            if (!cdk.get("used_by").getAsString().isEmpty()) {
                return ApiServer.fail("该兑换码已被使用", null);
            }
            cdk.addProperty("used_by", username);
            String gid = cdk.get("gid").getAsString();
            int djq = cdk.get("djq").getAsInt();
            JsonObject balance = Wallet.voucher(store, username, gid);
            balance.addProperty("money", String.valueOf(balance.get("money").getAsInt() + djq));
            return ApiServer.ok("兑换成功，获得" + djq + "代金券", null);
        });
    }

    /**
     * A game's vouchers as CouponBean rows, is_get telling whether this user has claimed each.
     */
    static JsonArray gameCoupons(Store store, String gid, String username) {
        JsonArray coupons = new JsonArray();
        for (JsonElement element : store.list("gift_coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("gid").getAsString().equals(gid)) {
                JsonObject row = coupon.deepCopy();
                row.remove("gid");
                row.addProperty("is_get", couponClaim(store, coupon.get("id").getAsString(), username) == null ? 0 : 1);
                coupons.add(row);
            }
        }
        return coupons;
    }

    private static JsonObject couponClaim(Store store, String cid, String username) {
        for (JsonElement element : store.list("gift_coupon_claims")) {
            JsonObject claim = element.getAsJsonObject();
            if (claim.get("cid").getAsString().equals(cid) && claim.get("username").getAsString().equals(username)) {
                return claim;
            }
        }
        return null;
    }

    private static List<JsonObject> cards(Store store, String kind) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement element : store.list("gift_cards")) {
            if (element.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                cards.add(element.getAsJsonObject());
            }
        }
        return cards;
    }

    /** The code this user got of the gift, or null. */
    private static JsonObject claim(Store store, JsonObject card, String uid) {
        for (JsonElement element : store.list("gift_claims")) {
            JsonObject claim = element.getAsJsonObject();
            if (claim.get("cid").getAsString().equals(card.get("id").getAsString())
                    && claim.get("uid").getAsString().equals(uid)) {
                return claim;
            }
        }
        return null;
    }

    private static int remain(JsonObject card) {
        return card.getAsJsonArray("codes").size();
    }

    private static JsonObject giftRow(ApiServer api, Store store, JsonObject card, String uid) {
        JsonObject row = new JsonObject();
        row.addProperty("id", card.get("id").getAsString());
        row.addProperty("name", card.get("name").getAsString());
        row.addProperty("excerpt", card.get("excerpt").getAsString());
        row.addProperty("end_time", card.get("end_time").getAsString());
        row.addProperty("remain_num", String.valueOf(remain(card)));
        row.addProperty("status", claim(store, card, uid) == null ? "0" : "1");
        row.addProperty("card_image", api.url(card.get("card_image").getAsString()));
        row.addProperty("lastid", card.get("id").getAsString());
        return row;
    }

    /** A game of the shared seed as the app's GameBean, with full picture URLs. */
    private static JsonObject game(ApiServer api, Store store, String gid) {
        JsonObject game = store.find("games", "id", gid).deepCopy();
        for (String key : new String[]{"pic1", "pic4", "gameDownUrl"}) {
            if (game.has(key) && !game.get(key).getAsString().isEmpty()) {
                game.addProperty(key, api.url(game.get(key).getAsString()));
            }
        }
        return game;
    }

    private static Object centre(ApiServer api, Store store, ApiServer.Request request, String which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.list("gift_cards")) {
            JsonObject card = element.getAsJsonObject();
            String kind = card.get("kind").getAsString();
            boolean wanted = which == null ? kind.equals("game")
                    : which.equals("vip") ? kind.equals("vip")
                    : kind.equals("game") && card.get("charge").getAsString().equals(which);
            if (wanted) {
                rows.add(giftRow(api, store, card, request.get("uid")));
            }
        }
        if (which == null) {
            rows.sort((x, y) -> x.get("remain_num").getAsInt() - y.get("remain_num").getAsInt());
        }
        return Store.page(rows, request.getInt("pagecode", 1));
    }

    private static Object balances(Store store, String list, ApiServer.Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.list(list)) {
            JsonObject balance = element.getAsJsonObject();
            if (balance.get("username").getAsString().equals(request.get("username"))) {
                JsonObject game = store.find("games", "id", balance.get("gid").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("gamename", game == null ? "" : game.get("gamename").getAsString());
                row.addProperty("money", balance.get("money").getAsString());
                rows.add(row);
            }
        }
        Map<String, Object> c = Store.page(rows, request.getInt("pagecode", 1));
        if (store.find("users", "username", request.get("username")) == null) {
            return ApiServer.fail("请先登录", c);
        }
        return ApiServer.ok("", c);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
