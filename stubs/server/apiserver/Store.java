/*
 * Part of the API server stand-in: its in-memory store, seeded from seed.json. Routes read and
 * change it (one request at a time).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public JsonObject data;
    private int nextId = 1000;

    Store(JsonObject data) {
        this.data = data;
    }

    void reseed() throws IOException {
        data = ApiServer.readSeed();
        nextId = 1000;
    }

    static Store seed() throws IOException {
        return new Store(ApiServer.readSeed());
    }

    /** The named list of the store, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The named object of the store, created empty when the seed has none. */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first element of the list whose field key has the value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** One page (1-based, 10 rows) of the list: {lists, now_page, total_page}, the numbers as text. */
    public static Map<String, Object> page(List<?> all, int page) {
        return page(all, page, 10);
    }

    /** One page (1-based) of size rows of the list: {lists, now_page, total_page}, the numbers as text. */
    public static Map<String, Object> page(List<?> all, int page, int size) {
        int now = Math.max(1, page);
        int from = Math.min(all.size(), (now - 1) * size);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("lists", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        c.put("now_page", String.valueOf(now));
        c.put("total_page", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        return c;
    }

    /** Keeps the bytes of an upload; answers the path (upload/name...) they are served back at. */
    public String upload(String name, byte[] bytes) {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", "upload/" + name + newId() + ".jpg");
        upload.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        list("uploads").add(upload);
        return upload.get("path").getAsString();
    }

    /** A fresh id, as text. */
    public String newId() {
        return String.valueOf(nextId++);
    }
}
