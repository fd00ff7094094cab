// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress), written from how com.vallerio.box calls it;
// the real library is not served.
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * State of one download, saved by DownloadManager under its tag.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** currentSize / totalSize, 0..1 */
    public float fraction;
    /** -1 while unknown */
    public long totalSize = -1;
    public long currentSize;
    /** bytes per second */
    public long speed;
    public volatile int status = NONE;
    public int priority;
    public long date;
    public Throwable exception;
    public Serializable extra1;
}
