/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): hands a taken picture to the adapter's listener;
 * the camera stops previewing when it takes one.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

public class CameraPictureCallback implements Camera.PictureCallback {
    private final CameraAdapter adapter;

    public CameraPictureCallback(CameraAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraAdapter.setPreviewing(adapter, false);
        PictureResultListener listener = CameraAdapter.getPictureListener(adapter);
        if (listener != null) {
            listener.onPictureTaken(data);
        }
    }
}
