/*
 * Part of the API server stand-in: the paths the app calls, each computing its answer from the
 * request and the store. Each area of the app adds its paths here.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Routes {

    static void register(ApiServer api) {
        Store store = api.store;

        // Media the seed names by relative path: a plain one-colour placeholder picture per name,
        // and download files whose bytes follow from their name.
        api.route("img/", request -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 | (request.path.hashCode() & 0xbfbfbf);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
        // Uploads (avatars, comment, sale and complaint photos): the bytes kept at the path.
        api.route("upload/", request -> {
            JsonObject upload = store.find("uploads", "path", request.path.substring(1));
            return upload == null ? ApiServer.fail("没有这个文件", "")
                    : Base64.getDecoder().decode(upload.get("data").getAsString());
        });
        api.route("apk/", request -> {
            byte[] name = request.path.getBytes(StandardCharsets.UTF_8);
            byte[] file = new byte[256 * 1024];
            for (int i = 0; i < file.length; i++) {
                file[i] = name[i % name.length];
            }
            return file;
        });

        // Splash image: b is the picture, c the game a tap opens; one per phone type.
        api.route("august/getloading", request -> {
            JsonObject loading = store.object("loading");
            String type = request.get("type");
            if (!loading.has(type)) {
                return ApiServer.fail("没有引导图", "");
            }
            JsonObject item = loading.getAsJsonObject(type);
            return ApiServer.ok(api.url(item.get("pic").getAsString()), item.get("gid").getAsString());
        });

        // Customer service contacts of the channel (top-level fields, no c).
        api.route("user/about", request -> {
            JsonObject customer = store.object("customer");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("a", "1");
            for (String key : Arrays.asList("tel", "qq", "qqqun", "qunkeyan")) {
                answer.put(key, customer.get(key).getAsString());
            }
            return answer;
        });

        // The newest app version for the platform asked.
        api.route("Update/versionCode", request -> {
            JsonObject versions = store.object("versions");
            String type = request.get("type");
            if (!versions.has(type)) {
                return ApiServer.fail("未知平台", new JsonObject());
            }
            JsonObject version = versions.getAsJsonObject(type).deepCopy();
            version.addProperty("download_url", api.url(version.get("download_url").getAsString()));
            return ApiServer.ok("", version);
        });

        Account.register(api);
        Home.register(api);
        Details.register(api);
        Downloads.register(api);
        Gifts.register(api);
        Wallet.register(api);
        Welfare.register(api);
        Deals.register(api);
        Recycle.register(api);
        Topics.register(api);
        Older.register(api);
    }
}
