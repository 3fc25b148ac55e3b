/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): one concern of the biometrics page, told of the
 * page's lifecycle.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.params.ALBiometricsParams;

public abstract class PageComponent {
    public ALBiometricsEventListener listener;

    public abstract boolean onCreate(Activity activity, ALBiometricsParams params, ALBiometricsEventListener listener);

    public abstract boolean onResume(Activity activity);

    public abstract boolean onPause(Activity activity);

    public abstract boolean onDestroy(Activity activity);
}
