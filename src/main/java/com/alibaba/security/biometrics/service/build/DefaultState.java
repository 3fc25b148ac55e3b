/*
 * Fallback state whose handleMessage returns true for every message, so any message reaching it
 * counts as handled with no action taken. enter and exit only log.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

import com.alibaba.security.common.log.Logger;

/**
 * 默认
 */
public class DefaultState extends BaseState {

    public DefaultState(DetectPipeline context) {
        super(context);
    }

    @Override
    public void enter() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "DefaultState enter()");
        }
    }

    @Override
    public void exit() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "DefaultState exit()");
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        return true;
    }
}
