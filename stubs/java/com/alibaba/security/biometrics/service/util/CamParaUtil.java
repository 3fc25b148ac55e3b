/*
 * Stand-in for the Aliyun biometrics SDK's CamParaUtil (see com.alibaba.security.realidentity.RPVerify):
 * picks camera sizes.
 */
package com.alibaba.security.biometrics.service.util;

import android.hardware.Camera;

import java.util.List;

public class CamParaUtil {
    private static final CamParaUtil INSTANCE = new CamParaUtil();

    public static CamParaUtil getInstance() {
        return INSTANCE;
    }

    /** The size whose aspect ratio is closest to rate among those at least minWidth wide. */
    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, float rate, int minWidth) {
        return closest(sizes, rate, minWidth, 0);
    }

    /** As getPropPictureSize, also at least minHeight high. */
    public Camera.Size getPropPreviewSize(List<Camera.Size> sizes, float rate, int minWidth, int minHeight) {
        return closest(sizes, rate, minWidth, minHeight);
    }

    private static Camera.Size closest(List<Camera.Size> sizes, float rate, int minWidth, int minHeight) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - rate);
            if (size.width >= minWidth && size.height >= minHeight && diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        // With no size large enough, the first one the camera offers.
        return best != null ? best : sizes.get(0);
    }
}
