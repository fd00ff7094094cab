package com.vallerio.box.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads the app update through Android's DownloadManager into Download/游戏盒子.apk; the
 * caller listens for ACTION_DOWNLOAD_COMPLETE and installs that file.
 */
public class DownloadManagerUtil {
    /** File name of the update in the public Download folder. */
    public static final String APK_NAME = "游戏盒子.apk";

    private static final DownloadManagerUtil INSTANCE = new DownloadManagerUtil();

    private DownloadManagerUtil() {
    }

    public static DownloadManagerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the download and returns its DownloadManager id (-1 when the service is missing).
     */
    public long downloadAPK(String url, Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(APK_NAME);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        return manager.enqueue(request);
    }
}
