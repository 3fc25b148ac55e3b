/*
 * Marks the start of the adjustment phase. On message 2 it sets the shared DetectSession phase to
 * ADJUST_BEGIN and reports event 10004 with the next adjustment count. It then switches the
 * pipeline to the keep-still detect type at step 3, while enter and exit only log.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.common.log.Logger;

/**
 * 调整开始
 */
public class AdjustBeginState extends BaseState {

    public AdjustBeginState(DetectPipeline context){
        super(context);
    }

    @Override
    public void enter() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustBeginState enter()");
        }
    }

    @Override
    public void exit() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustBeginState exit()");
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Only code 2 is consumed here; any other code returns false, so this state leaves the
            // message unhandled.
            case 2:
                doAdjustStart();
                return true;
        }
        return false;
    }

    /**
     * 检测开始时处理 1. 设置sdk 当前阶段 2. 统计event, 10004: sdk 调整开始
     */
    private void doAdjustStart() {
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustBeginState doAdjustStart start ...");
        }
        DetectSession.getInstance().setPhase(DetectPhase.ADJUST_BEGIN);
        Bundle data = new Bundle();
        // aju_c is the session's adjust count plus one; for example, a stored count of 0 is
        // reported as 1, and the stored count is not changed by this method.
        data.putInt("aju_c", DetectSession.getInstance().getAdjustCount() + 1);
        EventReporter.getInstance().report("10004", data);

        // The detect type switch and step 3 follow the phase change, so the pipeline asks for a
        // still face while the session is in ADJUST_BEGIN.
        context.setDetectType(ABDetectType.KEEP_STILL, false);
        context.setStep(3);

        if (Logger.isEnabled()) {
            Logger.debug(TAG, "AdjustBeginState doAdjustStart ... end");
        }
    }
}
