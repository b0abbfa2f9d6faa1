// Stand-in for OkGo (com.lzy.net:okgo): makes the GET requests that OkDownload runs.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
