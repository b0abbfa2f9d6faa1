/*
 * Runs asynchronous HTTP requests on one shared OkHttp client and hands each outcome to a
 * ResultCallback on the main thread. getAsyn and postAsyn build the request from a parameter map,
 * and postEncrypt builds a gzip body from encoded JSON. All three end in deliver, which enqueues
 * the call, reads the reply text and turns it into the callback's type with Gson. It then posts
 * the result through the main-thread handler. A bad URL, a non-2xx code, an unreadable body or a
 * parse error each go through sendFailed and so to onError.
 */
package com.taltaria.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltaria.gamebox.util.Encrypt;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.GzipSource;
import okio.Okio;

/**
 * OkHttp 异步请求封装：GET 参数拼在地址上，POST 以表单提交，postEncrypt 与 GetDataImpl 同格式
 * （JSON → Encrypt.encode → gzip，回包 gunzip → Encrypt.decode）。结果在主线程回调。
 */
public class OkHttpClientManager {

    /**
     * Created lazily by getInstance and kept afterwards, so every request shares one client, its
     * connection pool and the interceptor.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        // BaseUrlInterceptor applies HttpUrl.getMode() and the token header to every request.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        // OkHttp calls back on its own threads, so each outcome is re-posted through this
        // main-looper handler before callback code can touch views.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步 GET，参数作为 query
     */
    public static void getAsyn(String url, ResultCallback callback, Map params) {
        // Fully qualified because HttpUrl in this package is the app's own class. parse returns
        // null for a string that is not an http or https URL, and that case is reported through
        // onError instead of thrown.
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            getInstance().sendFailed(null, new IOException("bad url: " + url), callback);
            return;
        }
        okhttp3.HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            // The raw Map forces a cast per entry. Keys go through String.valueOf and null values
            // become empty strings, e.g. {page=2, q=null} gives ?page=2&q=.
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                builder.addQueryParameter(String.valueOf(entry.getKey()), value(entry.getValue()));
            }
        }
        getInstance().deliver(new Request.Builder().url(builder.build()).build(), callback, false);
    }

    /**
     * 异步 POST，参数作为表单
     */
    public static void postAsyn(String url, ResultCallback callback, Map params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                builder.add(String.valueOf(entry.getKey()), value(entry.getValue()));
            }
        }
        getInstance().post(url, builder.build(), callback, false);
    }

    /**
     * 加密 POST：参数转 JSON 后编码并 gzip，回包解压解码
     */
    public static void postEncrypt(String url, Map<String, Object> params, ResultCallback callback) {
        String json = new JSONObject(params).toString();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, which writes its trailer, before
        // body.toByteArray runs; reading body inside the block would give an incomplete gzip
        // stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
            gzip.write(Encrypt.encode(json).getBytes());
        } catch (IOException e) {
            getInstance().sendFailed(null, e, callback);
            return;
        }
        // The body is raw gzip bytes under a form content type. Passing true makes deliver gunzip
        // and decode the reply the same way.
        getInstance().post(url, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body.toByteArray()), callback, true);
    }

    private static String value(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private void post(String url, RequestBody body, ResultCallback callback, boolean encrypted) {
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            sendFailed(null, new IOException("bad url: " + url), callback);
            return;
        }
        deliver(new Request.Builder().url(httpUrl).post(body).build(), callback, encrypted);
    }

    private void deliver(final Request request, final ResultCallback callback, final boolean encrypted) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code becomes an IOException, so it reaches onError through the
                    // same catch as parse failures, e.g. a 500 gives the message "HTTP 500".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Encrypted replies are gunzipped as a stream and then decoded. If the result
                    // is null, the check below turns it into an error.
                    String text = encrypted
                            ? Encrypt.decode(Okio.buffer(new GzipSource(response.body().source())).readUtf8())
                            : response.body().string();
                    if (text == null) {
                        throw new IOException("unreadable reply");
                    }
                    // A String callback gets the text as is, and any other type is built by Gson
                    // from mType. Gson returns null for an empty text, so onResponse can receive
                    // null.
                    Object result = callback.mType == String.class ? text : mGson.fromJson(text, TypeToken.get(callback.mType));
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendFailed(request, e, callback);
                } finally {
                    // Closes the body on the success path and after any exception, so the
                    // connection is released either way.
                    response.close();
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        // Posted rather than called directly, so onError runs on the main thread even for a bad
        // URL found on the caller's thread, and always after the request method has returned.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    private void sendSuccess(final Object result, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(result);
                }
            }
        });
    }

    public static abstract class ResultCallback<T> {

        /**
         * The type Gson builds: the type argument the anonymous subclass gives, e.g.
         * List<SlideResult>; String gets the reply text as is.
         */
        final Type mType;

        /**
         * The type argument is read from the anonymous subclass, e.g. new
         * ResultCallback<ABCResult>() {} yields ABCResult. A raw subclass has no ParameterizedType
         * superclass, so it falls back to String.class and receives the reply text.
         */
        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
