// Stand-in for OkServer 2.x (com.lzy.okserver.download.DownloadTask), written from how
// com.vallerio.box calls it; the real library is not served. Downloads over okhttp3 into the
// OkDownload folder, resuming a paused file with a Range request.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final long REFRESH_TIME = 300;
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /** Waiting tasks run by higher priority first, then in the order they were started. */
    public static final Comparator<Runnable> PRIORITY_ORDER = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable a, Runnable b) {
            DownloadTask x = (DownloadTask) a;
            DownloadTask y = (DownloadTask) b;
            if (x.progress.priority != y.progress.priority) {
                return y.progress.priority > x.progress.priority ? 1 : -1;
            }
            return Long.compare(x.sequence, y.sequence);
        }
    };

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean removed;
    private long sequence;

    public DownloadTask(String tag, GetRequest<File> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.date = System.currentTimeMillis();
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Saves the record, so the task is restored by OkDownload.restore(DownloadManager.getAll()). */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds the listener, replacing one registered with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    /** Drops the listener registered with this tag. */
    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * NONE, PAUSE: queued (WAITING) and downloaded from where it stopped.
     * ERROR: stays in ERROR (the app checks for that right after start()).
     * FINISH: reports the finish again if the file is still whole, otherwise ERROR right away.
     * WAITING, LOADING: nothing to do.
     */
    public void start() {
        // Unlike OkServer, which throws IllegalStateException from start() when the task was not
        // saved first, this stub checks nothing and runs a task that save() never stored.
        synchronized (this) {
            int status = progress.status;
            // OkServer's start() also queues and restarts a task in ERROR; this stub leaves an
            // ERROR task untouched, so a failed download starts again only after its status is
            // changed elsewhere.
            if (status == Progress.NONE || status == Progress.PAUSE) {
                removed = false;
                progress.exception = null;
                post(Progress.NONE, true);
                post(Progress.WAITING, false);
                sequence = SEQUENCE.incrementAndGet();
                OkDownload.getInstance().getThreadPool().execute(this);
            } else if (status == Progress.FINISH) {
                File file = progress.filePath == null ? null : new File(progress.filePath);
                if (file != null && file.isFile() && (progress.totalSize <= 0 || file.length() == progress.totalSize)) {
                    postFinish(file);
                } else {
                    progress.exception = new IOException("the downloaded file " + progress.filePath + " is missing or damaged");
                    post(Progress.ERROR, false);
                }
            }
        }
    }

    /** A waiting task leaves the queue; a running one stops after the current block. */
    public void pause() {
        synchronized (this) {
            if (progress.status == Progress.WAITING) {
                OkDownload.getInstance().getThreadPool().remove(this);
                post(Progress.PAUSE, false);
            } else if (progress.status == Progress.LOADING) {
                // the download loop sees this and reports the pause
                progress.speed = 0;
                progress.status = Progress.PAUSE;
            }
        }
    }

    /** Stops the task, deletes its saved record (and its file if asked) and forgets it. */
    public DownloadTask remove(boolean deleteFile) {
        pause();
        removed = true;
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        final List<DownloadListener> list = snapshotListeners();
        synchronized (listeners) {
            listeners.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : list) {
                    listener.onRemove(progress);
                }
            }
        });
        return task;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING || removed) {
                return;
            }
        }
        long startPosition = progress.currentSize;
        File file = progress.filePath == null ? null : new File(progress.filePath);
        if (startPosition > 0 && progress.totalSize == startPosition && file != null && file.length() == startPosition) {
            // everything had arrived when it was paused
            synchronized (this) {
                postFinish(file);
            }
            return;
        }
        if (startPosition > 0 && (file == null || !file.isFile() || file.length() != startPosition)) {
            // the partial file is gone or does not match: start again
            startPosition = 0;
        }
        Request.Builder builder = new Request.Builder().url(progress.url);
        if (startPosition > 0) {
            builder.header("Range", "bytes=" + startPosition + "-");
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (response.code() == 206 && startPosition > 0) {
                // resumed
            } else if (response.isSuccessful()) {
                startPosition = 0;
            } else {
                throw new IOException("download failed, http code " + response.code());
            }
            if (body == null) {
                throw new IOException("download failed, empty response");
            }
            long length = body.contentLength();
            if (startPosition == 0 || progress.totalSize <= 0) {
                progress.totalSize = length < 0 ? -1 : startPosition + length;
            }
            if (startPosition == 0 || file == null) {
                if (TextUtils.isEmpty(progress.fileName)) {
                    progress.fileName = fileName(progress.url, progress.tag);
                }
                File folder = new File(progress.folder);
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("can not create folder " + progress.folder);
                }
                file = new File(folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
            }
            progress.currentSize = startPosition;
            synchronized (this) {
                if (progress.status != Progress.WAITING || removed) {
                    // paused (already reported) or removed while connecting
                    return;
                }
                post(Progress.LOADING, false);
            }
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                if (startPosition == 0) {
                    out.setLength(0);
                }
                out.seek(startPosition);
                byte[] buffer = new byte[8192];
                // wall time: the download thread's pace, whatever the host does with the system clock
                long lastRefresh = System.nanoTime() / 1000000;
                long lastSize = startPosition;
                int len;
                while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastRefresh >= REFRESH_TIME) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastRefresh);
                        lastRefresh = now;
                        lastSize = progress.currentSize;
                        synchronized (this) {
                            if (progress.status == Progress.LOADING && !removed) {
                                post(Progress.LOADING, false);
                            }
                        }
                    }
                }
            }
            synchronized (this) {
                if (removed) {
                    return;
                }
                if (progress.status == Progress.PAUSE) {
                    post(Progress.PAUSE, false);
                } else if (progress.totalSize > 0 && progress.currentSize != progress.totalSize) {
                    throw new IOException("download incomplete: " + progress.currentSize + " of " + progress.totalSize + " bytes");
                } else {
                    if (progress.totalSize <= 0) {
                        progress.totalSize = progress.currentSize;
                    }
                    postFinish(file);
                }
            }
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                if (!removed) {
                    progress.exception = e;
                    post(Progress.ERROR, false);
                }
            }
        }
    }

    /** The URL's last path segment, or the tag when the URL has none. */
    private static String fileName(String url, String tag) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty() || path.endsWith("//") || !path.contains("/")) {
            name = tag;
        }
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private void postFinish(final File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        DownloadManager.getInstance().update(progress);
        final List<DownloadListener> list = snapshotListeners();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : list) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            }
        });
    }

    /**
     * Sets the status, stores the record and tells the listeners on the main thread: onStart when
     * asked, else onProgress (plus onError for ERROR).
     */
    private void post(final int status, final boolean asStart) {
        if (status != Progress.LOADING) {
            progress.speed = 0;
        }
        progress.status = status;
        DownloadManager.getInstance().update(progress);
        final List<DownloadListener> list = snapshotListeners();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : list) {
                    if (asStart) {
                        listener.onStart(progress);
                    } else {
                        listener.onProgress(progress);
                        if (status == Progress.ERROR) {
                            listener.onError(progress);
                        }
                    }
                }
            }
        });
    }

    private List<DownloadListener> snapshotListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }
}
