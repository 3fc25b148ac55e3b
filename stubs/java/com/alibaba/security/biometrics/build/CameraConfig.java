/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the picture size and preview ratio wanted.
 */
package com.alibaba.security.biometrics.build;

public class CameraConfig {
    private final int pictureWidth;
    private final int pictureHeight;
    private final float previewRate;

    public CameraConfig(int pictureWidth, int pictureHeight, float previewRate) {
        this.pictureWidth = pictureWidth;
        this.pictureHeight = pictureHeight;
        this.previewRate = previewRate;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public float getPreviewRate() {
        return previewRate;
    }
}
