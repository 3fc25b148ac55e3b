// Stand-in for HighLight (zhy.com.highlight.view.HightLightView): the overlay itself; draws the
// mask with the shapes cut out and holds the tip layouts.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {
    private final HighLight mHighLight;
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean isNext;
    private final LayoutInflater mInflater;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HighLight.ViewPosInfo mViewPosInfo;
    private int mPosition = -1;
    private Bitmap mMaskBitmap;

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean isNext) {
        super(context);
        this.mHighLight = highLight;
        this.maskColor = maskColor;
        this.mViewRects = viewRects;
        this.isNext = isNext;
        this.mInflater = LayoutInflater.from(context);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setWillNotDraw(false);
    }

    /** Adds the tip layouts: all at once, or in next mode the one after the current (removing the guide past the last). */
    public void addViewForTip() {
        mHighLight.updateInfo();
        if (isNext) {
            if (mPosition < mViewRects.size() - 1) {
                mPosition++;
            } else {
                mHighLight.remove();
                return;
            }
            removeAllViews();
            mViewPosInfo = mViewRects.get(mPosition);
            View tipView = addViewForEveryTip(mViewPosInfo);
            mHighLight.sendNextMessage(this, mViewPosInfo.view, tipView);
        } else {
            for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {
                addViewForEveryTip(viewPosInfo);
            }
        }
        buildMask();
        invalidate();
    }

    private View addViewForEveryTip(HighLight.ViewPosInfo viewPosInfo) {
        if (viewPosInfo.layoutId == -1 || viewPosInfo.layoutId == 0) {
            return null;
        }
        View view = mInflater.inflate(viewPosInfo.layoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) viewPosInfo.marginInfo.leftMargin;
        lp.topMargin = (int) viewPosInfo.marginInfo.topMargin;
        lp.rightMargin = (int) viewPosInfo.marginInfo.rightMargin;
        lp.bottomMargin = (int) viewPosInfo.marginInfo.bottomMargin;
        lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
        addView(view, lp);
        return view;
    }

    private void buildMask() {
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : getWidth();
        int height = getMeasuredHeight() > 0 ? getMeasuredHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            mMaskBitmap = null;
            return;
        }
        mMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
        canvas.drawColor(maskColor);
        Bitmap light = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mHighLight.updateInfo();
        if (isNext) {
            if (mViewPosInfo != null) {
                mViewPosInfo.lightShape.shape(light, mViewPosInfo);
            }
        } else {
            for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {
                viewPosInfo.lightShape.shape(light, viewPosInfo);
            }
        }
        canvas.drawBitmap(light, 0, 0, mPaint);
        light.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildMask();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMaskBitmap == null) {
            canvas.drawColor(maskColor);
        } else {
            canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }
}
