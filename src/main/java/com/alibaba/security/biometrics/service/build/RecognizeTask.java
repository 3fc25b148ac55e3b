/*
 * Runnable that carries one frame's image bytes and geometry, posted by AdjustEndState to the
 * pipeline handler. run passes them to submitRecognize on the owner's pipeline.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.common.log.Logger;

/**
 * 人脸识别任务，由 {@link AdjustEndState} 提交
 */
public class RecognizeTask implements Runnable {

    public final AdjustEndState owner;
    public final byte[] imageData;
    public final int imageWidth;
    public final int imageHeight;
    public final int imageAngle;

    public RecognizeTask(AdjustEndState owner, byte[] imageData, int imageWidth, int imageHeight, int imageAngle) {
        this.owner = owner;
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageAngle = imageAngle;
    }

    @Override
    public void run() {
        try {
            owner.context.submitRecognize(imageData, imageWidth, imageHeight, imageAngle);
        } catch (Throwable e) {
            Logger.error(BaseState.TAG, e);
        }
    }
}
