/*
 * Shares one fixed thread pool, created on the first getInstance call, for background tasks from
 * across the app.
 */
package com.taltaria.gamebox.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池控制类
 */
public class ThreadPoolManager {

    private static ThreadPoolManager tpm;

    private ThreadPoolManager() {
        int num = Runtime.getRuntime().availableProcessors();
        // Two threads per core, e.g. 8 on a 4-core device; further tasks wait in the pool's queue.
        service = Executors.newFixedThreadPool(2 * num);
    }

    public static ThreadPoolManager getInstance() {
        if (tpm == null)
            tpm = new ThreadPoolManager();
        return tpm;
    }

    private final ExecutorService service;

    public void addTask(Runnable runnable) {
        service.submit(runnable);
    }
}
