/*
 * Stand-in for the Aliyun biometrics SDK's per-frame detection values (see
 * com.alibaba.security.realidentity.RPVerify). The SDK's own names of these getters are obfuscated;
 * these are named after what the callers store them as.
 */
package com.alibaba.security.biometrics.service.model.detector;

public class FaceDetectInfo {
    public int ec;
    public int etcc;
    public int ecpc;
    public String ecResult = "";
    public float confidence;
    public float detectConfidence = -1;
    public float pitch = -1;
    public float roll = -1;
    public float eyeOpenness;
    public float mouthOpenness;
    public float headPose;
    public float brightness;
    public float sharpness;
    public float noiseLevel;
    public float faceScore;
    public float lightLevel;
    public float faceQuality;

    public int getEc() {
        return ec;
    }

    public int getEtcc() {
        return etcc;
    }

    public int getEcpc() {
        return ecpc;
    }

    public String getEcResult() {
        return ecResult;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getDetectConfidence() {
        return detectConfidence;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getEyeOpenness() {
        return eyeOpenness;
    }

    public float getMouthOpenness() {
        return mouthOpenness;
    }

    public float getHeadPose() {
        return headPose;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getSharpness() {
        return sharpness;
    }

    public float getNoiseLevel() {
        return noiseLevel;
    }

    public float getFaceScore() {
        return faceScore;
    }

    public float getLightLevel() {
        return lightLevel;
    }

    public float getFaceQuality() {
        return faceQuality;
    }
}
