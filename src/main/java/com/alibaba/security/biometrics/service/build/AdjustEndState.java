/*
 * Closes the adjustment phase when a face frame arrives as message 3. It moves the shared
 * DetectSession from ADJUST_BEGIN to ADJUST_END, stores the frame, notifies the pipeline of
 * success, copies detection stats into the adjust action and reports event 10005 at step 4.
 * Depending on params it then submits the frame for face recognition, either posted as a
 * RecognizeTask on the pipeline handler or called inline. With no actions configured, it also
 * stores a mirrored face bitmap and sends a result code to the pipeline.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.util.BitmapUtil;
import com.alibaba.security.biometrics.service.util.FaceImageUtil;
import com.alibaba.security.common.log.Logger;

public class AdjustEndState extends BaseState {

    public AdjustEndState(DetectPipeline context) {
        super(context);
    }

    @Override
    public void enter() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustEndState enter()");
        }
    }

    @Override
    public void exit() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustEndState exit()");
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 3:
                doAdjustEnd((ABFaceFrame) message.obj);
                return true;
        }
        return false;
    }

    /**
     * SDK调整结束
     * <p>
     * 1. 设置sdk 当前阶段 2. 统计event, 10005: sdk 调整结束
     */
    private void doAdjustEnd(ABFaceFrame frame) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustEndState doAdjustEnd start ...");
        }

        // This guard lets the end run only right after an adjust begin; a repeated message 3 once
        // the phase is ADJUST_END, or one arriving in any other phase, does nothing.
        if (DetectSession.getInstance().getPhase() != DetectPhase.ADJUST_BEGIN) {
            return;
        }

        // 设置sdk调整结束阶段
        DetectSession.getInstance().setPhase(DetectPhase.ADJUST_END);
        DetectSession.getInstance().setFrame(frame);

        context.notifyDetectSuccess(frame, DetectSession.getInstance().getResult().getQi());

        // The adjust action gets the frame's ec, etcc, ecpc and ecResult values, so these are
        // taken from the same frame that was stored and reported as the success frame.
        DetectSession.getInstance().getResult().getAdjustAction().setEc(frame.getDetectInfo().getEc());
        DetectSession.getInstance().getResult().getAdjustAction().setEtcc(frame.getDetectInfo().getEtcc());
        DetectSession.getInstance().getResult().getAdjustAction().setEcpc(frame.getDetectInfo().getEcpc());
        DetectSession.getInstance().getResult().getAdjustAction().setEcResult(frame.getDetectInfo().getEcResult());

        context.setStep(4);

        Bundle data = new Bundle();
        data.putInt("result", 1);
        data.putInt("frm_c", DetectSession.getInstance().getFrameCount());
        data.putInt("blink_t", DetectSession.getInstance().getBlinkTime());
        EventReporter.getInstance().report("10005", data);

        if (params.faceRecognizeEnable) {
            if (params.faceImgCheckEnable) {
                if (frame.hasFace()) {
                    // 异步提交人脸识别
                    byte[] imageData = frame.getImageData();
                    int imageWidth = frame.getImageWidth();
                    int imageHeight = frame.getImageHeight();
                    int imageAngle = frame.getImageAngle();
                    // With the image check on, recognition is posted to the pipeline handler
                    // instead of running inline, and only for a frame with a face; a faceless
                    // frame submits nothing.
                    context.getHandler().post(new RecognizeTask(this, imageData, imageWidth, imageHeight, imageAngle));
                }
            } else {
                // Without the image check, recognition is submitted inline, but only while the
                // recognize result is still -1, so no submission happens once any result value has
                // been set.
                if (DetectSession.getInstance().getResult().getRecognizeResult() == -1) {
                    if (Logger.isEnabled())
                        Logger.debug(TAG, "AdjustEndState ... faceRecognizeEnable==false && recognizeResult == ALBiometricsResult.UNDEFINED");
                    context.submitRecognize(frame.getImageData(), frame.getImageWidth(), frame.getImageHeight(),
                            frame.getImageAngle());
                }
            }
        }

        if (params.actionCount == 0) {
            // With zero actions, the face image is extracted from this frame, flipped left to
            // right and stored in the session before any code is sent.
            DetectSession.getInstance().setFaceBitmap(BitmapUtil.flipLeftRight(FaceImageUtil.getImageFromFaceFrame(frame)));
            if (params.reflectEnable) {
                // With reflection enabled, code 8 is sent when the pipeline reports reflection ok.
                // Otherwise the session illuminance and reflect adjust code 402 are written to the
                // result before code 887 is sent.
                if (context.isReflectOk()) {
                    context.sendCode(8);
                } else {
                    DetectSession.getInstance().getResult().setIlluminance(DetectSession.getInstance().getIlluminance());
                    DetectSession.getInstance().getResult().setReflectAdjustCode(402);
                    context.sendCode(887);
                }
                // This return skips the waiting-view setup below on the reflection path; the path
                // without reflection sends 887 and falls through to it.
                return;
            } else {
                context.sendCode(887);
            }
        }

        // Waiting-view state needs zero actions, the waiting view requested and more than one
        // image; for example, imageCount 2 qualifies but 1 does not, and the start time is taken
        // at this moment.
        if (params.actionCount == 0 && params.needDisplayWaitingView && params.imageCount > 1) {
            DetectSession.getInstance().setStartTime(System.currentTimeMillis());
            DetectSession.getInstance().setFlowStep(1);
            DetectSession.getInstance().setDisplayWaiting(true);
        }

        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustEndState doAdjustEnd... end");
        }
    }
}
