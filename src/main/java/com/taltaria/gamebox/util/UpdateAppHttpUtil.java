/*
 * Adapts the app's own network calls to the update library's HttpManager interface: asyncGet
 * fetches update data for this install's agent id, and download fetches the file with progress
 * reporting. asyncPost does nothing, and showMainAdv shows the first slide from a separate request
 * in a dialog.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.vector.update_app.HttpManager;
import com.taltaria.gamebox.dialog.MainJumpDialog;
import com.taltaria.gamebox.domain.SlideResult;
import com.taltaria.gamebox.domain.UpdateResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppHttpUtil implements HttpManager {

    private Activity activity;

    public UpdateAppHttpUtil(Activity activity) {
        this.activity = activity;
    }

    //不用的接口，不需要实现
    @Override
    public void asyncPost(String s, Map<String, String> map, final Callback callback) {
    }


    //请求更新接口时候，会调用这个方法
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {

        // The url and params passed in are not used; the request is built from the agent id
        // instead.
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(activity), new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(UpdateResult response) {
                if (response != null) {
                    // Only when getA() is "1" is getC() serialized to JSON and handed to the
                    // library; on error, a null reply or any other value the callback is never
                    // called.
                    if ("1".equals(response.getA())) {
                        callBack.onResponse(JSON.toJSON(response.getC()).toString());
                    }
                }
            }
        });
    }

    /**
     * 展示更新完了以后的跳出广告
     */
    private void showMainAdv() {
        NetWork.getInstance().MainJump(new OkHttpClientManager.ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(List<SlideResult> response) {
                if (response != null && response.size() > 0) {
                    // Only the first slide is shown, and activity is cast to FragmentActivity, so
                    // it must be one; an empty or null list shows nothing.
                    MainJumpDialog mainJumpDialog = new MainJumpDialog((FragmentActivity) activity, response.get(0));
                    mainJumpDialog.show();
                }
            }
        });

    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        //显示下载
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(File file, int id) {
                callback.onResponse(file);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }

}
