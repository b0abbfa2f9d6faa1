/*
 * Builds one lazily created Retrofit client and declares the app's endpoints as POST calls that
 * return the raw response body as a String. Requests go through a shared OkHttpClient whose
 * BaseUrlInterceptor rewrites the scheme, host and port of every request to HttpUrl.getMode().
 * Because of that, the base URL given at creation still fixes the path prefix, but a later mode
 * change only alters the server address. Several endpoints come in two forms: a multipart form
 * that takes file parts, and a form-encoded form that takes image strings.
 */
package com.taltaria.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * retrofit
 */
public class API {

    /**
     * Cached after the first Retrofit() call and returned on every later call.
     */
    private static RetrofitAPI retrofitAPI = null;

    /**
     * Connect, read and write timeouts are each 90000 ms (90 s). The interceptor is added as an
     * application interceptor, so it sees each call once, before any redirects or retries.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(90000, TimeUnit.MILLISECONDS)
            .readTimeout(90000, TimeUnit.MILLISECONDS)
            .writeTimeout(90000, TimeUnit.MILLISECONDS)
            .addInterceptor(new BaseUrlInterceptor())
            .build();

    /**
     * HttpUrl.getMode() is read here only when the instance is first built.
     * ScalarsConverterFactory sends String parts and fields as plain text and hands back each
     * response body unparsed as Call<String>.
     */
    public static RetrofitAPI Retrofit() {
        if (retrofitAPI == null) {
            retrofitAPI = new Retrofit.Builder()
                    .baseUrl(HttpUrl.getMode())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    // Callbacks on the main thread, as Retrofit does on a device.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build().create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }

    /**
     * Nothing is sent until the caller executes or enqueues the returned Call.
     */
    public interface RetrofitAPI {

        /**
         * Multipart variant of the problem submission. The unnamed files parameter must be
         * prebuilt MultipartBody.Part values that carry their own form names.
         */
        @Multipart
        @POST("Userexpand/submitproblem")
        Call<String> SubmitComplaint(
                @Part("device") String device,
                @Part("gid") String gid,
                @Part("description") String description,
                @Part("contact") String contact,
                @Part("question") String question,
                @Part("gamename") String gamename,
                @Part("user") String user,
                @Part("token") String token,
                @Part MultipartBody.Part[] files
        );

        /**
         * Form-encoded variant of the same endpoint. Each array element is sent as its own
         * personal_image[] field, so two images produce two repeated fields.
         */
        @FormUrlEncoded
        @POST("Userexpand/submitproblem")
        Call<String> SubmitComplaintForm(
                @Field("device") String device,
                @Field("gid") String gid,
                @Field("description") String description,
                @Field("contact") String contact,
                @Field("question") String question,
                @Field("gamename") String gamename,
                @Field("user") String user,
                @Field("token") String token,
                @Field("personal_image[]") String[] personal_image
        );

        /**
         * Recycle submission with the same text parts as the sell calls, plus files, posted to
         * OfficialTrans/submit.
         */
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycle(
                @Part("gid") String gid,
                @Part("xiaohao_id") String xiaohao_id,
                @Part("uid") String uid,
                @Part("deviceType") String deviceType,
                @Part("prices") String prices,
                @Part("gathering") String gathering,
                @Part("title") String title,
                @Part("describe") String describe,
                @Part("secondary_code") String secondary_code,
                @Part("server") String server,
                @Part("type") String type,
                @Part("yzm") String yzm,
                @Part MultipartBody.Part[] files
        );

        /**
         * 修改回收申请
         *
         * @param gid 游戏ID
         */
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycleModify(
                @Part("gid") String gid,
                @Part("xiaohao_id") String xiaohao_id,
                @Part("uid") String uid,
                @Part("deviceType") String deviceType,
                @Part("prices") String prices,
                @Part("gathering") String gathering,
                @Part("title") String title,
                @Part("describe") String describe,
                @Part("secondary_code") String secondary_code,
                @Part("server") String server,
                @Part("type") String type,
                @Part("yzm") String yzm,
                @Part("id") String id,
                @Part MultipartBody.Part[] files
        );

        /**
         * Same part set as dealRecycle, but posted to transaction/submit.
         */
        @Multipart
        @POST("transaction/submit")
        Call<String> dealSell(
                @Part("gid") String gid,
                @Part("xiaohao_id") String xiaohao_id,
                @Part("uid") String uid,
                @Part("deviceType") String deviceType,
                @Part("prices") String prices,
                @Part("gathering") String gathering,
                @Part("title") String title,
                @Part("describe") String describe,
                @Part("secondary_code") String secondary_code,
                @Part("server") String server,
                @Part("type") String type,
                @Part("yzm") String yzm,
                @Part MultipartBody.Part[] files
        );

        /**
         * Form-encoded counterpart of dealSell; it sends images as personal_image[] strings
         * instead of file parts.
         */
        @FormUrlEncoded
        @POST("transaction/submit")
        Call<String> dealSell2(
                @Field("gid") String gid,
                @Field("xiaohao_id") String xiaohao_id,
                @Field("uid") String uid,
                @Field("deviceType") String deviceType,
                @Field("prices") String prices,
                @Field("gathering") String gathering,
                @Field("title") String title,
                @Field("describe") String describe,
                @Field("secondary_code") String secondary_code,
                @Field("server") String server,
                @Field("type") String type,
                @Field("yzm") String yzm,
                @Field("personal_image[]") String[] personal_image
        );

        /**
         * Differs from dealSell only by the extra id part.
         */
        @Multipart
        @POST("transaction/submit")
        Call<String> dealSellModify(
                @Part("gid") String gid,
                @Part("xiaohao_id") String xiaohao_id,
                @Part("uid") String uid,
                @Part("deviceType") String deviceType,
                @Part("prices") String prices,
                @Part("gathering") String gathering,
                @Part("title") String title,
                @Part("describe") String describe,
                @Part("secondary_code") String secondary_code,
                @Part("server") String server,
                @Part("type") String type,
                @Part("yzm") String yzm,
                @Part("id") String id,
                @Part MultipartBody.Part[] files
        );

        /**
         * Form-encoded counterpart of dealSellModify, again with the extra id field.
         */
        @FormUrlEncoded
        @POST("transaction/submit")
        Call<String> dealSellModify2(
                @Field("gid") String gid,
                @Field("xiaohao_id") String xiaohao_id,
                @Field("uid") String uid,
                @Field("deviceType") String deviceType,
                @Field("prices") String prices,
                @Field("gathering") String gathering,
                @Field("title") String title,
                @Field("describe") String describe,
                @Field("secondary_code") String secondary_code,
                @Field("server") String server,
                @Field("type") String type,
                @Field("yzm") String yzm,
                @Field("id") String id,
                @Field("personal_image[]") String[] personal_image
        );

        /**
         * Single-part upload to Fileupload/uploadfiles.
         */
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFile(@Part MultipartBody.Part file);

        /**
         * Overloads uploadFile under a different path: passing an array selects
         * GoldBox/transaction/submit, while a single part selects Fileupload/uploadfiles.
         */
        @Multipart
        @POST("GoldBox/transaction/submit")
        Call<String> uploadFile(@Part MultipartBody.Part[] files);

        /**
         * Each map key becomes a part name, and its RequestBody becomes that part's content.
         */
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> params);

        /**
         * Same path and shape as the single-part uploadFile.
         */
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadImage(@Part MultipartBody.Part file);

        /**
         * uid is passed as its own RequestBody, so the caller chooses its media type; it travels
         * alongside one file part.
         */
        @Multipart
        @POST("file/uploadavart")
        Call<String> uploadImage3(@Part("uid") RequestBody uid, @Part MultipartBody.Part file);

        /**
         * A uid part followed by any number of file parts.
         */
        @Multipart
        @POST("Userexpand/uploadtransaction")
        Call<String> uploadPostPic(@Part("uid") RequestBody uid, @Part MultipartBody.Part[] files);

    }

}
