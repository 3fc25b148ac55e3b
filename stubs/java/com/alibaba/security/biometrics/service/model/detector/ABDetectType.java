/*
 * Stand-in for the Aliyun biometrics SDK's ABDetectType (see com.alibaba.security.realidentity.RPVerify):
 * what the user is asked to do.
 */
package com.alibaba.security.biometrics.service.model.detector;

public enum ABDetectType {
    AIMLESS(-1),
    DONE(0),
    KEEP_STILL(1),
    BLINK(2),
    MOUTH(3),
    POS_PITCH(4),
    POS_YAW_LEFT(5),
    POS_YAW_RIGHT(6),
    POS_YAW(7),
    POS_PITCH_UP(8),
    POS_PITCH_DOWN(9);

    private final int value;

    ABDetectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
