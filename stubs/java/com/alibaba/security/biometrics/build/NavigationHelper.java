/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): leaves the biometrics page with a result code.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

public class NavigationHelper {
    public static void back(Activity activity, int resultCode, boolean finish) {
        activity.setResult(resultCode);
        if (finish) {
            activity.finish();
        }
    }
}
