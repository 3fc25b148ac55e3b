/*
 * Draws a highlight hole for the HighLight library as a rounded rectangle on the erase bitmap. The
 * rectangle can be blurred and is shifted up by a stored vertical offset, so the hole lines up
 * with content scrolled by that amount.
 */
package com.rennofen.user.mrb.widgets;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

public class SrcollRectLightShape extends RectLightShape {

    private int sx;
    private int sy;

    public SrcollRectLightShape() {
    }

    /**
     * @param blurRadius 模糊半径
     * @param dx         x方向的圆角
     * @param dy         y方向的圆角
     * @param offsetX    未使用
     * @param offsetY    未使用
     */
    public SrcollRectLightShape(float blurRadius, float dx, float dy, float offsetX, float offsetY) {
        super(blurRadius, dx, dy);

    }

    public SrcollRectLightShape(float blurRadius, float dx, float dy) {
        super(blurRadius, dx, dy);
    }

    public SrcollRectLightShape(float dx, float dy) {
        super(dx, dy);
    }

    /**
     * Only this constructor sets the offsets. The other constructors leave sy at 0, so the
     * rectangle is not shifted.
     */
    public SrcollRectLightShape(float dx, float dy, int sx, int sy) {
        super(dx, dy);
        this.sx = sx;
        this.sy = sy;
    }


    @Override
    protected void drawShape(Bitmap mEraseBitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas mCanvas = new Canvas(mEraseBitmap);
        Paint paint = new Paint(1);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // A blur is applied only when the radius is positive. SOLID keeps the inside of the shape
        // opaque and blurs only its outer edge.
        if (this.blurRadius > 0.0F) {
            paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        // This changes the shared rect in place, for example top 300 with sy 100 becomes 200. Each
        // draw with the same ViewPosInfo subtracts sy again.
        viewPosInfo.rectF.top -= sy;
        viewPosInfo.rectF.bottom -= sy;

        mCanvas.drawRoundRect(viewPosInfo.rectF, this.dx, this.dy, paint);
    }
}
