// Stand-in for the Downloader library's DownloadingListener (com.download.library.DownloadingListener).
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {

    /** Marks a callback that runs on the main thread. */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface MainThread {
    }

    @MainThread
    void onProgress(String url, long downloaded, long length, long usedTime);
}
