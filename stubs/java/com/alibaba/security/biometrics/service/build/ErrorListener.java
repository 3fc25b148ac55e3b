/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): hears the detector's errors.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

public interface ErrorListener {
    void onError(int error, Bundle data);
}
