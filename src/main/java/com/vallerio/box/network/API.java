/*
 * Builds one shared Retrofit client that posts multipart form requests under HttpUrl.URL_DEBU and
 * hands back each response body as a raw String. Retrofit() creates the RetrofitAPI implementation
 * on its first call and returns the same instance afterwards, all of it backed by the single
 * OkHttpClient held here. Each interface method names a relative path. Its String parts and file
 * parts are packed into one multipart body, which callers send by running the returned Call.
 */
package com.vallerio.box.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class API {

    /**
     * Every request made through the proxy uses this client. Connect, read and write each time out
     * after 10 seconds, so a stalled upload fails rather than hangs.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build();

    private static RetrofitAPI retrofitAPI;

    public static RetrofitAPI Retrofit() {
        // The proxy is built on first use and cached in retrofitAPI, so later calls reuse it
        // without rebuilding.
        if (retrofitAPI == null) {
            // The base URL is always URL_DEBU, whatever HttpUrl.isDebug holds. It ends in the
            // folder's slash, which Retrofit requires, so a path such as august/commit resolves to
            // URL_WWW + cdcloudv2/august/commit. The scalars converter turns each String @Part
            // into a plain-text body and reads each reply as a String.
            retrofitAPI = new Retrofit.Builder()
                    .baseUrl(HttpUrl.URL_DEBU)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build().create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }

    /**
     * Paths carry no leading slash, because one would resolve against the host root and drop the
     * cdcloudv2/ folder. Parts typed as MultipartBody.Part carry their own form name, so callers
     * set that name when they build them.
     */
    public interface RetrofitAPI {

        @Multipart
        @POST("august/commit")
        Call<String> comment(@Part("gid") String gid, @Part("pid") String pid, @Part("content") String content,
                             @Part("uid") String uid, @Part("appid") String appid, @Part("username") String username,
                             @Part MultipartBody.Part[] anImg_url);

        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadImage(@Part MultipartBody.Part img_url);

        @Multipart
        @POST("file/uploadavart")
        Call<String> uploadImage3(@Part("uid") RequestBody uid, @Part MultipartBody.Part filename);

        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFile(@Part MultipartBody.Part img_url);

        /**
         * Overload of uploadFile: an array argument selects this one, which posts to
         * GoldBox/transaction/submit, while a single part goes to Fileupload/uploadfiles.
         */
        @Multipart
        @POST("GoldBox/transaction/submit")
        Call<String> uploadFile(@Part MultipartBody.Part[] anImg_url);

        @Multipart
        @POST("august/questionUpload")
        Call<String> uploadComplainImage(@Part MultipartBody.Part filename);

        /**
         * Each map key becomes a part name and its RequestBody becomes that part's content.
         */
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> params);


        /**
         * dealSell and dealRecycle send the same twelve text parts plus images and differ only in
         * path.
         */
        @Multipart
        @POST("transaction/submit")
        Call<String> dealSell(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                              @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                              @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                              @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] anImg_url);

        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycle(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                                 @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                                 @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                 @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] anImg_url);

        /**
         * Posts to the same path as dealSell with one extra id part; dealRecycleModify does the
         * same for OfficialTrans/submit.
         */
        @Multipart
        @POST("transaction/submit")
        Call<String> dealSellModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                                    @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                                    @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                    @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] anImg_url);
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycleModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid,
                                    @Part("deviceType") String deviceType, @Part("prices") String prices, @Part("gathering") String gathering,
                                    @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                    @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] anImg_url);

    }
}
