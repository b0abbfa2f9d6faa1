// Stand-in for OkServer (com.lzy.net:okserver): one download over OkHttp into a file, resumable.
package com.lzy.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every started task runs at once here, while the library's download pool runs only a few at a
     * time and queues the rest.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "OkDownload");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress = new Progress();
    private final String url;
    /** Kept as given; tasks run side by side, so it orders nothing. */
    private int priority;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean stopped = true;
    private volatile Call call;

    public DownloadTask(String tag, String url) {
        this.url = url;
        progress.tag = tag;
        String name = url.replaceAll("[?#].*", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        // Names not ending in .apk become the tag plus .apk. The library takes the file name from
        // the response headers or the URL, whatever its extension.
        if (!name.endsWith(".apk")) name = tag + ".apk";
        // OkDownload's default folder: <external storage>/download
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        progress.filePath = new File(folder, name).getAbsolutePath();
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Puts the task in OkDownload's list, where getTask finds it. */
    public DownloadTask save() {
        OkDownload.getInstance().addTask(this);
        return this;
    }

    /** Starts, or resumes from the bytes already in the file. */
    public void start() {
        if (!stopped) return;
        stopped = false;
        save();
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        post(l -> l.onProgress(progress));
        POOL.execute(this);
    }

    public void pause() {
        if (stopped) return;
        stop();
        progress.status = Progress.PAUSE;
        post(l -> l.onProgress(progress));
    }

    /** Stops and deletes the file; OkDownload.removeTask calls this after dropping the task. */
    public void remove() {
        stop();
        new File(progress.filePath).delete();
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        post(l -> l.onRemove(progress));
    }

    private void stop() {
        stopped = true;
        progress.speed = 0;
        Call c = call;
        if (c != null) c.cancel();
    }

    @Override
    public void run() {
        File file = new File(progress.filePath);
        long done = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (done > 0) request.header("Range", "bytes=" + done + "-");
        call = CLIENT.newCall(request.build());
        if (stopped) return;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            boolean append = done > 0 && response.code() == 206;
            if (!append) done = 0;
            long length = response.body().contentLength();
            progress.totalSize = length < 0 ? -1 : done + length;
            progress.currentSize = done;
            progress.status = Progress.LOADING;
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                // real time: the speed is of real bytes (Robolectric's SystemClock stands still)
                long lastTime = System.nanoTime() / 1000000;
                long lastSize = done;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stopped) return;
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastTime >= 300) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        lastTime = now;
                        lastSize = progress.currentSize;
                        post(l -> l.onProgress(progress));
                    }
                }
            }
            if (stopped) return;
            stopped = true;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (IOException e) {
            // A cancelled call after pause or remove is no error.
            if (stopped) return;
            stopped = true;
            progress.speed = 0;
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(l -> l.onProgress(progress));
            post(l -> l.onError(progress));
        }
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(Event event) {
        MAIN.post(() -> {
            ArrayList<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : copy) event.on(listener);
        });
    }
}
