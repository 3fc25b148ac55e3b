/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): hands each preview frame to the open callback.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

public class CameraPreviewCallback implements Camera.PreviewCallback {
    private final CameraAdapter adapter;
    private final OpenCallback callback;

    public CameraPreviewCallback(CameraAdapter adapter, OpenCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (callback != null) {
            callback.onPreviewFrame(data, adapter.getPreviewWidth(), adapter.getPreviewHeight());
        }
    }
}
