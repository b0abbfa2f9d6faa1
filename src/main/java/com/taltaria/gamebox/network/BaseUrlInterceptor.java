/*
 * Runs on every request of the shared client. It reads HttpUrl.getMode() on each call, so a
 * changed mode applies from the next request on, while the original path and query are kept. The
 * token is looked up through the Application, which is obtained reflectively from the platform's
 * ActivityThread.
 */
package com.taltaria.gamebox.network;

import android.app.Application;

import com.taltaria.gamebox.util.Util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将请求地址替换为当前模式的地址，并附加 token 请求头
 */
public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.HttpUrl oldUrl = request.url();

        Request.Builder builder = request.newBuilder();
        // parse returns null for a string it cannot parse, and the scheme() call below would then
        // throw.
        okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.parse(HttpUrl.getMode());
        okhttp3.HttpUrl newUrl = oldUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();

        // header replaces any existing token header rather than adding a second one.
        Request newRequest = builder
                .url(newUrl)
                .header("token", Util.getToken(getApplicationByReflect()))
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * 通过反射获取当前 Application
     */
    private static Application getApplicationByReflect() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object application = activityThreadClass.getMethod("getApplication").invoke(activityThread);
            if (application == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }
}
