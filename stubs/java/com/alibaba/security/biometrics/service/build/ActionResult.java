/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): the frames kept for an action.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

import java.util.ArrayList;
import java.util.List;

public class ActionResult {
    private final List<ABFaceFrame> frames = new ArrayList<>();

    public List<ABFaceFrame> getFrames() {
        return frames;
    }
}
