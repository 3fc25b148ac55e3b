/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): the state of the running detection.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

import java.util.ArrayList;
import java.util.List;

public class DetectSession {
    private static final DetectSession sInstance = new DetectSession();

    private DetectPhase phase = DetectPhase.INIT;
    private final DetectResult result = new DetectResult();
    private final List<ActionRecord> actionRecords = new ArrayList<>();
    private final List<ABDetectType> actionTypes = new ArrayList<>();
    private int frameCount;
    private int adjustCount;
    private int blinkTime;
    private int mineTimes;
    private boolean everDetected;
    private boolean timedOut;
    private int failType;
    private int algorithmFailType;
    private float illuminance;
    private ABFaceFrame faceFrame;
    private Bitmap faceImage;
    private long startTime;
    private int flowStep;
    private boolean displayWaiting;

    public static DetectSession getInstance() {
        return sInstance;
    }

    public DetectPhase getPhase() {
        return phase;
    }

    public void setPhase(DetectPhase phase) {
        if (phase == DetectPhase.ADJUST_END) {
            adjustCount++;
        }
        this.phase = phase;
    }

    public DetectResult getResult() {
        return result;
    }

    /** Adjustments finished so far. */
    public int getAdjustCount() {
        return adjustCount;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getBlinkTime() {
        return blinkTime;
    }

    public boolean isEverDetected() {
        return everDetected;
    }

    public void setEverDetected(boolean everDetected) {
        this.everDetected = everDetected;
    }

    public void onTimeout() {
        timedOut = true;
    }

    /** Starts the next action: it gets its own record. */
    public void startAction(ABDetectType type) {
        actionTypes.add(type);
        actionRecords.add(new ActionRecord());
        mineTimes = 0;
    }

    public int getActionIndex() {
        return actionRecords.size() - 1;
    }

    /** Null before the first action. */
    public ActionRecord getCurrentActionRecord() {
        return actionRecords.isEmpty() ? null : actionRecords.get(getActionIndex());
    }

    public ABDetectType getCurrentActionType() {
        return actionTypes.isEmpty() ? ABDetectType.AIMLESS : actionTypes.get(getActionIndex());
    }

    /** What the page shows for the current action. */
    public Bundle getActionData() {
        Bundle data = new Bundle();
        data.putInt("act_idx", getActionIndex());
        data.putInt("act_type", getCurrentActionType().getValue());
        return data;
    }

    public int getMineTimes() {
        return mineTimes;
    }

    public void increaseMineTimes() {
        mineTimes++;
    }

    public void setAlgorithmFailType(int algorithmFailType) {
        this.algorithmFailType = algorithmFailType;
    }

    public void setDetectFailType(int failType) {
        this.failType = failType;
    }

    public int getFailType() {
        return failType;
    }

    public float getIlluminance() {
        return illuminance;
    }

    /** The frame the face image comes from. */
    public void setFrame(ABFaceFrame frame) {
        faceFrame = frame;
    }

    public void setFaceFrame(ABFaceFrame frame) {
        faceFrame = frame;
    }

    /** True while no face image is kept. */
    public boolean isImageNeeded() {
        return faceImage == null;
    }

    public void setFaceImage(Bitmap image) {
        faceImage = image;
    }

    public void setFaceBitmap(Bitmap image) {
        faceImage = image;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFlowStep(int flowStep) {
        this.flowStep = flowStep;
    }

    public void setDisplayWaiting(boolean displayWaiting) {
        this.displayWaiting = displayWaiting;
    }
}
