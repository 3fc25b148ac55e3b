/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): the phases of a detection, in order.
 */
package com.alibaba.security.biometrics.service.build;

public enum DetectPhase {
    INIT(0),
    FACE_DETECT(1),
    ADJUST_BEGIN(2),
    ADJUST_END(3),
    ACTION_BEGIN(4),
    ACTION_END(5),
    RECOGNIZE_BEGIN(6),
    REFLECT_BEGIN(7),
    REFLECT_END(8),
    FINISH(9);

    private final int value;

    DetectPhase(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
