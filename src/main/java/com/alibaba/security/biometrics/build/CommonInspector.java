/*
 * Decides whether the device can run detection and keeps the reason when it cannot. isSupported
 * runs checks in a fixed order: NEON support, then a known CPU ABI, then x86 with a non-front
 * camera, then a camera facing the needed direction. It stops at the first failure and stores that
 * failure's negative code. getErrorCode returns that code, or 0 after a check that passed, so it
 * only has meaning after isSupported has been called.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.alibaba.security.biometrics.service.util.SystemUtil;
import com.alibaba.security.common.log.Logger;

public class CommonInspector implements EnvironmentChecker {
    public static final String TAG = "CommonInspector";

    public Context context;
    public int errorCode;

    public CommonInspector(Context context) { this.context = context; }

    private boolean checkDevice(boolean isFrontCamera) {
        // Reset here so that a passing check leaves 0 instead of a stale code from an earlier
        // call.
        errorCode = 0;
        if (!SystemUtil.supportNEON()) {
            errorCode = -10100;
            return false;
        }
        // Only these four ABI strings pass, and the comparison ignores case.
        if ((!"armeabi-v7a".equalsIgnoreCase(Build.CPU_ABI))
                && (!"armeabi".equalsIgnoreCase(Build.CPU_ABI))
                && (!"x86".equalsIgnoreCase(Build.CPU_ABI))
                && (!"arm64-v8a".equalsIgnoreCase(Build.CPU_ABI))) {
            errorCode = -10104;
            return false;
        }
        if ((!isFrontCamera) && (SystemUtil.isCpuX86())) {
            errorCode = -10105;
            return false;
        }
        // Rotation mode needs a back camera, while normal mode needs a front camera; hasCamera
        // makes that choice.
        if (!hasCamera(DisplayUtil.isRotationMode())) {
            errorCode = -10101;
            return false;
        }
        return true;
    }

    private boolean hasCamera(boolean rotationMode) {
        try {
            // The camera count is only queried above Froyo. Older versions count as zero cameras,
            // so the result is false.
            int cameraNum = Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.FROYO ? Camera.getNumberOfCameras() : 0;
            for (int i = 0; i < cameraNum; i++) {
                // A camera whose info cannot be read is skipped, and the search goes on to the
                // next index.
                try {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);
                    if ((!rotationMode) && (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                        return true;
                    }
                    if ((rotationMode) && (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)) {
                        return true;
                    }
                } catch (Throwable e) {
                }
            }
            return false;
        } catch (Throwable e) {
            Logger.e("CommonInspector", e);
        }
        return false;
    }

    @Override
    public int getErrorCode() { return errorCode; }

    @Override
    public boolean isSupported(boolean isFrontCamera) { return checkDevice(isFrontCamera); }
}
