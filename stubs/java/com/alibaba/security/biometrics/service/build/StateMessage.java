/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): an event queued for the pipeline's states.
 */
package com.alibaba.security.biometrics.service.build;

public class StateMessage {
    public final int what;
    public final Object obj;

    public StateMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
