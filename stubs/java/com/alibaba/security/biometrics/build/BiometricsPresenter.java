/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the biometrics page's presenter, which
 * brightens the screen (ScreenBrightnessTask) while the face is checked.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;

public class BiometricsPresenter {
    public final Context context;

    public BiometricsPresenter(Context context) {
        this.context = context;
    }
}
