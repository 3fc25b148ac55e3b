/*
 * Turns the detection pipeline's frame results, failures, successes, messages and errors into
 * client notifications, error codes and updates to the shared DetectSession singleton. The session
 * phase gates most callbacks: once it reaches FINISH, frames, failures and successes are ignored.
 * Each frame raises the frame count and, in the INIT phase, starts adjustment. Failures during an
 * action are counted until params.mineThreshold ends the action with an error, and successes
 * before ACTION_BEGIN validate and apply the action result. Every code ends in dispatchCode, where
 * DetectPolicy decides whether it stops the service as an error or is posted as a message.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;
import com.alibaba.security.biometrics.service.util.BitmapUtil;
import com.alibaba.security.biometrics.service.util.FaceImageUtil;
import com.alibaba.security.common.log.CommonLog;
import com.alibaba.security.common.track.model.BaseTrackLog;

/**
 * FrameDetectListener和ErrorListener接口的实现类
 */
public class DetectCallbackHandler implements FrameDetectListener, ErrorListener {

    public static final String TAG = "ABDetectListener";
    /**
     * Pipeline that supplies the service and policy and receives every notification, message and
     * error this handler produces.
     */
    public DetectPipeline callback;
    public ALBiometricsService service;
    /**
     * Taken from the service at construction; setParams can later replace it, but only with a
     * non-null value.
     */
    public ALBiometricsParams params;
    public DetectPolicy policy;

    /**
     * Order matters: service is read from the pipeline first, because params comes from
     * service.getParams().
     */
    public DetectCallbackHandler(DetectPipeline interor) {
        callback = interor;
        service = callback.getService();
        params = service.getParams();
        policy = callback.getPolicy();
    }

    /**
     * 通知当前的帧
     *
     * @param currentFrame-当前的帧
     */
    @Override
    public void onFrameDetected(long timeToTimeout, ABFaceFrame currentFrame) {
        if (CommonLog.isEnabled()) {
            CommonLog.debug(TAG, "onFrameDetected start ... --timeToTimeout: " + timeToTimeout);
        }
        // 如果执行到了结束的阶段，则不进行处理。
        if (DetectSession.getInstance().getPhase().getValue() >= DetectPhase.FINISH.getValue()) {
            return;
        }
        // 若仅检测人脸，直接把当前帧交出去。
        if (params.faceOnly) {
            // Face-only mode hands the frame to the client as code 99 and returns, so frame
            // counting, phase callbacks, checkFrame and the timeout check are all skipped.
            callback.notifyClient(99, currentFrame);
            return;
        }
        // 设置检测到帧数加1。
        DetectSession.getInstance().setFrameCount(DetectSession.getInstance().getFrameCount() + 1);
        // 若已经检测到人脸，则设置检测到人脸的标识。
        if (currentFrame != null && currentFrame.facesDetected() > 0 && !DetectSession.getInstance().isEverDetected()) {
            // The flag is only ever set here, never cleared, so it records whether any frame so
            // far held a face.
            DetectSession.getInstance().setEverDetected(true);
        }
        // 初始阶段时开始调整。
        if (DetectSession.getInstance().getPhase() == DetectPhase.INIT) {
            // Switches the pipeline to state 1 and posts message 1; the branches below read the
            // phase again rather than reusing the value from this check.
            startAdjust();
        }
        // 发送当前帧。
        callback.sendMessage(11, currentFrame);
        // 调整阶段尚未结束时不做额外处理。
        if (DetectSession.getInstance().getPhase().getValue() < DetectPhase.ADJUST_END.getValue()) {
            if (params.faceRecognizeEnable && params.faceImgCheckEnable) {
            }
        } else if (DetectSession.getInstance().getPhase() == DetectPhase.ADJUST_END) {
            // 调整结束阶段，需要进行动作的检测
            if (params.actionCount > 0) {
                // Action data is sent only when the params ask for at least one action.
                callback.notifyClient(4, DetectSession.getInstance().getActionData());
            }
        } else if (DetectSession.getInstance().getPhase() == DetectPhase.RECOGNIZE_BEGIN) {
            // 人脸识别开始阶段的回调
            callback.notifyClient(6, currentFrame);
        } else if (DetectSession.getInstance().getPhase() == DetectPhase.REFLECT_BEGIN) {
            // 防翻拍开始阶段的回调
            callback.notifyClient(8, currentFrame);
        } else if (DetectSession.getInstance().getPhase() == DetectPhase.REFLECT_END) {
            // 防翻拍结束阶段的回调
            callback.notifyClient(9, currentFrame);
        }

        // 检查当前帧，返回非0时按错误码处理。
        int code = policy.checkFrame(currentFrame);
        // A non-zero code is dispatched only while the session is before FINISH, so a late frame
        // raises no error once the flow has ended.
        if (code != 0 && DetectSession.getInstance().getPhase().getValue() < DetectPhase.FINISH.getValue()) {
            dispatchErrorCode(code);
        }
        // 检测超时时通知会话。
        if (callback.isTimeout()) {
            if (CommonLog.isEnabled()) {
                CommonLog.info(TAG, "isTimeOut true");
            }
            // The timeout check runs even when checkFrame has already dispatched an error for this
            // frame.
            DetectSession.getInstance().onTimeout();
        }
        if (CommonLog.isEnabled()) {
            CommonLog.debug(TAG, "onFrameDetected... end");
        }
    }

