/*
 * Part of the API server stand-in: its in-memory store, seeded from seed.json. Routes read and
 * change it (one request at a time).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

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

    /** A fresh id, as text. */
    public String newId() {
        return String.valueOf(nextId++);
    }
}
