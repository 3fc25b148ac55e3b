/*
 * Stand-in for the Aliyun biometrics SDK's ALBiometricsService (see
 * com.alibaba.security.realidentity.RPVerify): holds a detection's parameters and listeners.
 */
package com.alibaba.security.biometrics.service;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;
import com.alibaba.security.common.track.model.BaseTrackLog;

public class ALBiometricsService {
    private final ALBiometricsParams params;
    private OnBeforeRetryListener onBeforeRetryListener;
    private OnLogTrackListener onLogTrackListener;
    private boolean running = true;

    public ALBiometricsService(ALBiometricsParams params) {
        this.params = params;
    }

    public ALBiometricsParams getParams() {
        return params;
    }

    public void stop() {
        running = false;
    }

    public OnBeforeRetryListener getOnBeforeRetryListener() {
        return onBeforeRetryListener;
    }

    public void setOnBeforeRetryListener(OnBeforeRetryListener listener) {
        onBeforeRetryListener = listener;
    }

    public OnLogTrackListener getOnLogTrackListener() {
        return onLogTrackListener;
    }

    public void setOnLogTrackListener(OnLogTrackListener listener) {
        onLogTrackListener = listener;
    }

    public interface OnBeforeRetryListener {
        boolean onBeforeRetry(Bundle data);
    }

    public interface OnLogTrackListener {
        void onLogTrack(BaseTrackLog log);
    }
}
