/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): runs a detection. Messages go to the
 * current state on the pipeline's looper; codes are sorted by the policy and reach the page's client.
 * The stand-in has no face recognition or anti-spoofing engine: recognition fails and the reflect
 * check never passes.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

public class DetectPipeline {
    /** notifyClient code when adjusting succeeded. */
    public static final int MSG_ADJUST_SUCCESS = 2;

    private final ALBiometricsService service;
    private final Client client;
    private final DetectPolicy policy = new DetectPolicy();
    private final ActionResult frameHolder = new ActionResult();
    private final Handler handler;
    private final DetectCallbackHandler resultHolder;
    private final SparseArray<BaseState> states = new SparseArray<>();
    private final long startTime = SystemClock.elapsedRealtime();
    private BaseState state;
    private int step;
    private ABDetectType detectType = ABDetectType.AIMLESS;

    public DetectPipeline(ALBiometricsService service, Looper looper, Client client) {
        this.service = service;
        this.client = client;
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                DetectPipeline.this.dispatchMessage(msg);
            }
        };
        resultHolder = new DetectCallbackHandler(this);
        states.put(0, new DefaultState(this));
        states.put(1, new AdjustBeginState(this));
        states.put(2, new AdjustEndState(this));
        states.put(3, new FaceDetectState(this));
        setState(0);
    }

    public ALBiometricsService getService() {
        return service;
    }

    public DetectPolicy getPolicy() {
        return policy;
    }

    public ActionResult getFrameHolder() {
        return frameHolder;
    }

    public ActionResult getActionResult() {
        return frameHolder;
    }

    public DetectCallbackHandler getResultHolder() {
        return resultHolder;
    }

    public Handler getHandler() {
        return handler;
    }

    /** 0 default, 1 adjust begin, 2 adjust end, 3 face detect. */
    public void setState(int id) {
        BaseState next = states.get(id);
        if (next == null || next == state) {
            return;
        }
        if (state != null) {
            state.exit();
        }
        state = next;
        state.enter();
    }

    /** The current state handles the message; one it does not handle is dropped. */
    public void dispatchMessage(Message message) {
        state.handleMessage(message);
    }

    public void enqueueEvent(StateMessage event) {
        handler.obtainMessage(event.what, event.obj).sendToTarget();
    }

    public void sendMessage(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendCode(int code) {
        resultHolder.dispatchCode(code, new Bundle());
    }

    public void notifyClient(int what, Object obj) {
        client.onMessage(what, obj);
    }

    public void notifyError(int code, Bundle data) {
        client.onError(code, data);
    }

    public void notifyDetectSuccess(ABFaceFrame frame, float qi) {
        client.onMessage(MSG_ADJUST_SUCCESS, frame);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setDetectType(ABDetectType type, boolean notify) {
        detectType = type;
    }

    public void submitRecognize(byte[] imageData, int width, int height, int angle) {
        DetectSession.getInstance().getResult().setRecognizeResult(DetectResult.RECOGNIZE_FAILED);
    }

    public boolean isReflectOk() {
        return false;
    }

    public boolean isTimeout() {
        return SystemClock.elapsedRealtime() - startTime > service.getParams().timeout;
    }

    /** The page side of a detection. */
    public interface Client {
        void onMessage(int what, Object obj);

        void onError(int code, Bundle data);
    }
}
