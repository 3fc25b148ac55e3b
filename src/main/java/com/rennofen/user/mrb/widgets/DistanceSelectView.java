/*
 * Draws a horizontal track with min, max and current km labels above it and a draggable filled
 * thumb, and keeps an integer distance in step with the thumb's x position. initView fixes the
 * sizes and colours. onMeasure derives the track ends and re-places the thumb from the stored
 * distance, and onDraw paints the labels first, then the track and thumb. Dragging turns the touch
 * x into a distance, and setDistance goes the other way; both end with a redraw. The distance and
 * thumb x are shared state that checkLineStart clamps to the range and to the track.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Horizontal slider for picking a distance in km between a minimum and a maximum.
 */
public class DistanceSelectView extends View {

    /**
     * Usable track length in pixels: the width minus both paddings and both end-ring radii; it is
     * the divisor when a touch x is mapped to a distance.
     */
    private int lineW;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private int mPadding;
    //刻度线 距离上边的间距
    private int mPaddingH;
    /**
     * Radius of the hollow rings at each track end; the track ends are also inset by it from the
     * padding.
     */
    private int mMinRadiu;
    private int mSelectRadiu;

    private int mWidth;
    /**
     * Pixel x of the two end-ring centres; the thumb centre is kept between them.
     */
    private int mLineStart;
    private int mLineEnd;
    private int mSelectCenterX;
    private int mSelectCenterY;

    private int mTextSize;
    private int mLineColor;
    private int mTextColor;
    private int mLineSelectColor;
    private int mTextSelectColor;

    /**
     * Range and selection are whole km; the float setters truncate.
     */
    private int mMinDistance = 0;
    private int mMaxDistance = 30;
    private int mCurrDistance = 0;
    /**
     * Measured once in initView and used only for layout, so it follows the default max label.
     */
    private int mTextHeight;
    private int mTextWidth;
    private Rect maxBounds;


    public DistanceSelectView(Context context) {
        this(context, null);
    }

    public DistanceSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistanceSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {


        mLinePaint = new Paint();
        // 字体大小目前不读取 xml配置
        mTextSize = SizeUtils.sp2px(12);
        mLineColor = Color.parseColor("#EBEBEB");
        mTextColor = Color.parseColor("#9A9A9A");

        mLineSelectColor = Color.parseColor("#FE8100");
        mTextSelectColor = Color.parseColor("#FE8100");

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(2));

        mPadding = SizeUtils.dp2px(15);
        mPaddingH = SizeUtils.dp2px(2);
        mMinRadiu = SizeUtils.dp2px(6);
        mSelectRadiu = SizeUtils.dp2px(8);

