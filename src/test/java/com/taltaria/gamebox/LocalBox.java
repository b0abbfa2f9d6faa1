package com.taltaria.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.network.HttpUrl;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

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
                if (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) quiet = System.currentTimeMillis();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Lets the app's clock and the real one (java.util.Timer runs on it) go on by the given seconds. */
    public static void advance(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(100);
        }
    }
}
