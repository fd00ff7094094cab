/*
 * Runs background tasks on one process-wide pool of four daemon threads, reached through
 * getInstance; when all four are busy, further tasks wait in the executor's unbounded queue in
 * submission order.
 */
package com.vallerio.box.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One shared pool for background work.
 */
public class ThreadPoolManager {
    private static final int POOL_SIZE = 4;
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    // Daemon threads, so pending work never keeps the process alive.
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Every thread gets the same name, so logs cannot tell them apart by name.
            Thread thread = new Thread(r, "box-pool");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        mExecutor.execute(task);
    }
}
