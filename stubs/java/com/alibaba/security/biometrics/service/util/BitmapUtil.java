/*
 * Stand-in for the Aliyun biometrics SDK's BitmapUtil (see com.alibaba.security.realidentity.RPVerify).
 */
package com.alibaba.security.biometrics.service.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {
    /** A mirrored copy; null stays null. */
    public static Bitmap flipLeftRight(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
