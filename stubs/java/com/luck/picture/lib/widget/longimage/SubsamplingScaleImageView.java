// Stand-in for PictureSelector's SubsamplingScaleImageView (com.luck.picture.lib.widget.longimage):
// shows a (long) image file at the given scale, decoded once with subsampling to stay within
// memory instead of in tiles. Without an exact height it is as tall as the scaled image (so a list
// scrolls it); with a fixed height the centre (in image pixels) it opens at is kept in view. The
// scale is capped by maxScale.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SubsamplingScaleImageView extends View {

    /** Bytes a decoded bitmap may take. */
    private static final long MAX_BITMAP_BYTES = 24L * 1024 * 1024;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmap;
    private int mSourceWidth;
    private int mSourceHeight;
    private float mScale = 1f;
    private float mMaxScale = 2f;
    private PointF mCenter;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        String path = imageSource.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        mSourceWidth = options.outWidth;
        mSourceHeight = options.outHeight;
        mBitmap = null;
        if (mSourceWidth > 0 && mSourceHeight > 0) {
            int sample = 1;
            while ((long) (mSourceWidth / sample) * (mSourceHeight / sample) * 2 > MAX_BITMAP_BYTES) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            mBitmap = BitmapFactory.decodeFile(path, options);
        }
        if (state != null) {
            mScale = Math.min(state.getScale(), mMaxScale);
            mCenter = state.getCenter();
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && mSourceWidth > 0) {
            width = resolveSize((int) (mSourceWidth * mScale), widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mSourceHeight > 0) {
            height = resolveSize((int) (mSourceHeight * mScale), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        float shownWidth = mSourceWidth * mScale;
        float shownHeight = mSourceHeight * mScale;
        float left = (getWidth() - shownWidth) / 2f;
        float top = 0;
        if (shownHeight > getHeight() && mCenter != null) {
            // keep the wanted centre in view, without leaving a gap at either end
            top = Math.max(getHeight() - shownHeight, Math.min(0, getHeight() / 2f - mCenter.y * mScale));
        } else if (shownHeight < getHeight()) {
            top = (getHeight() - shownHeight) / 2f;
        }
        canvas.drawBitmap(mBitmap, null, new RectF(left, top, left + shownWidth, top + shownHeight), mPaint);
    }
}
