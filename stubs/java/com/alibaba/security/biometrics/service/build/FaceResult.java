/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): what was found in a frame when only faces are
 * detected.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Rect;
import android.graphics.RectF;

public class FaceResult {
    private float confidence;
    private float pitch;
    private float roll;
    private int imageWidth;
    private int imageHeight;
    private float eyeOpenness;
    private float mouthOpenness;
    private float headPose;
    private float brightness;
    private float sharpness;
    private float noiseLevel;
    private float faceScore;
    private float lightLevel;
    private int faceCount;
    private RectF facePosition;
    private Rect faceSize;
    private float faceQuality;
    private boolean valid;
    private byte[] imageData;
    private int[] errorCodes;

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setEyeOpenness(float eyeOpenness) {
        this.eyeOpenness = eyeOpenness;
    }

    public void setMouthOpenness(float mouthOpenness) {
        this.mouthOpenness = mouthOpenness;
    }

    public void setHeadPose(float headPose) {
        this.headPose = headPose;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setNoiseLevel(float noiseLevel) {
        this.noiseLevel = noiseLevel;
    }

    public void setFaceScore(float faceScore) {
        this.faceScore = faceScore;
    }

    public void setLightLevel(float lightLevel) {
        this.lightLevel = lightLevel;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public void setFacePosition(RectF facePosition) {
        this.facePosition = facePosition;
    }

    public void setFaceSize(Rect faceSize) {
        this.faceSize = faceSize;
    }

    public void setFaceQuality(float faceQuality) {
        this.faceQuality = faceQuality;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setErrorCodes(int[] errorCodes) {
        this.errorCodes = errorCodes;
    }
}