    /**
     * 检测失败时的回调。
     *
     * @param detectFailedType 失败类型
     */
    @Override
    public void onDetectFailed(int detectFailedType, Bundle data) {
        // 如果已经结束，则不处理失败信息。
        if (DetectSession.getInstance().getPhase().getValue() >= DetectPhase.FINISH.getValue()) {
            CommonLog.debug(TAG, "onDetectFailed... after finish");
            return;
        }

        // 超时的情况
        if (DetectFailType.TIMEOUT.getValue() == detectFailedType) {
            // The failure bundle is reported as it arrived, before the session is told about the
            // timeout.
            EventReporter.getInstance().report("10032", data);
            DetectSession.getInstance().onTimeout();
            // The error depends on how far the flow got: a timeout up to and including ADJUST_END
            // gives -10205, and one in any later phase gives -10204.
            if (DetectSession.getInstance().getPhase().getValue() <= DetectPhase.ADJUST_END.getValue()) {
                dispatchCode(-10205, new Bundle());
            } else {
                dispatchCode(-10204, new Bundle());
            }
            return;
        }

        if (DetectSession.getInstance().getPhase().getValue() < DetectPhase.ACTION_BEGIN.getValue()) {
            // Before actions start, a failure only clears the stored face frame; no failure is
            // counted.
            CommonLog.debug(TAG, "onDetectFailed... run  < ABDetectPhase.ACTION_BEGIN - failed");
            DetectSession.getInstance().setFaceFrame(null);
            return;
        }
        if (DetectSession.getInstance().getPhase() == DetectPhase.ACTION_END) {
            // 处于检测结束的阶段，忽略。
            CommonLog.debug(TAG, "onDetectFailed... run = ABDetectPhase.ACTION_END - failed");
            return;
        }
        CommonLog.debug(TAG, "onDetectFailed... run : DetectFailedType: "
            + detectFailedType
            + " phase: "
            + DetectSession.getInstance().getPhase()
            + " everDetect: "
            + DetectSession.getInstance().isEverDetected()
            + " mineTimes: "
            + DetectSession.getInstance().getMineTimes());
        // Copies the algorithm's detail values into the current action record, falling back to -1
        // or an empty string when a key is absent.
        DetectSession.getInstance().getCurrentActionRecord().setEc(data.getInt("ec", -1));
        DetectSession.getInstance().getCurrentActionRecord().setEtcc(data.getInt("etcc", -1));
        DetectSession.getInstance().getCurrentActionRecord().setEcpc(data.getInt("ecpc", -1));
        DetectSession.getInstance().getCurrentActionRecord().setEcResult(data.getString("ecResult", ""));
        if (DetectSession.getInstance().getPhase().getValue() >= DetectPhase.ACTION_BEGIN.getValue() && DetectSession.getInstance().getPhase()
            .getValue() < DetectPhase.FINISH.getValue()) {
            // handleMine returns DONE when the failure ends the action, otherwise the current
            // action type, and the policy receives it with false.
            ABDetectType result = handleMine(detectFailedType, data);
            policy.handleDetectType(result, false);
        }
    }

