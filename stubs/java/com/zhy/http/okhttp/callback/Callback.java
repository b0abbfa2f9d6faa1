// Stand-in for okhttputils (com.zhy:okhttputils): what to do with a response, typed by its result.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    /** progress 0 to 1 of total bytes; on the main thread */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on a worker thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public String validateError(Exception e, Response response) {
        if (response != null && !response.isSuccessful()) {
            return "HTTP " + response.code();
        }
        return e == null ? "下载失败" : String.valueOf(e.getMessage());
    }
}
