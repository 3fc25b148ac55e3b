/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): which codes are errors or messages, and
 * how actions follow one another. Negative codes are errors, positive ones messages for the page.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

public class DetectPolicy {
    /** Message: no face in the frame. */
    public static final int MSG_NO_FACE = 1;

    public int checkFrame(ABFaceFrame frame) {
        return frame == null || !frame.hasFace() ? MSG_NO_FACE : 0;
    }

    public boolean isError(int code) {
        return code < 0;
    }

    public boolean isMessage(int code) {
        return code > 0;
    }

    public boolean isActionValid(ActionResult result) {
        return result != null && !result.getFrames().isEmpty();
    }

    /** Keeps the adjusted frames' first one as the session's face frame. */
    public void recordAction(ActionResult result) {
        DetectSession.getInstance().setFaceFrame(result.getFrames().get(0));
    }

    /** Adjusting is done: the actions begin. */
    public void applyAction(ActionResult result) {
        DetectSession.getInstance().setPhase(DetectPhase.ACTION_BEGIN);
    }

    /**
     * The action to detect next: DONE ends the actions, any other type is (again) the current one.
     */
    public void handleDetectType(ABDetectType type, boolean success) {
        if (type == ABDetectType.DONE) {
            DetectSession.getInstance().setPhase(DetectPhase.ACTION_END);
        } else if (type != DetectSession.getInstance().getCurrentActionType()) {
            DetectSession.getInstance().startAction(type);
        }
    }
}
