/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): one failed attempt at an action.
 */
package com.alibaba.security.biometrics.service.build;

public class FailureRecord {
    public final int type;
    public final long time;

    public FailureRecord(int type, long time) {
        this.type = type;
        this.time = time;
    }
}
