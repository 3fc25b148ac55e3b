/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): hears the face detector's results; a
 * state listens only to the ones it needs.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

public interface FrameDetectListener {
    default void onFrameDetected(long timeToTimeout, ABFaceFrame frame) {
    }

    default void onDetectFailed(int detectFailedType, Bundle data) {
    }

    default void onMessage(int code, Bundle data) {
    }

    /** The action to detect next. */
    default ABDetectType onDetectSuccess(ABFaceFrame frame, ABDetectType result) {
        return ABDetectType.AIMLESS;
    }
}
