/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): sets a downloaded theme image on its view.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alibaba.security.common.log.ALLog;

public class ThemeImageCallback implements FileDownloader.DownloadListener2 {
    private final BiometricsThemeManager manager;
    private final View view;

    public ThemeImageCallback(BiometricsThemeManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onSuccess(String url, String filePath, int expectedSize) {
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        view.post(new Runnable() {
            @Override
            public void run() {
                BiometricsThemeManager.applyBitmap(manager, view, bitmap);
            }
        });
    }

    @Override
    public void onFailure(int code, String url, String filePath, int expectedSize) {
        ALLog.warn(BiometricsThemeManager.TAG, "theme image download failed: " + code + " " + url);
    }
}
