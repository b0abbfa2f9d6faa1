package com.taltaria.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The program's start, shared by README's start command and the tests: the box stand-in on
 * 127.0.0.1 at a free port, and HttpUrl pointed at it (every transport applies HttpUrl.getMode()
 * at request time, so the hosts written in the code are never called).
 */
public final class LocalBox {
    public static BoxServer server;

    private LocalBox() {
    }

    public static synchronized BoxServer start() throws Exception {
        if (server != null) server.stop();
        server = new BoxServer();
        server.start();
        String base = server.baseUrl();
        HttpUrl.URL_RELEASE = base;
        HttpUrl.URL_H5 = base;
        HttpUrl.Weburl = base + "#/";
        return server;
    }

    /** The logged-in state LoginActivity leaves after a real login of the user against the stand-in; the token. */
    public static String login(BoxServer.User u) {
        Application app = RuntimeEnvironment.getApplication();
        String token = server.login(u);
        MyApplication.username = u.username;
        MyApplication.id = u.id;
        MyApplication.isLogined = true;
        MyApplication.role = u.nicename;
        MyApplication.headimgurl = u.avatar;
        Util.saveLogin(app, "1", u.id, u.username, u.nicename, u.avatar);
        Util.saveToken(app, token);
        return token;
    }

    /** Runs the main looper until it and the background calls it waits for stay quiet. */
    public static void settle() {
        settle(400);
    }

    private static void settle(long quietMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < quietMillis) {
            if (!main.isIdle()) {
                main.idle();
                quiet = System.currentTimeMillis();
            } else {
                if (backgroundBusy()) quiet = System.currentTimeMillis();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** An OkHttp call runs (its thread is named after its URL till its callback is done) or an AsyncTask works. */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (n.startsWith("OkHttp http") || n.startsWith("AsyncTask #") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Lets the app's clock and the real one (java.util.Timer runs on it) go on by the given seconds. */
    public static void advance(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(100);
        }
    }
}
