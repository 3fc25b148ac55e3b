/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the camera the page uses.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface CameraInterface {
    Camera.Parameters getParameters() throws CameraException;

    void stopCamera() throws CameraException;

    boolean isFlashSupported();

    boolean isOpened();

    void openCamera(Context context, OpenCallback callback) throws CameraException;

    void startPreview(SurfaceHolder surfaceHolder, float previewRate) throws CameraException;

    void takePicture(PictureResultListener listener) throws CameraException;
}
