/*
 * A Runnable that sets the presenter's screen brightness to 255 through DisplayUtil and logs any
 * failure instead of throwing it.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

import com.alibaba.security.common.log.ALLog;

public class ScreenBrightnessTask implements Runnable {

    public final BiometricsPresenter presenter;

    public ScreenBrightnessTask(BiometricsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            // DisplayUtil takes an Activity, so other context types are skipped.
            if (presenter.context instanceof Activity) {
                DisplayUtil.setScreenBrightness((Activity) presenter.context, 255);
            }
        } catch (Throwable e) {
            ALLog.error("ALBiometricsPresenter", e);
        }
    }
}
