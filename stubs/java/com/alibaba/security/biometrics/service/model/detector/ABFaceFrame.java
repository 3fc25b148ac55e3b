/*
 * Stand-in for the Aliyun biometrics SDK's ABFaceFrame (see com.alibaba.security.realidentity.RPVerify):
 * one camera frame (NV21) with what was detected in it.
 */
package com.alibaba.security.biometrics.service.model.detector;

import android.graphics.Rect;
import android.os.Bundle;

public class ABFaceFrame {
    private final byte[] imageData;
    private final int imageWidth;
    private final int imageHeight;
    private final int imageAngle;
    private final FaceDetectInfo detectInfo;
    private final int facesDetected;
    private final Rect facePos;
    private final Rect faceSize;
    private final Bundle exts = new Bundle();

    public ABFaceFrame(byte[] imageData, int imageWidth, int imageHeight, int imageAngle,
                       FaceDetectInfo detectInfo, int facesDetected, Rect facePos) {
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageAngle = imageAngle;
        this.detectInfo = detectInfo;
        this.facesDetected = facesDetected;
        this.facePos = facePos;
        this.faceSize = facePos == null ? null : new Rect(0, 0, facePos.width(), facePos.height());
    }

    public byte[] getImageData() {
        return imageData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageAngle() {
        return imageAngle;
    }

    public FaceDetectInfo getDetectInfo() {
        return detectInfo;
    }

    public int facesDetected() {
        return facesDetected;
    }

    public boolean hasFace() {
        return facesDetected > 0;
    }

    public Rect getFacePos() {
        return facePos;
    }

    public Rect getFaceSize() {
        return faceSize;
    }

    public Bundle getExts() {
        return exts;
    }
}
