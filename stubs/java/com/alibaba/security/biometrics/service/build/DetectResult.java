/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): the outcome of a detection.
 */
package com.alibaba.security.biometrics.service.build;

public class DetectResult {
    /** No recognition result yet. */
    public static final int RECOGNIZE_UNDEFINED = -1;
    public static final int RECOGNIZE_FAILED = 0;

    private final ActionRecord adjustAction = new ActionRecord();
    private float qi;
    private int recognizeResult = RECOGNIZE_UNDEFINED;
    private float illuminance;
    private int reflectAdjustCode;
    private FaceResult faceResult;

    /** The quality of the adjusted face. */
    public float getQi() {
        return qi;
    }

    public ActionRecord getAdjustAction() {
        return adjustAction;
    }

    public int getRecognizeResult() {
        return recognizeResult;
    }

    public void setRecognizeResult(int recognizeResult) {
        this.recognizeResult = recognizeResult;
    }

    public void setIlluminance(float illuminance) {
        this.illuminance = illuminance;
    }

    public void setReflectAdjustCode(int reflectAdjustCode) {
        this.reflectAdjustCode = reflectAdjustCode;
    }

    public void setFaceResult(FaceResult faceResult) {
        this.faceResult = faceResult;
    }
}
