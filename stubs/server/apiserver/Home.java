/*
 * Part of the API server stand-in: home, lists, search, rankings, collections, events.
 * Lists name games by id (seed-home.json); each answer is built from the store's games.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Home {

    /** Page sizes: the home ranking and collections page by few, the games tab by the app's 8. */
    private static final int RANK_PAGE = 4;
    private static final int COLLECTION_PAGE = 3;
    private static final int GAMES_PAGE = 8;
    private static final int NEWS_PAGE = 10;

    static void register(ApiServer api) {
        Store store = api.store;

        // Home tabs after 推荐/新游/排行榜: one per collection.
        api.route("NewYear/navigation", request -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (JsonElement element : store.list("home_collections")) {
                JsonObject collection = element.getAsJsonObject();
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", collection.get("id").getAsString());
                tab.put("post_title", collection.get("post_title").getAsString());
                tabs.add(tab);
            }
            return ApiServer.ok("", tabs);
        });

        // The home page (no envelope): recommended games, game groups and the type chips.
        api.route("march/index", request -> {
            JsonObject index = store.object("home_index");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("recommend", games(api, store, index.getAsJsonArray("recommend")));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement element : index.getAsJsonArray("game")) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", element.getAsJsonObject().get("title").getAsString());
                group.put("games", games(api, store, element.getAsJsonObject().getAsJsonArray("games")));
                groups.add(group);
            }
            answer.put("game", groups);
            List<Map<String, Object>> types = new ArrayList<>();
            for (JsonElement name : index.getAsJsonArray("types")) {
                types.add(Collections.singletonMap("name", name.getAsString()));
            }
            answer.put("types", types);
            Older.index(api, store, request, answer);
            return answer;
        });

        // Banner slides (a bare array); gid "0" is a slide with no game.
        api.route("game/gameSlide", request -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (JsonElement element : store.list("home_slides")) {
                JsonObject slide = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("slide_pic", api.url(slide.get("slide_pic").getAsString()));
                item.put("gid", slide.get("gid").getAsString());
                item.put("color", slide.get("color").getAsString());
                slides.add(item);
            }
            return slides;
        });

        // Rebate marquee: who got how much back in which game.
        api.route("NewYear/index", request -> {
            List<Map<String, Object>> fanli = new ArrayList<>();
            for (JsonElement element : store.list("home_fanli")) {
                JsonObject record = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", record.get("gid").getAsString());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("username", record.get("username").getAsString());
                item.put("gamename", game == null ? "" : game.get("gamename").getAsString());
                item.put("money", record.get("money").getAsString());
                fanli.add(item);
            }
            Map<String, Object> answer = ApiServer.ok("", null);
            answer.put("fanli", fanli);
            return answer;
        });

        // The pop-up ad of the platform asked.
        api.route("August/appad", request -> {
            JsonObject ads = store.object("home_appad");
            if (!ads.has(request.get("type"))) {
                return ApiServer.fail("暂无广告", null);
            }
            JsonObject ad = ads.getAsJsonObject(request.get("type"));
            Map<String, Object> c = new LinkedHashMap<>();
            for (String key : new String[]{"slide_pic", "slide_pic2", "pic3", "pic4"}) {
                c.put(key, api.url(ad.get(key).getAsString()));
            }
            c.put("jumptype", ad.get("jumptype").getAsString());
            c.put("gid", ad.get("gid").getAsString());
            return ApiServer.ok("", c);
        });

        // New releases: one list per day back from today (index 0 = today).
        api.route("August/grounding", request -> {
            int days = 0;
            for (JsonElement element : store.list("home_newgames")) {
                days = Math.max(days, element.getAsJsonObject().get("day").getAsInt() + 1);
            }
            List<List<Map<String, Object>>> lists = new ArrayList<>();
            for (int day = 0; day < days; day++) {
                lists.add(new ArrayList<>());
            }
            List<Map<String, Object>> top3 = new ArrayList<>();
            for (JsonElement element : store.list("home_newgames")) {
                JsonObject release = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", release.get("gid").getAsString());
                if (game == null) {
                    continue;
                }
                Map<String, Object> item = game(api, game);
                item.put("newserver", release.get("newserver").getAsString());
                lists.get(release.get("day").getAsInt()).add(item);
                if (top3.size() < 3) {
                    top3.add(item);
                }
            }
            Map<String, Object> answer = ApiServer.ok("", null);
            answer.put("top3", top3);
            answer.put("lists", lists);
            return answer;
        });

        // Home ranking: the list of the tab (pktype), by pages.
        api.route("NewYear/gamepkv2", request -> {
            JsonObject ranks = store.object("home_rank");
            String pktype = request.get("pktype");
            List<Map<String, Object>> games = ranks.has(pktype)
                    ? games(api, store, ranks.getAsJsonArray(pktype)) : new ArrayList<>();
            return page(games, request.getInt("pagecode", 1), RANK_PAGE);
        });

        // A collection: its head and its games, by pages (page numbers as strings).
        api.route("compilation/index2", request -> {
            JsonObject collection = store.find("home_collections", "id", request.get("id"));
            if (collection == null) {
                Map<String, Object> answer = page(new ArrayList<>(), 1, COLLECTION_PAGE);
                answer.put("a", "0");
                answer.put("b", "合集不存在");
                answer.put("details", null);
                return answer;
            }
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement element : collection.getAsJsonArray("games")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", entry.get("gid").getAsString());
                if (game == null) {
                    continue;
                }
                Map<String, Object> item = game(api, game);
                item.put("gameid", game.get("id").getAsString());
                item.put("billion", entry.get("billion").getAsString());
                if (entry.has("video")) {
                    JsonObject video = entry.getAsJsonObject("video");
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("pic", api.url(video.get("pic").getAsString()));
                    v.put("url", api.url(video.get("url").getAsString()));
                    item.put("video", v);
                }
                games.add(item);
            }
            Map<String, Object> answer = page(games, request.getInt("pagecode", 1), COLLECTION_PAGE);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("post_title", collection.get("post_title").getAsString());
            details.put("post_excerpt", collection.get("post_excerpt").getAsString());
            details.put("pic1", api.url(collection.get("pic1").getAsString()));
            answer.put("details", details);
            return answer;
        });

        // Hot searches (a bare array): the most downloaded games.
        api.route("game/search", request -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                games.add(element.getAsJsonObject());
            }
            games.sort((a, b) -> Integer.compare(b.get("downloadnum").getAsInt(), a.get("downloadnum").getAsInt()));
            List<Map<String, Object>> hot = new ArrayList<>();
            for (JsonObject game : games.subList(0, Math.min(5, games.size()))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", game.get("id").getAsString());
                item.put("gamename", game.get("gamename").getAsString());
                hot.add(item);
            }
            return hot;
        });

        // Search by name (a bare array of games whose name holds the words).
        api.route("game/toSearch", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String words = request.get("val").trim();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                if (!words.isEmpty() && game.get("gamename").getAsString().contains(words)) {
                    found.add(game(api, game));
                }
            }
            return found;
        });

        // Game categories of the games tab.
        api.route("game/gamestypes", request -> ApiServer.ok("", store.list("home_gametypes")));

        // Games of a category (gametype = category id); edition "4" lists the discounted ones.
        api.route("NewYear/gamepk", request -> {
            JsonObject type = store.find("home_gametypes", "id", request.get("gametype"));
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement element : store.list("games")) {
                JsonObject game = element.getAsJsonObject();
                boolean ofType = type == null || type.get("name").getAsString().equals(game.get("gametype").getAsString());
                boolean discounted = !game.get("box_discount").getAsString().isEmpty();
                if (ofType && (!"4".equals(request.get("edition")) || discounted)) {
                    games.add(game(api, game));
                }
            }
            return page(games, request.getInt("pagecode", 1), GAMES_PAGE);
        });

        // Open-server table: time 3 = today, 2 = yesterday, 4 = tomorrow; grouped by start time.
        api.route("NewYear/getserver", request -> {
            String time = request.get("time");
            int day = "2".equals(time) ? -1 : "4".equals(time) ? 1 : 0;
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, day);
            String dayText = new SimpleDateFormat("MM-dd", Locale.CHINA).format(date.getTime());
            String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(Calendar.getInstance().getTime());
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonElement element : store.list("home_servers")) {
                JsonObject server = element.getAsJsonObject();
                JsonObject game = store.find("games", "id", server.get("gid").getAsString());
                if (server.get("day").getAsInt() != day || game == null) {
                    continue;
                }
                String start = server.get("time").getAsString();
                Map<String, Object> group = groups.get(start);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("start_time", dayText + " " + start);
                    // "1": the servers that open next (today, not yet open).
                    group.put("code", day == 0 && start.compareTo(now) >= 0 ? "1" : "0");
                    group.put("game", new ArrayList<Map<String, Object>>());
                    groups.put(start, group);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("gid", game.get("id").getAsString());
                item.put("gamename", game.get("gamename").getAsString());
                item.put("pic1", api.url(game.get("pic1").getAsString()));
                item.put("servername", server.get("servername").getAsString());
                ((List<Map<String, Object>>) group.get("game")).add(item);
            }
            Map<String, Object> answer = ApiServer.ok("", null);
            answer.put("server", new ArrayList<>(groups.values()));
            return answer;
        });

        // Game news and game events, by pages; each opens its article page.
        for (String kind : new String[]{"news", "activitys"}) {
            api.route("Information/" + kind, request -> {
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement element : store.object("home_news").getAsJsonArray(kind)) {
                    JsonObject news = element.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "post_title", "post_date"}) {
                        item.put(key, news.get(key).getAsString());
                    }
                    item.put("pic1", api.url(news.get("pic1").getAsString()));
                    item.put("openurl", api.url("home/article?id=" + news.get("id").getAsString()));
                    items.add(item);
                }
                return page(items, request.getInt("pagecode", 1), NEWS_PAGE);
            });
        }
        api.route("home/article", request -> {
            for (String kind : new String[]{"news", "activitys"}) {
                for (JsonElement element : store.object("home_news").getAsJsonArray(kind)) {
                    JsonObject news = element.getAsJsonObject();
                    if (news.get("id").getAsString().equals(request.get("id"))) {
                        return html(news.get("post_title").getAsString(), news.get("content").getAsString());
                    }
                }
            }
            return html("文章不存在", "");
        });

        // Web pages: agreement, privacy, service and FAQ.
        for (String key : store.object("home_pages").keySet()) {
            api.route(key, request -> webPage(store.object("home_pages"), key));
        }
        // The rules pages under information/: the page of the id asked (?id=, or the path's last part).
        api.route("information/", request -> webPage(store.object("home_information"),
                request.get("id").isEmpty() ? request.path.replaceAll(".*/|\\.html$", "") : request.get("id")));
    }

    /** The page under key of the seed's pages, as HTML. */
    private static String webPage(JsonObject pages, String key) {
        JsonObject page = pages.getAsJsonObject(key);
        return page == null ? html("页面不存在", "") : html(page.get("title").getAsString(), page.get("body").getAsString());
    }

    /** The games of the ids, in that order (unknown ids are left out). */
    private static List<Map<String, Object>> games(ApiServer api, Store store, JsonArray ids) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject game = store.find("games", "id", id.getAsString());
            if (game != null) {
                games.add(game(api, game));
            }
        }
        return games;
    }

    /** A game as GameBean reads it, with full picture URLs. */
    static Map<String, Object> game(ApiServer api, JsonObject game) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : game.entrySet()) {
            item.put(field.getKey(), field.getValue());
        }
        for (String key : new String[]{"pic1", "pic4"}) {
            if (game.has(key)) {
                item.put(key, api.url(game.get(key).getAsString()));
            }
        }
        return item;
    }

    /** A success with one page of the list at its top level. */
    static Map<String, Object> page(List<Map<String, Object>> all, int page, int size) {
        Map<String, Object> answer = ApiServer.ok("", null);
        answer.putAll(Store.page(all, page, size));
        return answer;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }
}
