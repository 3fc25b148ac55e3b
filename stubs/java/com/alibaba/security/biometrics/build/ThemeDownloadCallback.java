/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): when one theme file is done, the same download
 * chain takes the next one from the queue.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.common.log.ALLog;

public class ThemeDownloadCallback implements FileDownloader.DownloadListener2 {
    private final BiometricsThemeManager manager;
    private final FileDownloader downloader;

    public ThemeDownloadCallback(BiometricsThemeManager manager, FileDownloader downloader) {
        this.manager = manager;
        this.downloader = downloader;
    }

    @Override
    public void onSuccess(String url, String filePath, int expectedSize) {
        BiometricsThemeManager.continueDownload(manager, downloader);
    }

    @Override
    public void onFailure(int code, String url, String filePath, int expectedSize) {
        ALLog.warn(BiometricsThemeManager.TAG, "theme file download failed: " + code + " " + url);
        BiometricsThemeManager.continueDownload(manager, downloader);
    }
}
