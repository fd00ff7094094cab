/*
 * Part of the API server stand-in: accounts for sale, deal details, selling, deal records.
 * Listings live in "deal_listings" (seed-deals.json) with a status: 0 under review, 1 on sale,
 * 3 sold, -1 rejected, -2 not for sale, 2 taken off; users' sub-accounts in "deal_xiaohao"; the
 * SMS codes user/yzm3 hands out in "deal_codes" (uid -> code).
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

class Deals {

    static void register(ApiServer api) {
        Store store = api.store;

        // The accounts for sale (sell=0) or sold (sell=1), of one game or all, by time or price.
        ApiServer.Route list = request -> {
            String status = "1".equals(request.get("sell")) ? "3" : "1";
            String gamename = request.get("gamename");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list("deal_listings")) {
                JsonObject deal = element.getAsJsonObject();
                if (s(deal, "status").equals(status)
                        && (gamename.isEmpty() || gamename.equals(s(game(store, s(deal, "gid")), "gamename")))) {
                    found.add(deal);
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparing(deal -> s(deal, "time"));
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(deal -> Double.parseDouble(s(deal, "prices")));
            String order = request.get("order");
            found.sort("1".equals(order) ? byPrice.reversed() : "2".equals(order) ? byPrice : byTime.reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject deal : found) {
                JsonObject game = game(store, s(deal, "gid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s(deal, "id"));
                row.put("gamename", s(game, "gamename"));
                row.put("gameicon", api.url(s(game, "pic1")));
                row.put("pic1", api.url(firstImage(deal, game)));
                row.put("prices", s(deal, "prices"));
                row.put("sell", "3".equals(status) ? "1" : "0");
                row.put("server", s(deal, "server"));
                row.put("time", s(deal, "time"));
                row.put("title", s(deal, "title"));
                row.put("hint", s(deal, "hint"));
                rows.add(row);
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        };
        api.route("transaction/transactionlists", list);
        // 交易动态: the same list, asked for the latest deals.
        api.route("NewYear/transactionlists", list);

        // One listing.
        api.route("transaction/details", request -> {
            JsonObject deal = store.find("deal_listings", "id", request.get("transaction_id"));
            if (deal == null) {
                return ApiServer.fail("商品不存在", new JsonObject());
            }
            JsonObject game = game(store, s(deal, "gid"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", s(deal, "id"));
            c.put("gamename", s(game, "gamename"));
            c.put("title", s(deal, "title"));
            c.put("prices", s(deal, "prices"));
            c.put("server", s(deal, "server"));
            c.put("describe", s(deal, "describe"));
            c.put("time", s(deal, "time"));
            return ApiServer.ok("", c);
        });

        // Games with listings whose name holds the text; flag = how many are on sale.
        api.route("transaction/searchxiaohaogamelists", request -> {
            List<Object> games = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                int selling = 0;
                boolean listed = false;
                for (JsonElement d : store.list("deal_listings")) {
                    JsonObject deal = d.getAsJsonObject();
                    if (s(deal, "gid").equals(s(game, "id"))) {
                        listed = true;
                        selling += "1".equals(s(deal, "status")) ? 1 : 0;
                    }
                }
                if (listed && s(game, "gamename").contains(request.get("gamename"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("gamename", s(game, "gamename"));
                    row.put("pic", api.url(s(game, "pic1")));
                    row.put("flag", selling + "件在售");
                    row.put("otherpay", s(game, "box_discount"));
                    games.add(row);
                }
            }
            return ApiServer.ok("", games);
        });

        // The games the user has a sub-account in that is not listed yet.
        api.route("transaction/gamelists", request -> {
            List<Object> games = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject xiaohao : freeXiaohao(store, request.get("uid"), null)) {
                String gid = s(xiaohao, "gid");
                if (!seen.contains(gid)) {
                    seen.add(gid);
                    JsonObject game = game(store, gid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", gid);
                    row.put("gamename", s(game, "gamename"));
                    row.put("pic", api.url(s(game, "pic1")));
                    games.add(row);
                }
            }
            return ApiServer.ok("", games);
        });

        // The user's sub-accounts of one game that are not listed yet.
        api.route("transaction/xiaohaolists", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject xiaohao : freeXiaohao(store, request.get("uid"), request.get("gid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("xiaohao_id", s(xiaohao, "xiaohao_id"));
                row.put("nickname", s(xiaohao, "nickname"));
                row.put("hint", s(xiaohao, "hint"));
                rows.add(row);
            }
            return ApiServer.ok("", rows);
        });

        // SMS code for selling / recycling / redeeming: the next code for this user.
        api.route("user/yzm3", request -> {
            String uid = request.get("val");
            if (store.find("users", "id", uid) == null) {
                // "error" is what the sell dialog reports; any a other than "1" resets the others.
                Map<String, Object> answer = ApiServer.fail("请先登录", "");
                answer.put("a", "error");
                return answer;
            }
            store.object("deal_codes").addProperty(uid, Account.code());
            return ApiServer.ok("验证码已发送", "");
        });

        // Put a sub-account up for sale (or, with id, change the listing): multipart form.
        api.route("transaction/submit", request -> {
            String uid = request.get("uid");
            String fail = null;
            JsonObject deal = null;
            if (!request.get("id").isEmpty()) {
                deal = store.find("deal_listings", "id", request.get("id"));
                if (deal == null || !s(deal, "uid").equals(uid)) {
                    fail = "商品不存在";
                }
            }
            JsonObject xiaohao = store.find("deal_xiaohao", "xiaohao_id", request.get("xiaohao_id"));
            double price = -1;
            try {
                price = Double.parseDouble(request.get("prices"));
            } catch (NumberFormatException e) {
                // checked below
            }
            if (fail == null && (xiaohao == null || !s(xiaohao, "uid").equals(uid)
                    || !s(xiaohao, "gid").equals(request.get("gid")))) {
                fail = "小号不存在";
            } else if (fail == null && deal == null && listing(store, s(xiaohao, "xiaohao_id")) != null) {
                fail = "该小号已在出售";
            } else if (fail == null && price <= 0) {
                fail = "请输入正确的售价";
            } else if (fail == null && request.get("title").isEmpty()) {
                fail = "请输入标题";
            } else if (fail == null && !takeCode(store, uid, request.get("yzm"))) {
                fail = "验证码错误";
            }
            if (fail != null) {
                return ApiServer.fail(fail, "");
            }
            if (deal == null) {
                deal = new JsonObject();
                deal.addProperty("id", store.newId());
                deal.addProperty("uid", uid);
                deal.addProperty("buyer", "");
                store.list("deal_listings").add(deal);
            }
            for (String key : new String[]{"gid", "xiaohao_id", "prices", "title", "describe", "server", "secondary_code"}) {
                deal.addProperty(key, request.get(key));
            }
            deal.addProperty("hint", s(xiaohao, "hint"));
            deal.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            deal.addProperty("status", "1");
            deal.addProperty("auditing_remark", "");
            JsonArray images = new JsonArray();
            for (byte[] image : request.files.values()) {
                images.add(store.upload("deal" + s(deal, "id") + "-", image));
            }
            deal.add("images", images);
            return ApiServer.ok("提交成功，商品已上架", s(deal, "id"));
        });

        // The user's listings (model 0) or purchases (model 1), newest first.
        api.route("transaction/trades", request -> {
            String uid = request.get("uid");
            String who = "1".equals(request.get("model")) ? "buyer" : "uid";
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list("deal_listings")) {
                if (!uid.isEmpty() && s(element.getAsJsonObject(), who).equals(uid)) {
                    found.add(element.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparing((JsonObject deal) -> s(deal, "time")).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject deal : found) {
                JsonObject game = game(store, s(deal, "gid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s(deal, "id"));
                row.put("gamename", s(game, "gamename"));
                row.put("pic", api.url(firstImage(deal, game)));
                row.put("prices", s(deal, "prices"));
                row.put("status", s(deal, "status"));
                row.put("status_str", statusText(s(deal, "status")));
                row.put("title", s(deal, "title"));
                row.put("auditing_remark", s(deal, "auditing_remark"));
                rows.add(row);
            }
            return ApiServer.ok("", Store.page(rows, request.getInt("pagecode", 1)));
        });

        // Take the user's own listing off sale.
        api.route("transaction/off", request -> {
            JsonObject deal = store.find("deal_listings", "id", request.get("transaction_id"));
            if (deal == null || !s(deal, "uid").equals(request.get("uid"))) {
                return ApiServer.fail("商品不存在", "");
            }
            String status = s(deal, "status");
            if (!"0".equals(status) && !"1".equals(status) && !"-1".equals(status)) {
                return ApiServer.fail("该商品不能下架", "");
            }
            deal.addProperty("status", "2");
            return ApiServer.ok("下架成功", "");
        });

        // Order a listing (DealDetailActivity, encrypted): the pay page of the order; paying is
        // the pay page's business, so the listing stays on sale.
        api.route("h5pay/buy", request -> {
            JsonObject deal = store.find("deal_listings", "id", request.get("tt"));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (deal == null || !"1".equals(s(deal, "status"))) {
                answer.put("z", "0");
                answer.put("b", "该商品已下架或已售出");
                answer.put("c", "");
            } else if (!s(deal, "prices").equals(request.get("b"))) {
                answer.put("z", "0");
                answer.put("b", "金额不符");
                answer.put("c", "");
            } else {
                answer.put("z", "1");
                answer.put("b", "下单成功");
                answer.put("c", api.url("transaction/pay?order=" + request.get("x") + "&id=" + s(deal, "id")
                        + "&way=" + request.get("z")));
            }
            return answer;
        });
        api.route("transaction/pay", request -> ("<html><body>订单" + request.get("order") + "：待支付"
                + "</body></html>").getBytes("UTF-8"));
    }

    static String s(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    static JsonObject game(Store store, String gid) {
        return store.find("games", "id", gid);
    }

    private static String firstImage(JsonObject deal, JsonObject game) {
        JsonArray images = deal.has("images") ? deal.getAsJsonArray("images") : new JsonArray();
        return images.size() > 0 ? images.get(0).getAsString() : s(game, "pic1");
    }

    /** The listing of the sub-account that is under review, on sale or rejected, or null. */
    private static JsonObject listing(Store store, String xiaohaoId) {
        for (JsonElement element : store.list("deal_listings")) {
            JsonObject deal = element.getAsJsonObject();
            String status = s(deal, "status");
            if (s(deal, "xiaohao_id").equals(xiaohaoId)
                    && ("0".equals(status) || "1".equals(status) || "-1".equals(status))) {
                return deal;
            }
        }
        return null;
    }

    private static List<JsonObject> freeXiaohao(Store store, String uid, String gid) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement element : store.list("deal_xiaohao")) {
            JsonObject xiaohao = element.getAsJsonObject();
            if (!uid.isEmpty() && s(xiaohao, "uid").equals(uid) && (gid == null || s(xiaohao, "gid").equals(gid))
                    && listing(store, s(xiaohao, "xiaohao_id")) == null) {
                free.add(xiaohao);
            }
        }
        return free;
    }

    /** Checks the code user/yzm3 gave the user; a right code is used up. */
    static boolean takeCode(Store store, String uid, String code) {
        JsonObject codes = store.object("deal_codes");
        if (code.isEmpty() || !code.equals(s(codes, uid))) {
            return false;
        }
        codes.remove(uid);
        return true;
    }

    private static String statusText(String status) {
        switch (status) {
            case "0":
                return "审核中";
            case "1":
                return "出售中";
            case "-1":
                return "未通过";
            case "3":
                return "交易完成";
            case "-2":
                return "不可出售";
            default:
                return "已下架";
        }
    }
}
