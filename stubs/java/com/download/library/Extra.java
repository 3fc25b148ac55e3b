// Stand-in for the Downloader library's Extra (com.download.library.Extra): what a download is
// and where it went.
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {

    String url;
    String mimetype;
    long contentLength = -1;
    File file;
    final Map<String, String> headers = new LinkedHashMap<>();
    int retry = 3;
    long blockMaxTime = 10L * 60 * 1000;
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;

    public String getUrl() {
        return url;
    }

    public String getMimetype() {
        return mimetype;
    }

    public long getContentLength() {
        return contentLength;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