        maxBounds = new Rect();
        String maxStr = mMaxDistance + "km";
        mTextPaint.getTextBounds(maxStr, 0, maxStr.length() - 1, maxBounds);
        mTextHeight = maxBounds.height();
        mTextWidth = maxBounds.width();
        //刻度线 距离上边的间距
        mSelectCenterY = mPaddingH + mPadding + mTextHeight + mSelectRadiu;

    }
    ///////////////////////////////////////////////////////////////////////////
    //                      测量 绘制
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.getMode(widthMeasureSpec);
        int with = MeasureSpec.getSize(widthMeasureSpec);
        mWidth = with;
        // With a 360 px width, 15 px padding and 6 px ring radius, the track is 360 - 30 - 12 =
        // 318 px.
        lineW = mWidth - mPadding * 2 - mMinRadiu * 2;
        // Height covers padding above and below, the text, the gap and the full thumb diameter.
        int height2;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //textview height + line to top + bottom_padding + ball_high
        height2 = mPadding * 2 + mPaddingH + mSelectRadiu * 2 + mTextHeight;
        mLineStart = mPadding + mMinRadiu;
        mLineEnd = mWidth - mPadding - mMinRadiu;

        // Re-places the thumb after a width change. For example, distance 15 on 0..30 gives s =
        // 0.5, so the thumb lands halfway between mLineStart and mLineEnd.
        float s = (mCurrDistance - mMinDistance) / (float) (mMaxDistance - mMinDistance);
        mCurrDistance = mMinDistance + (int) ((mMaxDistance - mMinDistance) * s);
        mSelectCenterX = (int) (mLineStart + s * (mLineEnd - mLineStart));
        checkLineStart();

        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height2, heightMode));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are drawn before the track so that the track and thumb paint over them where they
        // overlap.
        drawText(canvas);
        drawCircle(canvas);

    }

    private void drawText(Canvas canvas) {
        // Reset each pass, because the middle label leaves the paint in the selected colour.
        mTextPaint.setColor(mTextColor);
        String start = mMinDistance + "km";
        // The y argument is the text baseline, so labels sit just above mPadding.
        canvas.drawText(start, mPadding, mPadding, mTextPaint);

        String end = mMaxDistance + "km";
        mTextPaint.getTextBounds(end, 0, end.length(), maxBounds);
        // Right-aligns the max label to the right padding using its measured width.
        canvas.drawText(end, mWidth - mPadding - maxBounds.width(), mPadding, mTextPaint);

        // The current value is shown only strictly inside the range, centred in the view rather
        // than over the thumb.
        if (mCurrDistance != mMinDistance && mCurrDistance != mMaxDistance) {
            String curr = mCurrDistance + "km";
            mTextPaint.getTextBounds(curr, 0, curr.length(), maxBounds);
            mTextPaint.setColor(mTextSelectColor);
            canvas.drawText(curr, mWidth / 2 - maxBounds.width() / 2, mPadding, mTextPaint);
        }
    }


    private void drawCircle(Canvas canvas) {
        //draw ball of start pos
        mLinePaint.setColor(mLineSelectColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mLineStart, mSelectCenterY, mMinRadiu, mLinePaint);
        // Selected part of the track runs from the start ring's right edge to the thumb centre.
        canvas.drawLine(mLineStart + mMinRadiu, mSelectCenterY - 1, mSelectCenterX, mSelectCenterY - 1, mLinePaint);

        mLinePaint.setColor(mLineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);

        // Unselected part runs from the thumb to the end ring's left edge in the plain line
        // colour.
        canvas.drawLine(mSelectCenterX, mSelectCenterY - 1, mLineEnd - mMinRadiu, mSelectCenterY - 1, mLinePaint);
        // draw ball of end
        canvas.drawCircle(mLineEnd, mSelectCenterY, mMinRadiu, mLinePaint);


        // draw curr position ball
        mLinePaint.setColor(mLineSelectColor);
        mLinePaint.setStyle(Paint.Style.FILL);
        // The filled thumb is drawn last so that it covers the joint of the two segments.
        canvas.drawCircle(mSelectCenterX, mSelectCenterY, mSelectRadiu, mLinePaint);


    }


    ///////////////////////////////////////////////////////////////////////////
    //                      交互处理
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down event is consumed only near the thumb, which is what lets the following
                // moves arrive; elsewhere it falls through to super.
                if (isInner(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curr = event.getX();
                // For example, with a 318 px track starting 21 px in and a 0..30 range, x = 180
                // gives (180 - 21) / 318 * 30 = 15 km.
                mCurrDistance = mMinDistance + (int) ((curr - mPadding - mMinRadiu) / lineW * (mMaxDistance - mMinDistance));
                // The thumb follows the raw finger x, then checkLineStart pins both values when
                // dragging past either end.
                mSelectCenterX = (int) curr;
                checkLineStart();
                invalidate();
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isInner(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();

        // The hit box is the ring radius plus 50 px on each side, measured around the thumb
        // centre.
        return x > (mSelectCenterX - mMinRadiu - 50) && x < (mSelectCenterX + mMinRadiu + 50) &&
                y > (mSelectCenterY - mMinRadiu - 50) && y < (mSelectCenterY + mMinRadiu + 50);
    }


    private void checkLineStart() {
        // Clamps x to the track and the distance to the range, independently of each other.
        mSelectCenterX = Math.min(mSelectCenterX, mLineEnd);
        mSelectCenterX = Math.max(mSelectCenterX, mLineStart);
        mCurrDistance = Math.min(mCurrDistance, mMaxDistance);
        mCurrDistance = Math.max(mCurrDistance, mMinDistance);
    }

    ///////////////////////////////////////////////////////////////////////////
    //                      对外暴露方法
    ///////////////////////////////////////////////////////////////////////////

    public float getDistance() {
        // Returns the whole-km value widened to float.
        return mCurrDistance;
    }

    public void setDistance(float currentDistance) {
        mCurrDistance = (int) currentDistance;
        // Same ratio mapping as onMeasure. For example, 10 on 0..30 puts the thumb one third of
        // the way along the track.
        float s = (mCurrDistance - mMinDistance) / (float) (mMaxDistance - mMinDistance);
        mSelectCenterX = (int) (mLineStart + s * (mLineEnd - mLineStart));
        invalidate();
    }

    public void setRange(float minDistance, float maxDistance) {
        // Only the bounds change here; the thumb x is derived again from the distance the next
        // time onMeasure runs.
        mMinDistance = (int) minDistance;
        mMaxDistance = (int) maxDistance;
    }
}
