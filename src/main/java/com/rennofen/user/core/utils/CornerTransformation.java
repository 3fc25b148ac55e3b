/*
 * Crops a Glide-loaded bitmap around its centre to the aspect ratio of the requested output, then
 * paints it through a bitmap shader as a rounded rectangle, with chosen corners squared. The
 * constructor takes Glide's shared bitmap pool. setCorners picks the corners to square, and
 * transform reads those flags and the radius each time Glide runs it. Only the aspect ratio of
 * outWidth x outHeight is matched, not its pixel size, so the result keeps the source's
 * resolution.
 */
package com.rennofen.user.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Function :圆角
 */

public class CornerTransformation implements Transformation<Bitmap> {

    /**
     * Glide's shared pool: transform takes its output bitmap from here and hands it back inside
     * the returned resource.
     */
    private BitmapPool bitmapPool;
    /**
     * Radius in output pixels; transform rescales it to the pixel size of the crop before drawing.
     */
    private float radius;//圆角大小(越大圆角越大)

    /**
     * When true, transform paints a radius-sized square over this corner, which hides the
     * rounding; the next three flags do the same for their corners, and all four start as false.
     */
    private boolean roundTopLeft;//为true时左上角覆盖为直角
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    /**
     * 设置哪些角覆盖为直角（为true的角不做圆角）
     */
    public void setCorners(boolean roundTopLeft, boolean roundTopRight,
                           boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }

    public CornerTransformation(Context context, float radius){
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap isInBitmap = resource.get();
        int inWidth = 0;
        int inHeight = 0;

        // Wider output keeps the full source width and takes a height with the output's
        // height/width ratio; e.g. a 200x100 output from a 400x300 source gives a 400x200 crop. If
        // that height is taller than the source, the full height is used and the width is derived
        // from it.
        if (outWidth > outHeight) {
            float HWScale = (float) outHeight / outWidth;
            inWidth = isInBitmap.getWidth();
            inHeight = (int) (isInBitmap.getWidth() * HWScale);

            if (inHeight > isInBitmap.getHeight()) {
                inHeight = isInBitmap.getHeight();
                inWidth = (int) (isInBitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            // Taller output mirrors the case above with width and height swapped.
            float HWScale = (float) outWidth / outHeight;
            inWidth = (int) (isInBitmap.getHeight() * HWScale);
            inHeight = isInBitmap.getHeight();

            if (inWidth > isInBitmap.getWidth()) {
                inWidth = isInBitmap.getWidth();
                inHeight = (int) (isInBitmap.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // For square output both sides take the shorter source side.
            inWidth = Math.min(isInBitmap.getWidth(), isInBitmap.getHeight());
            inHeight = inWidth;
        }
        // Converts the radius from output pixels to crop pixels; in the 200x100-from-400x300 case
        // a radius of 10 becomes 10 * 200 / 100 = 20.
        float radius = this.radius * ((float) inHeight / outHeight);

        // Reuses a pooled ARGB_8888 bitmap of the crop size when the pool returns one, else
        // allocates a new one.
        Bitmap outBitmap = bitmapPool.get(inWidth, inHeight, Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(inWidth, inHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(isInBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Offsets of the centred crop inside the source; for a 400x200 crop of a 400x300 source
        // this gives x = 0, y = 50.
        int x = (isInBitmap.getWidth() - inWidth) / 2;
        int y = (isInBitmap.getHeight() - inHeight) / 2;

        // Shifts the shader so the canvas origin samples source point (x, y), which centres the
        // crop; with zero offsets the default matrix already lines up.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0,0,canvas.getWidth(),canvas.getHeight());
        // The round rect covers the whole canvas, so only the corner areas outside the arcs stay
        // transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each square is drawn with the same shader paint, so it fills its corner with the image
        // pixels under it rather than with a flat colour.
        if (roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool means that releasing the resource gives the bitmap back to that
        // same pool.
        return BitmapResource.obtain(outBitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    private String getClassName() {
        return this.getClass().getName();
    }
}
