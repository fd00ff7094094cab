/*
 * Sends requests through one shared OkHttpClient and hands answers back on the main thread. Each
 * static entry point builds a Request and passes it to deliver, which enqueues it; on reply
 * deliver reads the body, through GetDataImpl.unzip for the encrypted channel, then passes the
 * text as is or parses it with Gson into the type captured by the ResultCallback subclass. Failed
 * calls, bad URLs and parse errors all go through deliverError to onError.
 */
package com.vallerio.box.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.vallerio.box.util.Encrypt;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl.Builder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The app's HTTP client on okhttp: form POSTs and GETs whose JSON answer Gson turns into the
 * callback's type, the encrypted channel (JSON, Encrypt, gzip, as GetDataImpl.doRequest sends it)
 * and file uploads. Callbacks run on the main thread; a failed call or an unreadable answer
 * reaches onError.
 */
public class OkHttpClientManager {

    /**
     * Created lazily by getInstance and shared by every static entry point.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper; every callback is posted through it, so onResponse and onError
     * may touch views.
     */
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    public static OkHttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    public static void getAsyn(String url, ResultCallback callback) {
        getAsyn(url, callback, null);
    }

    /** GET with the map's entries appended to the query string. */
    public static void getAsyn(String url, ResultCallback callback, Map<String, String> params) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        if (parsed == null) {
            getInstance().deliverError(new Request.Builder().url("http://localhost/").build(),
                    new IOException("bad url " + url), callback);
            return;
        }
        Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        getInstance().deliver(new Request.Builder().url(builder.build()).build(), callback, false);
    }

    public static void postAsyn(String url, ResultCallback callback) {
        postAsyn(url, callback, null);
    }

    /** Form POST of the map, in its order; entries whose value is null are left out. */
    public static void postAsyn(String url, ResultCallback callback, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        getInstance().deliver(new Request.Builder().url(url).post(form.build()).build(), callback, false);
    }

    /** The encrypted channel: the map as JSON, Encrypt.encode, gzip; the answer gunzipped and decoded. */
    public static void postEncrypt(String url, Map<String, Object> params, ResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // A null key or a non-finite number makes put throw; no request exists yet, so
                    // onError then receives null as its Request.
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            getInstance().deliverError(null, e, callback);
            return;
        }
        // Encodes the JSON text with Encrypt.encode, then compresses those bytes with
        // GetDataImpl.compress; getBytes() uses the platform default charset, which on Android is
        // UTF-8.
        byte[] body = GetDataImpl.compress(Encrypt.encode(json.toString()).getBytes());
        Request request = new Request.Builder().url(url)
                .header("content-type", "text/html")
                .post(RequestBody.create(MediaType.parse("text/html"), body)).build();
        getInstance().deliver(request, callback, true);
    }

    /** Payment orders: over the encrypted channel when encrypt is true, else as a form. */
    public static void pay(boolean encrypt, String url, Map params, ResultCallback callback) {
        // The same params map goes whole to the chosen path: as JSON fields when encrypt is true,
        // as form fields otherwise.
        if (encrypt) {
            postEncrypt(url, params, callback);
        } else {
            postAsyn(url, callback, params);
        }
    }

    /** Multipart POST: the file under "personal_image" and the map's entries as text parts. */
    public static void postFile(String url, File file, Map<String, String> params, ResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Added after the text parts, so the file is the last part of the body; it is always
        // labelled image/jpeg whatever its content.
        builder.addFormDataPart("personal_image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        getInstance().deliver(new Request.Builder().url(url).post(builder.build()).build(), callback, false);
    }

    private void deliver(final Request request, final ResultCallback callback, final boolean encrypted) {
        // enqueue runs the call on okhttp's worker threads, so both overrides below run off the
        // main thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text;
                    if (encrypted) {
                        // A null result from GetDataImpl.unzip counts as a failure and reaches
                        // onError like any other exception.
                        text = GetDataImpl.unzip(new ByteArrayInputStream(response.body().bytes()));
                        if (text == null) {
                            throw new IOException("unreadable answer");
                        }
                    } else {
                        text = response.body().string();
                    }
                    // With no callback the body is still read and, through finally, the response
                    // closed.
                    if (callback == null) {
                        return;
                    }
                    final Object result;
                    // A ResultCallback<String> gets the raw text; any other type is parsed by
                    // Gson, so invalid JSON or a mismatched field type lands in the catch and
                    // reaches onError.
                    if (callback.mType == String.class) {
                        result = text;
                    } else {
                        // An empty body yields null from Gson, so onResponse may receive null,
                        // which HotGameFragment checks for.
                        result = mGson.fromJson(text, callback.mType);
                    }
                    // Parsing stays on the worker thread; only the finished result is posted to
                    // the main thread.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(request, e, callback);
                } finally {
                    // Runs on every path, including the early return, so the connection is always
                    // released.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Request request, final Exception e, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /** The answer's type is the type argument of the anonymous subclass. */
    public static abstract class ResultCallback<T> {
        Type mType;

        public ResultCallback() {
            // getClass() is the anonymous subclass, so new ResultCallback<AllGameResult>(){...}
            // records AllGameResult.
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                // A subclass without a type argument falls back to Object, so Gson yields maps and
                // lists instead of a bean.
                return Object.class;
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // canonicalize turns the reflected type into Gson's own form, so generic types such as
            // List<Foo> parse with their element type.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
