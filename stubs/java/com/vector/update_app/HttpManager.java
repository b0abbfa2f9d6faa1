// Stand-in for update-app (com.qianwen:update-app): the network the app lends to UpdateAppManager.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        /** result: the update info as JSON */
        void onResponse(String result);
    }

    interface FileCallback {
        /** progress 0 to 1 of total bytes */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
