/*
 * Stand-in for the app's API server, which can't be had here. A small HTTP server on loopback
 * (free port) that answers the paths the app calls, computing each answer from the request and an
 * in-memory store seeded from seed.json beside this file. Form and GET calls are read in clear; the
 * encrypted channel (gzip of util.Encrypt text, as GetDataImpl.doRequest sends it) is read and
 * answered with the very same Encrypt class. Answers use the app's envelope {"a","b","c"}.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallerio.box.util.Encrypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ApiServer {

    /** One endpoint: computes the answer (any Gson-serialisable value) from the request. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A request as the routes see it: its parameters, whatever channel they came by. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public boolean encrypted;
        /** The JSON object of an encrypted body, with its values' types; null for other bodies. */
        public JsonObject json;

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer sent as plain JSON text even on the encrypted channel (read by GetDataImpl.dorequest). */
    public static class Plain {
        final Object body;

        public Plain(Object body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    public final Store store;

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        Routes.register(this);
    }

    /** Starts on 127.0.0.1 at a free port, with a fresh store from seed.json. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiServer api = new ApiServer(http, Store.seed());
        http.createContext("/", api::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return api;
    }

    private static ApiServer shared;

    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;

    /**
     * The one server of this JVM, started on first use, with the app's setting (system property
     * box.api.host) pointed at it before the app reads it.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty("box.api.host", shared.baseUrl());
        }
        return shared;
    }

    /** Puts the store back to the seed. */
    public void reset() throws IOException {
        synchronized (store) {
            store.reseed();
        }
    }

    /** The value for the app's setting (system property box.api.host). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a route under its path without the API folder, e.g. "august/getloading" (any case). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    /** The envelope of a success. */
    public static Map<String, Object> ok(String message, Object c) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("a", "1");
        answer.put("b", message);
        answer.put("c", c);
        return answer;
    }

    /** The envelope of a failure; c is what the caller reads even then. */
    public static Map<String, Object> fail(String message, Object c) {
        Map<String, Object> answer = ok(message, c);
        answer.put("a", "0");
        return answer;
    }

    /** True when no request has been in hand for the given time: the app's calls have settled. */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            Request request = read(exchange);
            Route route = find(routeKey(request.path));
            if (route == null) {
                send(exchange, 404, "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                answer = route.handle(request);
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer);
                return;
            }
            boolean plain = answer instanceof Plain;
            String json = answer instanceof String ? (String) answer
                    : GSON.toJson(plain ? ((Plain) answer).body : answer);
            byte[] body = request.encrypted && !plain
                    ? gzip(Encrypt.encode(json).getBytes(StandardCharsets.UTF_8))
                    : json.getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    /** The route of the path, or of its longest registered prefix ending in "/". */
    private Route find(String key) {
        Route route = routes.get(key);
        for (int cut = key.lastIndexOf('/'); route == null && cut > 0; cut = key.lastIndexOf('/', cut - 1)) {
            route = routes.get(key.substring(0, cut + 1));
        }
        return route;
    }

    /** A path of this server as a full URL (the seed keeps media paths relative). */
    public String url(String path) {
        return baseUrl() + path;
    }

    /** "/cdcloudv2/August/getloading" -> "august/getloading"; the API folders are dropped. */
    static String routeKey(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        for (String folder : new String[]{"cdcloudv2/", "cdcloud2/", "box/"}) {
            if (key.startsWith(folder)) {
                key = key.substring(folder.length());
                break;
            }
        }
        return key.toLowerCase(Locale.ROOT);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            request.encrypted = true;
            String text = Encrypt.decode(new String(readAll(new GZIPInputStream(new ByteArrayInputStream(body))),
                    StandardCharsets.UTF_8));
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            request.json = json;
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                request.params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request.params, request.files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The seed as a JSON tree, read from the class path: stubs/server/seed.json and the area files
     * its "parts" names (each adds its own top-level keys).
     */
    static JsonObject readSeed() throws IOException {
        JsonObject seed = readJson("/seed.json");
        for (JsonElement part : seed.getAsJsonArray("parts")) {
            JsonObject data = readJson("/" + part.getAsString());
            if (data != null) {
                for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                    seed.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return seed;
    }

    private static JsonObject readJson(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return in == null ? null
                    : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