    /**
     * Counts one failure for the current action, stores and reports it, and records the algorithm
     * and detect fail types. Once the count reaches the threshold, it ends the action with an
     * error and returns DONE; below the threshold it returns the current action type.
     */
    private ABDetectType handleMine(int detectFailedType, Bundle data) {
        CommonLog.debug(TAG, "handleMine start ... --detectFailedType: " + detectFailedType);
        if (DetectSession.getInstance().getCurrentActionRecord() == null) {
            dispatchCode(-10206, new Bundle());
            return ABDetectType.DONE;
        } else {
            DetectSession.getInstance().increaseMineTimes();
        }
        // The count is compared after it is increased: with mineThreshold 3, the third failure
        // makes mineTimes 3, and 3 >= 3 ends the action.
        boolean needMine = DetectSession.getInstance().getMineTimes()
            >= params.mineThreshold;
        // 记录一次失败，同时上报。
        DetectSession.getInstance().getCurrentActionRecord().addMine(new FailureRecord(detectFailedType, System.currentTimeMillis()));
        Bundle bundle = new Bundle();
        bundle.putInt("fail_t", detectFailedType);
        bundle.putInt("act_idx", DetectSession.getInstance().getActionIndex());
        bundle.putInt("act_type", DetectSession.getInstance().getCurrentActionType().getValue());
        bundle.putInt("frm_c", DetectSession.getInstance().getFrameCount());
        if (data != null) {
            // Caller data is merged after the fixed keys, so a caller key with the same name
            // replaces the value set above.
            bundle.putAll(data);
        }
        EventReporter.getInstance().report("10010", bundle);
        // 记录算法给出的失败原因，没有则记为未知。
        if (data != null && data.containsKey("alg_fr")) {
            DetectSession.getInstance().setAlgorithmFailType(data.getInt("alg_fr"));
        } else {
            DetectSession.getInstance().setAlgorithmFailType(DetectFailType.UNKNOWN.getValue());
        }
        // 记录失败类型。
        DetectSession.getInstance().setDetectFailType(detectFailedType);
        if (needMine) {
            CommonLog.debug(TAG, "onDetectFailed... KEY_MINE_THRESHHOLD stepMineTime"
                + DetectSession.getInstance()
                .getMineTimes());
            // 超过阈值，记录结束时间。
            if (DetectSession.getInstance().getCurrentActionRecord() != null) {
                DetectSession.getInstance().getCurrentActionRecord().setEt(System.currentTimeMillis());
            }
            // Without a retry listener canRetry stays false and the error is -10206; a listener
            // that returns true turns it into -10407.
            boolean canRetry = false;
            if (service.getOnBeforeRetryListener() != null) {
                canRetry = service.getOnBeforeRetryListener().onBeforeRetry(new Bundle());
            }
            //判断是否允许重试
            if (!canRetry) {
                dispatchErrorCode(-10206);
            } else {
                dispatchErrorCode(-10407);
            }
            // Message 998 is posted after the error has been dispatched.
            callback.sendEmptyMessage(998);
            // 上报失败次数
            Bundle retryBundle = new Bundle();
            // Reports the final failure count for this action.
            retryBundle.putInt("err_tt", DetectSession.getInstance().getMineTimes());
            EventReporter.getInstance().report("10011", retryBundle);
            return ABDetectType.DONE;
        }
        CommonLog.debug(TAG, "handleMine... end");
        return DetectSession.getInstance().getCurrentActionType();
    }

    /**
     * 消息回调
     *
     * @param detectFailedType 消息码
     */
    @Override
    public void onMessage(int detectFailedType, Bundle data) {
        CommonLog.debug(TAG, "onMessage start ... --msgCode: "
            + detectFailedType
            + " message: "
            + data);
        // Messages and errors share one path; the policy, not the callback they came from, decides
        // how a code is handled.
        dispatchCode(detectFailedType, data);
        CommonLog.debug(TAG, "onMessage... end");
    }

    /**
     * The error test comes first, so a code the policy counts as both error and message is treated
     * as an error; a code that is neither is dropped.
     */
    public final void dispatchCode(int code, Bundle data) {
        if (policy.isError(code)) {
            // The service is stopped before the client is told of the error.
            service.stop();
            // 按记录的失败类型细分错误码
            if (code == -10206) {
                // Only -10206 is refined: a recorded ACTIONBLEND fail type, for example, makes it
                // -10213, and any fail type outside the three listed keeps -10206.
                if (DetectSession.getInstance().getFailType()
                    == DetectFailType.ACTIONBLEND.getValue()) {
                    code = -10213;
                } else if (DetectSession.getInstance().getFailType()
                    == DetectFailType.NOTVIDEO.getValue()) {
                    code = -10214;
                } else if (DetectSession.getInstance().getFailType()
                    == DetectFailType.OCCLUSION.getValue()) {
                    code = -10215;
                }
            }
            callback.notifyError(code, data);
        } else if (policy.isMessage(code)) {
            // Non-error codes are wrapped with their data and posted to the pipeline as message
            // 12.
            DetectMessage msg = new DetectMessage(code, data);
            callback.sendMessage(12, msg);
        }
    }

