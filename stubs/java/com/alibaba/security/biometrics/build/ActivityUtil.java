/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): closes the biometrics page without a result.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

public class ActivityUtil {
    public static void closeActivity(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
