// Stand-in for the Downloader library's DownloadListener (com.download.library.DownloadListener).
package com.download.library;

import android.net.Uri;

public interface DownloadListener {

    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** True when the listener has dealt with the file itself (then it is not opened). */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
