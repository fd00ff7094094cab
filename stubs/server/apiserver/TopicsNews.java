/*
 * Part of the API server stand-in (topics area): the news list (NewYear/news, a bare page without
 * the envelope, as NewInformationResult reads it) and the web page of each news item.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TopicsNews {

    static void register(ApiServer api) {
        Store store = api.store;

        // The news, newest first, a page at a time.
        api.route("NewYear/news", request -> {
            List<Object> rows = new ArrayList<>();
            JsonArray news = store.list("news");
            for (int i = news.size() - 1; i >= 0; i--) {
                JsonObject item = news.get(i).getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pic1", api.url(item.get("pic1").getAsString()));
                row.put("post_title", item.get("post_title").getAsString());
                row.put("post_excerpt", item.get("post_excerpt").getAsString());
                row.put("openurl", api.url("news/" + item.get("id").getAsString() + ".html"));
                rows.add(row);
            }
            return Store.page(rows, request.getInt("pagecode", 1));
        });

        // The page of one news item: news/<id>.html.
        api.route("news/", request -> {
            String name = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonObject item = store.find("news", "id", name.replace(".html", ""));
            if (item == null) {
                throw new IllegalArgumentException("no such news " + name);
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + item.get("post_title").getAsString()
                    + "</title></head><body><h1>" + item.get("post_title").getAsString() + "</h1><p>"
                    + item.get("content").getAsString() + "</p></body></html>";
        });
    }
}
