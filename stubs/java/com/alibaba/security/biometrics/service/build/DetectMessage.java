/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): a message code for the page, with its data.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

public class DetectMessage {
    public final int code;
    public final Bundle data;

    public DetectMessage(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }
}
