// Stand-in for the Downloader library's DownloadImpl (com.download.library.DownloadImpl): the
// entry to a download request.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {

    private static final DownloadImpl sInstance = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return sInstance;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }
}
