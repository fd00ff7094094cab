// Stand-in for OkServer 2.x (com.lzy.okserver.OkDownload), written from how com.vallerio.box calls
// it; the real library is not served.
package com.lzy.okserver;

import android.app.Application;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download tasks of this process, by tag, and the thread pool that runs them.
 */
public class OkDownload {

    private static OkDownload instance;

    private final Application app;
    private String folder;
    private final ThreadPoolExecutor threadPool;
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    private OkDownload(Application app) {
        this.app = app;
        folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
        threadPool = new ThreadPoolExecutor(3, 3, 1, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, DownloadTask.PRIORITY_ORDER), r -> {
                    Thread thread = new Thread(r, "OkDownload");
                    thread.setDaemon(true);
                    return thread;
                });
        // A download cut off by the end of the last process is no longer running.
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.NONE;
                progress.speed = 0;
                DownloadManager.getInstance().update(progress);
            }
        }
    }

    /** One instance per initialised application. */
    public static synchronized OkDownload getInstance() {
        Application current = OkGo.getInstance().getContext();
        if (instance == null || instance.app != current) {
            instance = new OkDownload(current);
        }
        return instance;
    }

    /** Returns the task with this tag, creating it (not yet saved or started) if there is none. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload.taskMap) {
            DownloadTask task = okDownload.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                okDownload.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for saved records, reusing the tasks already known under their tags. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (okDownload.taskMap) {
            for (Progress progress : progressList) {
                DownloadTask task = okDownload.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    okDownload.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    /** The task with this tag, or null. */
    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    /** Forgets the task (its saved record and file stay). */
    public DownloadTask removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }
}
