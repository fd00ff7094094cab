// Stand-in for OkServer 2.x (com.lzy.okserver.download.DownloadListener), written from how
// com.vallerio.box calls it; the real library is not served.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Callbacks of a DownloadTask, on the main thread. A task keeps one listener per tag.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
