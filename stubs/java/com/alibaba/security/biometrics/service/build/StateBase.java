/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): a state of the detection pipeline.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

public class StateBase {
    public void enter() {
    }

    public void exit() {
    }

    /** True when the state handled the message. */
    public boolean handleMessage(Message message) {
        return false;
    }
}
