/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): why an attempt failed.
 */
package com.alibaba.security.biometrics.service.build;

public enum DetectFailType {
    UNKNOWN(0),
    TIMEOUT(1),
    ACTIONBLEND(2),
    NOTVIDEO(3),
    OCCLUSION(4);

    private final int value;

    DetectFailType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
