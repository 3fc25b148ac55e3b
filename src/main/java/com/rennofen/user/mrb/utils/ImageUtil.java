package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * 长图显示工具
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Scale at which the image file fills the screen width (read from the file's bounds only);
     * 1 when the size cannot be read.
     */
    public static float calculateScaleRatio(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (imageWidth <= 0 || screenWidth <= 0) {
            return 1f;
        }
        return (float) screenWidth / imageWidth;
    }
}
