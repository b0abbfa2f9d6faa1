// Stand-in for OkServer (com.lzy.net:okserver): keeps the download tasks by tag.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    /**
     * Tasks live only in this in-memory map, unlike the library, which also stores them in its
     * database.
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = INSTANCE.getTask(tag);
        return task != null ? task : new DownloadTask(tag, request.getUrl());
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    /** Every task, in the order they were first saved. */
    public synchronized List<DownloadTask> getAllTask() {
        return new ArrayList<>(tasks.values());
    }

    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.progress.tag, task);
    }

    public void removeTask(String tag) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.remove(tag);
        }
        if (task != null) task.remove();
    }
}
