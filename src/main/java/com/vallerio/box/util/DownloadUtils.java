package com.vallerio.box.util;

/**
 * Holder of the download progress listener type that MyApplication keeps a field of. Nothing in
 * the app reports through it.
 */
public class DownloadUtils {

    public interface DownloadNotifyProgressListener {
    }
}