    /**
     * 检测成功后，会走这个回调。
     *
     * @param frame  当前帧
     * @param result 检测结果
     * @return {@link ABDetectType}
     */
    @Override
    public ABDetectType onDetectSuccess(ABFaceFrame frame, ABDetectType result) {
        try {
            if (CommonLog.isEnabled()) {
                CommonLog.debug(TAG, "onDetectSuccess start ... --currentPhase: "
                    + DetectSession.getInstance().getPhase());
            }
            //取动作检测结果
            ActionResult actionResult = callback.getActionResult();
            if (DetectSession.getInstance().getPhase().getValue() >= DetectPhase.FINISH.getValue()) {
                // 已经走流程结束了，本次检测无效
                return ABDetectType.DONE;
            }

            // 动作开始之前的检测结果
            if (DetectSession.getInstance().getPhase().getValue() < DetectPhase.ACTION_BEGIN.getValue()) {
                // An invalid action result gives -10212 and AIMLESS, so nothing is recorded or
                // applied.
                if (!policy.isActionValid(actionResult)) {
                    dispatchErrorCode(-10212);
                    return ABDetectType.AIMLESS;
                }

                // The result is recorded before it is applied, then the client is sent code 3 with
                // the frame.
                policy.recordAction(actionResult);
                policy.applyAction(actionResult);

                callback.notifyClient(3, frame);
                return ABDetectType.AIMLESS;
            }

            // KEEP_STILL results are ignored whatever the phase.
            if (result == ABDetectType.KEEP_STILL) {
                return ABDetectType.AIMLESS;
            }
            // 仅在动作开始阶段处理
            if (DetectSession.getInstance().getPhase() != DetectPhase.ACTION_BEGIN) {
                return ABDetectType.AIMLESS;
            }
            // 通知客户端。
            callback.notifyClient(5, frame);
            if (CommonLog.isEnabled()) {
                CommonLog.debug(TAG, "onDetectSuccess... end");
            }
            // 需要图片时，保存左右翻转后的人脸图
            if (DetectSession.getInstance().isImageNeeded()) {
                // The face image is taken from the frame and flipped left to right before it is
                // stored; returning DONE marks the capture as complete, while AIMLESS leaves
                // detection running.
                Bitmap img = FaceImageUtil.getImageFromFaceFrame(frame);
                img = BitmapUtil.flipLeftRight(img);
                DetectSession.getInstance().setFaceImage(img);
                return ABDetectType.DONE;
            } else {
                return ABDetectType.AIMLESS;
            }
        } catch (Throwable e) {
            // Any throwable is logged and reported, and DONE is returned so the flow ends instead
            // of the exception reaching the caller.
            CommonLog.error(TAG, e);
            EventReporter.getInstance().reportError(e);
            // 捕获异常，回调结束
            return ABDetectType.DONE;
        }
    }

    /**
     * 把日志交给外部的日志监听器
     */
    public void reportTrackLog(BaseTrackLog trackLog) {
        // Without a log listener the track log is dropped.
        if (service.getOnLogTrackListener() != null) {
            service.getOnLogTrackListener().onLogTrack(trackLog);
        }
    }

    /**
     * 错误回调。
     *
     * @param error SDK错误码。
     */
    @Override
    public void onError(int error, Bundle data) {
        CommonLog.debug(TAG, "onError start ... --errorCode: "
            + error
            + " data: "
            + data);
        // Errors go through the same dispatch as messages, so a code the policy does not count as
        // an error may still be posted as a message.
        dispatchCode(error, data);
        CommonLog.debug(TAG, "onError... end");
    }

    /**
     * 参数设置，为null时忽略。
     */
    public final void setParams(ALBiometricsParams params) {
        // A null value leaves the current params in place.
        if (params != null) {
            this.params = params;
        }
    }

    public final void dispatchErrorCode(int code) {
        // Error codes raised inside this handler carry an empty bundle.
        dispatchCode(code, new Bundle());
    }

    /**
     * 调整阶段的触发。
     */
    private void startAdjust() {
        // The pipeline state is set to 1 before message 1 is posted.
        callback.setState(1);
        callback.sendEmptyMessage(1);
    }
}
