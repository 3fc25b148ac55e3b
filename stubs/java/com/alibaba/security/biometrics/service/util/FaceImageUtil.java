/*
 * Stand-in for the Aliyun biometrics SDK's FaceImageUtil (see com.alibaba.security.realidentity.RPVerify).
 */
package com.alibaba.security.biometrics.service.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

import java.io.ByteArrayOutputStream;

public class FaceImageUtil {
    /** The frame's NV21 image as an upright bitmap, or null without image data. */
    public static Bitmap getImageFromFaceFrame(ABFaceFrame frame) {
        if (frame == null || frame.getImageData() == null) {
            return null;
        }
        YuvImage yuv = new YuvImage(frame.getImageData(), ImageFormat.NV21, frame.getImageWidth(), frame.getImageHeight(), null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, frame.getImageWidth(), frame.getImageHeight()), 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || frame.getImageAngle() % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(frame.getImageAngle());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
