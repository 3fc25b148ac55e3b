/*
 * Page component at priority 10 that holds the ALBiometricsParams and FaceConfig for the page so
 * other components can read them through ComponentRegistry. onCreate stores the params, the
 * listener and a fresh config; the other lifecycle methods only log.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.common.log.Logging;

@ComponentPriority(priority = 10)
public class FaceParamsComponent extends PageComponent {

    /**
     * face params
     */
    public ALBiometricsParams params = null;

    /**
     * face config
     */
    public FaceConfig config = null;

    /**
     * 获取默认的动作参数
     *
     * @return
     */
    public static ALBiometricsParams getDefaultParams() {
        // Falls back to a new ALBiometricsParams when nothing was stored, for example before
        // onCreate or when null was passed in; the fallback is created anew on every call and is
        // never stored.
        ALBiometricsParams params1 = ComponentRegistry.get(FaceParamsComponent.class).getParams();
        return params1 == null ? new ALBiometricsParams() : params1;
    }

    public ALBiometricsParams getParams() {
        return params;
    }

    public FaceConfig getConfig() {
        // Created lazily so callers get a config even before onCreate, which then replaces it with
        // a fresh one.
        if (config == null) {
            config = new FaceConfig();
        }
        return config;
    }

    @Override
    public boolean onCreate(Activity activity, ALBiometricsParams params, ALBiometricsEventListener listener) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "FaceParamsComponent onCreate");
        }
        this.params = params;
        config = new FaceConfig();
        this.listener = listener;
        return false;
    }

    @Override
    public boolean onPause(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "FaceParamsComponent onPause");
        }
        return false;
    }

    @Override
    public boolean onResume(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "FaceParamsComponent onResume");
        }
        return false;
    }

    @Override
    public boolean onDestroy(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "FaceParamsComponent onDestroy");
        }
        return false;
    }
}
