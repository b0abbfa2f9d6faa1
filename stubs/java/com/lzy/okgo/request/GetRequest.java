// Stand-in for OkGo (com.lzy.net:okgo): a GET request; T is the type the request yields.
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
