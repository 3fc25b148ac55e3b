/*
 * Page component at priority 8 that decides on each resume whether the device can run the flow and
 * writes the outcome to the shared BiometricsState. A missing NEON CPU feature gives error -10100,
 * and a failing EnvironmentChecker gives the checker's own error code. Either failure marks the
 * environment not ready and returns true; success marks it ready and returns false.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.service.util.SystemUtil;
import com.alibaba.security.common.log.Logging;

@ComponentPriority(priority = 8)
public class EnvironmentComponent extends PageComponent {
    public EnvironmentChecker environmentChecker;

    @Override
    public boolean onCreate(Activity activity, ALBiometricsParams params, ALBiometricsEventListener listener) {
        // onResume uses this checker, so onCreate has to run first.
        environmentChecker = new EnvironmentCheckerImpl(activity.getApplicationContext());
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "EnvironmentComponent onCreate");
        }
        return false;
    }

    @Override
    public boolean onResume(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "EnvironmentComponent onResume");
        }
        // The NEON check runs before the checker, so its error code wins when both would fail.
        if (!SystemUtil.supportNEON()) {
            ComponentRegistry.get(BiometricsState.class).setErrorCode(-10100);
            ComponentRegistry.get(BiometricsState.class).setEnvironmentReady(false);
            return true;
        }

        // supportX86 comes from FaceParamsComponent's stored params, or from a fresh
        // ALBiometricsParams when none were stored.
        boolean supportX86 = FaceParamsComponent.getDefaultParams().supportX86;
        if (!environmentChecker.check(supportX86)) {
            int errorCode = environmentChecker.getErrorCode();
            ComponentRegistry.get(BiometricsState.class).setErrorCode(errorCode);

            ComponentRegistry.get(BiometricsState.class).setEnvironmentReady(false);
            return true;
        }

        ComponentRegistry.get(BiometricsState.class).setEnvironmentReady(true);
        return false;
    }

    @Override
    public boolean onPause(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "EnvironmentComponent onPause");
        }
        return false;
    }

    @Override
    public boolean onDestroy(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "EnvironmentComponent onDestroy");
        }
        return false;
    }

}
