/*
 * Renders text as a square black-and-white QR code bitmap through ZXing; one lazily created shared
 * instance serves every caller, and the one-argument call uses a 500 px side.
 */
package com.rennofen.user.mrb.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRUtils {

    private static final int DEFAULT_SIZE = 500;

    /**
     * volatile so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile QRUtils instance;

    private QRUtils() {
    }

    public static QRUtils getInstance() {
        if (instance == null) {
            synchronized (QRUtils.class) {
                if (instance == null) {
                    instance = new QRUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Black-on-white QR code of the UTF-8 content, 500 x 500 px; null when it cannot be encoded.
     */
    public Bitmap createQRCode(String content) {
        return createQRCode(content, DEFAULT_SIZE);
    }

    public Bitmap createQRCode(String content, int size) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content such as Chinese encode correctly; a margin of 1 keeps the
        // blank border around the code narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Dimensions are read from the matrix rather than from size, so the pixel array always
            // matches what ZXing produced.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order: pixel (x, y) sits at y * width + x, the layout setPixels
                    // reads with a stride of width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
