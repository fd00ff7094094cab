/*
 * Part of the API server stand-in: what the older screens nothing starts call beyond the other
 * areas' paths (the games tab's category lists, the older home page's groups). Data in
 * seed-older.json, games by id.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Older {

    /** The games tab's category list pages by this many games. */
    private static final int TYPE_PAGE = 6;

    static void register(ApiServer api) {
        Store store = api.store;

        // Games of a category (gametype = category id; no such category lists every game), by pages.
        api.route("game/allTypeGame", request -> {
            JsonObject type = store.find("home_gametypes", "id", request.get("gametype"));
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                if (type == null || type.get("name").getAsString().equals(game.get("gametype").getAsString())) {
                    games.add(Home.game(api, game));
                }
            }
            return Home.page(games, request.getInt("pagecode", 1), TYPE_PAGE);
        });
    }

    /**
     * The older home page's parts of march/index: the games to book (booked or not by the user
     * asking), three game groups and two collections.
     */
    static void index(ApiServer api, Store store, ApiServer.Request request, Map<String, Object> answer) {
        JsonObject index = store.object("older_index");
        if (index.has("book")) {
            List<Map<String, Object>> book = new ArrayList<>();
            for (JsonElement id : index.getAsJsonArray("book")) {
                JsonObject game = store.find("games", "id", id.getAsString());
                JsonObject upcoming = store.find("details_upcoming", "gid", id.getAsString());
                if (game == null || upcoming == null) {
                    continue;
                }
                Map<String, Object> item = Home.game(api, game);
                item.put("newgame", upcoming.get("newgame").getAsString());
                item.put("booking", booked(store, request.get("username"), id.getAsString()) ? "1" : "0");
                book.add(item);
            }
            answer.put("book", book);
        }
        for (String name : new String[]{"group1", "group2", "group3", "collection1", "collection2"}) {
            if (!index.has(name)) {
                continue;
            }
            JsonObject group = index.getAsJsonObject(name);
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement id : group.getAsJsonArray("games")) {
                JsonObject game = store.find("games", "id", id.getAsString());
                if (game != null) {
                    games.add(Home.game(api, game));
                }
            }
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("title", group.get("title").getAsString());
            part.put("games", games);
            answer.put(name, part);
        }
    }

    private static boolean booked(Store store, String username, String gid) {
        for (JsonElement element : store.list("details_bookings")) {
            JsonObject pair = element.getAsJsonObject();
            if (pair.get("username").getAsString().equals(username) && pair.get("gid").getAsString().equals(gid)) {
                return true;
            }
        }
        return false;
    }
}
