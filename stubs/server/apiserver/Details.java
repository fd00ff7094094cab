/*
 * Part of the API server stand-in: game details, servers, collect, share, reserve, images.
 * The games are the shared "games" list; what a details page adds (texts, VIP table, photos,
 * servers, news, comments shown) is keyed by game id in seed-details.json. Favourites, bookings
 * and shares are stored per user name.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Details {

    /** Share channels (0 QQ, 1 Qzone, 2 WeChat, 3 Moments); each rewards once per user. */
    private static final int CHANNELS = 4;

    static void register(ApiServer api) {
        Store store = api.store;

        // A game's details: its list fields, the details part of the seed, and what the asking
        // user did (favourite, shares). An unknown game has no c.
        api.route("August/gameDetails", request -> {
            String gid = request.get("gid");
            JsonObject game = store.find("games", "id", gid);
            if (game == null) {
                return ApiServer.fail("游戏不存在", null);
            }
            JsonObject c = game(api, game);
            JsonObject more = store.object("details_games").getAsJsonObject(gid);
            if (more != null) {
                for (Map.Entry<String, JsonElement> entry : more.deepCopy().entrySet()) {
                    c.add(entry.getKey(), entry.getValue());
                }
            }
            media(api, c, "pic2", "videoUrl");
            for (String list : new String[]{"photo", "banner"}) {
                if (c.has(list)) {
                    for (JsonElement photo : c.getAsJsonArray(list)) {
                        media(api, photo.getAsJsonObject(), "url");
                    }
                }
            }
            // The game's comments are the downloads area's (written through the comment screens);
            // the page shows the latest three.
            List<JsonObject> comments = Downloads.comments(store, gid, "0");
            c.addProperty("commentsnum", comments.size());
            JsonArray latest = new JsonArray();
            for (int i = 0; i < comments.size() && latest.size() < 3; i++) {
                latest.add(Downloads.show(api, store, comments.get(i), request.get("uid")));
            }
            c.add("comments", latest);
            JsonArray servers = servers(store, gid);
            if (servers.size() > 0) {
                c.add("newserver", servers.get(servers.size() - 1));
            }
            String username = request.get("username");
            c.addProperty("favorite", findPair(store, "details_favorites", username, gid) == null ? 0 : 1);
            int rewarding = 0;
            for (int channel = 0; channel < CHANNELS; channel++) {
                rewarding += rewarding(store, username, channel);
            }
            c.addProperty("share", rewarding);
            // The game's vouchers, is_get for this user, and their count and total value.
            JsonArray coupons = Gifts.gameCoupons(store, gid, username);
            int money = 0;
            for (JsonElement coupon : coupons) {
                money += coupon.getAsJsonObject().get("coupon_money").getAsInt();
            }
            c.addProperty("coupon_number", String.valueOf(coupons.size()));
            c.addProperty("coupon_money", String.valueOf(money));
            c.add("coupons", coupons);
            return ApiServer.ok("", c);
        });

        // "Guess you like": the other games (a plain array).
        api.route("game/gamechange", request -> {
            JsonArray games = new JsonArray();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                if (!game.get("id").getAsString().equals(request.get("gid")) && games.size() < 4) {
                    games.add(game(api, game));
                }
            }
            return games;
        });

        // The server schedule of a game (a plain array).
        api.route("game/detailserver", request -> {
            JsonArray servers = new JsonArray();
            JsonObject game = store.find("games", "id", request.get("gid"));
            for (JsonElement element : servers(store, request.get("gid"))) {
                JsonObject server = element.getAsJsonObject().deepCopy();
                server.addProperty("gid", request.get("gid"));
                server.addProperty("gamename", game == null ? "" : game.get("gamename").getAsString());
                servers.add(server);
            }
            return servers;
        });

        // A game's news (type 0) or activities (1); type 2 asks for both. Paged by pagecode.
        api.route("march/getInfomationv2", request -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement element : store.list("details_news")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("gid").getAsString().equals(request.get("gid"))
                        && (request.get("type").equals("2") || item.get("type").getAsString().equals(request.get("type")))) {
                    item = item.deepCopy();
                    media(api, item, "pic1", "openurl");
                    items.add(item);
                }
            }
            return Store.page(items, request.getInt("pagecode", 1), 3);
        });

        // Collect (status 1) or uncollect (status 0) a game for the user.
        api.route("august/doFavorite", request -> {
            String username = request.get("username");
            String gid = request.get("gid");
            if (store.find("users", "username", username) == null) {
                return ApiServer.fail("请先登录", null);
            }
            if (store.find("games", "id", gid) == null) {
                return ApiServer.fail("游戏不存在", null);
            }
            JsonObject favorite = findPair(store, "details_favorites", username, gid);
            if ("1".equals(request.get("status"))) {
                if (favorite != null) {
                    return ApiServer.fail("已收藏过该游戏", null);
                }
                store.list("details_favorites").add(pair(username, gid));
                return ApiServer.ok("收藏成功", null);
            }
            if (favorite == null) {
                return ApiServer.fail("尚未收藏该游戏", null);
            }
            store.list("details_favorites").remove(favorite);
            return ApiServer.ok("已取消收藏", null);
        });

        // The user's collected games, newest first, paged by page.
        api.route("august/gameFavorites", request -> {
            String username = request.get("username");
            if (store.find("users", "username", username) == null) {
                return ApiServer.fail("请先登录", null);
            }
            List<JsonObject> games = new ArrayList<>();
            JsonArray favorites = store.list("details_favorites");
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject favorite = favorites.get(i).getAsJsonObject();
                JsonObject game = store.find("games", "id", favorite.get("gid").getAsString());
                if (favorite.get("username").getAsString().equals(username) && game != null) {
                    games.add(game(api, game));
                }
            }
            return ApiServer.ok("", Store.page(games, request.getInt("page", 1)));
        });

        // Which share channels the user already shared on (1: rewarded) and which still reward (0).
        api.route("shop/share_log", request -> {
            JsonArray channels = new JsonArray();
            for (int channel = 0; channel < CHANNELS; channel++) {
                channels.add(String.valueOf(1 - rewarding(store, request.get("username"), channel)));
            }
            return ApiServer.ok("", channels);
        });

        // A share was started on a channel: the first one per channel earns the reward, gold in the
        // user's wallet.
        api.route("shop/share", request -> {
            String username = request.get("username");
            int channel = request.getInt("type", -1);
            if (store.find("users", "username", username) == null || channel < 0 || channel >= CHANNELS) {
                return ApiServer.fail("分享失败", null);
            }
            if (rewarding(store, username, channel) == 0) {
                return ApiServer.ok("分享成功", null);
            }
            JsonObject share = pair(username, "");
            share.remove("gid");
            share.addProperty("type", String.valueOf(channel));
            store.list("details_shares").add(share);
            Wallet.add(Wallet.account(store, username), "gold", 10);
            return ApiServer.ok("分享成功，获得10金币", null);
        });

        // Upcoming games grouped by release date, with the user's bookings.
        api.route("AugustBooking/yuyuelist", request -> {
            String username = request.get("username");
            JsonArray dates = new JsonArray();
            JsonArray lists = new JsonArray();
            for (JsonElement element : store.list("details_upcoming")) {
                JsonObject upcoming = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", upcoming.get("gid").getAsString());
                if (game == null) {
                    continue;
                }
                String date = upcoming.get("date").getAsString();
                if (dates.size() == 0 || !dates.get(dates.size() - 1).getAsString().equals(date)) {
                    dates.add(date);
                    lists.add(new JsonArray());
                }
                JsonObject item = game(api, game);
                item.addProperty("newgame", upcoming.get("newgame").getAsString());
                item.addProperty("booking", findPair(store, "details_bookings", username, game.get("id").getAsString()) == null ? "0" : "1");
                lists.get(lists.size() - 1).getAsJsonArray().add(item);
            }
            Map<String, Object> answer = ApiServer.ok("", null);
            answer.put("date", dates);
            answer.put("lists", lists);
            return answer;
        });

        // Reserve an upcoming game for the user.
        api.route("booking/booking", request -> {
            String username = request.get("username");
            String gid = request.get("gid");
            if (store.find("users", "username", username) == null) {
                return ApiServer.fail("请先登录", null);
            }
            if (store.find("details_upcoming", "gid", gid) == null) {
                return ApiServer.fail("该游戏不可预约", null);
            }
            if (findPair(store, "details_bookings", username, gid) != null) {
                return ApiServer.fail("您已预约过该游戏", null);
            }
            store.list("details_bookings").add(pair(username, gid));
            return ApiServer.ok("预约成功，游戏上线时将提醒您", null);
        });

        // The trailer videos of a game.
        api.route("video/game", request -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement element : store.list("details_videos")) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("gameid").getAsString().equals(request.get("gid"))) {
                    video = video.deepCopy();
                    video.addProperty("gameid", request.get("gid"));
                    media(api, video, "gameicon", "url", "video_pic");
                    videos.add(video);
                }
            }
            return ApiServer.ok("", Store.page(videos, request.getInt("pagecode", 1)));
        });
    }

    /** A copy of a game of the shared list, with its media as full URLs. */
    private static JsonObject game(ApiServer api, JsonObject game) {
        JsonObject copy = game.deepCopy();
        media(api, copy, "pic1", "pic4", "gameDownUrl");
        return copy;
    }

    /** Relative media paths of the named fields become URLs of this server. */
    private static void media(ApiServer api, JsonObject item, String... fields) {
        for (String field : fields) {
            if (item.has(field) && item.get(field).isJsonPrimitive()) {
                String path = item.get(field).getAsString();
                if (!path.isEmpty() && !path.startsWith("http")) {
                    item.addProperty(field, api.url(path));
                }
            }
        }
    }

    private static JsonArray servers(Store store, String gid) {
        JsonArray servers = store.object("details_servers").getAsJsonArray(gid);
        return servers == null ? new JsonArray() : servers;
    }

    /** 1 while the channel still rewards the user, 0 after the user shared there. */
    private static int rewarding(Store store, String username, int channel) {
        for (JsonElement element : store.list("details_shares")) {
            JsonObject share = element.getAsJsonObject();
            if (share.get("username").getAsString().equals(username)
                    && share.get("type").getAsString().equals(String.valueOf(channel))) {
                return 0;
            }
        }
        return 1;
    }

    private static JsonObject pair(String username, String gid) {
        JsonObject pair = new JsonObject();
        pair.addProperty("username", username);
        pair.addProperty("gid", gid);
        return pair;
    }

    private static JsonObject findPair(Store store, String list, String username, String gid) {
        for (JsonElement element : store.list(list)) {
            JsonObject pair = element.getAsJsonObject();
            if (pair.get("username").getAsString().equals(username) && pair.get("gid").getAsString().equals(gid)) {
                return pair;
            }
        }
        return null;
    }
}
