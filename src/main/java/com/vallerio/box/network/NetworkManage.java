package com.vallerio.box.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking plain HTTP GETs to full URLs outside the app's API (e.g. the QQ unionid lookup). Call
 * it off the main thread.
 */
public class NetworkManage {
    private static final NetworkManage INSTANCE = new NetworkManage();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private NetworkManage() {
    }

    public static NetworkManage getInstance() {
        return INSTANCE;
    }

    /**
     * The response body as text. A non-2xx answer or a network failure throws IOException.
     */
    public String doGetHttpResponse(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }
}
