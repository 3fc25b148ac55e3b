/*
 * Turns a face detection frame delivered as message 99 into a FaceResult. It copies the frame's
 * detect info metrics and, for frames with a face, the count, position, size, quality, validity
 * flag and error codes from the frame's extras. The result is stored in the shared DetectSession
 * and code 100 is sent to the pipeline. Entering the state sets the session phase to FACE_DETECT.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.common.log.Logger;

/**
 * 人脸结果返回时的状态
 */
public class FaceDetectState extends BaseState {

    public FaceDetectState(DetectPipeline context) {
        super(context);
    }

    @Override
    public void enter() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "FaceDetectState enter()");
        }
        DetectSession.getInstance().setPhase(DetectPhase.FACE_DETECT);
    }

    @Override
    public void exit() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "FaceDetectState exit()");
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 99:
                // A null obj is still reported as handled, but no FaceResult is built or stored
                // and no code is sent.
                if (message.obj != null) {
                    doFaceDetect((ABFaceFrame) message.obj);
                }
                return true;
        }
        return false;
    }


    /**
     * 处理人脸检测结果
     */
    private void doFaceDetect(ABFaceFrame faceFrame) {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "FaceDetectState doFaceDetect start ...");
        }
        FaceResult faceResult = new FaceResult();
        if (faceFrame != null && faceFrame.getDetectInfo() != null) {
            // getConfidence() is preferred when positive, and getDetectConfidence() is the fallback when
            // non-negative. If neither holds, confidence keeps the FaceResult default.
            if (faceFrame.getDetectInfo().getConfidence() > 0) {
                faceResult.setConfidence(faceFrame.getDetectInfo().getConfidence());
            } else if (faceFrame.getDetectInfo().getDetectConfidence() >= 0) {
                faceResult.setConfidence(faceFrame.getDetectInfo().getDetectConfidence());
            }

            // Negative pitch or roll values are skipped and leave the FaceResult defaults; zero
            // counts as a real value and is copied.
            if (faceFrame.getDetectInfo().getPitch() >= 0) {
                faceResult.setPitch(faceFrame.getDetectInfo().getPitch());
            }

            if (faceFrame.getDetectInfo().getRoll() >= 0) {
                faceResult.setRoll(faceFrame.getDetectInfo().getRoll());
            }
            // Unlike pitch and roll, these metrics are copied without any range check.
            faceResult.setImageWidth(faceFrame.getImageWidth());
            faceResult.setImageHeight(faceFrame.getImageHeight());
            faceResult.setEyeOpenness(faceFrame.getDetectInfo().getEyeOpenness());
            faceResult.setMouthOpenness(faceFrame.getDetectInfo().getMouthOpenness());
            faceResult.setHeadPose(faceFrame.getDetectInfo().getHeadPose());
            faceResult.setBrightness(faceFrame.getDetectInfo().getBrightness());
            faceResult.setSharpness(faceFrame.getDetectInfo().getSharpness());
            faceResult.setNoiseLevel(faceFrame.getDetectInfo().getNoiseLevel());
            faceResult.setFaceScore(faceFrame.getDetectInfo().getFaceScore());
            faceResult.setLightLevel(faceFrame.getDetectInfo().getLightLevel());
        }

        // Count, geometry and quality are filled only when the frame reports a face; position and
        // size are copied into new RectF and Rect objects, not shared with the frame.
        if (faceFrame != null && faceFrame.hasFace()) {
            faceResult.setFaceCount(faceFrame.facesDetected());
            if (faceFrame.getFacePos() != null) {
                faceResult.setFacePosition(new RectF(faceFrame.getFacePos()));
            }
            if (faceFrame.getFaceSize() != null) {
                faceResult.setFaceSize(new Rect(faceFrame.getFaceSize()));
            }
            faceResult.setFaceQuality(faceFrame.getDetectInfo().getFaceQuality());

            // Validity comes from the K_RESULT extra only when that key exists, defaulting to
            // false; without the key the FaceResult default stays.
            if (faceFrame.getExts() != null && faceFrame.getExts().containsKey("K_RESULT")) {
                faceResult.setValid(faceFrame.getExts().getBoolean("K_RESULT", false));
                // For a valid result the image bytes come from the first frame in the frame
                // holder, not from this frame, and only when that list is non-empty.
                if (faceResult.isValid() && frameHolder.getFrames() != null && frameHolder.getFrames().size() > 0) {
                    faceResult.setImageData(((ABFaceFrame) frameHolder.getFrames().get(0)).getImageData());
                }
            }
            // Error codes are copied only when the K_ERROR_CODE key is present.
            if (faceFrame.getExts() != null && faceFrame.getExts().containsKey("K_ERROR_CODE")) {
                faceResult.setErrorCodes(faceFrame.getExts().getIntArray("K_ERROR_CODE"));
            }
        }
        // The result is stored even for a frame without a face or detect info, so the session then
        // holds a FaceResult with only its default fields.
        DetectSession.getInstance().getResult().setFaceResult(faceResult);
        context.sendCode(100);

        if (Logger.isEnabled()) {
            Logger.debug(TAG, "FaceDetectState doFaceDetect... end");
        }
    }
}
