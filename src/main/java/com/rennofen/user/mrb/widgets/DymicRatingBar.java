/*
 * Draws a row of star outlines, fills each one from the left in proportion to a fractional score,
 * and lets a touch set that score in half-star steps. The constructor reads count, size, spacing,
 * colours and starting score from XML attributes. onMeasure sizes the view to fit the row, and
 * onDraw rebuilds one shared star path per star and paints it twice, first empty and then clipped
 * and filled. setMrule clamps and redraws, and the touch handler goes through it, so scores set by
 * code or touch stay between 0 and the star count.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rennofen.user.mrb.R;

/**
 * 星级评分条：按分值（可带小数）填充星星；可触摸打分，以半星为单位
 */
public class DymicRatingBar extends View {

    private int mStarCount = 5;
    private float mStarSize;
    private float mStarSpacing;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star: buildStar resets it and refills it with the current star's outline
     * before each draw.
     */
    private final Path mStarPath = new Path();

    /**
     * Current score, 0 to the star count.
     */
    private double mRule;

    public DymicRatingBar(Context context) {
        this(context, null);
    }

    public DymicRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DymicRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DymicRatingBar);
        // At least one star is kept, even when the attribute gives zero or less.
        mStarCount = Math.max(1, a.getInt(R.styleable.DymicRatingBar_drb_starCount, 5));
        mStarSize = a.getDimension(R.styleable.DymicRatingBar_drb_starSize, 14 * density);
        mStarSpacing = a.getDimension(R.styleable.DymicRatingBar_drb_starSpacing, 3 * density);
        mFillPaint.setColor(a.getColor(R.styleable.DymicRatingBar_drb_starFillColor, 0xFFFE8100));
        mEmptyPaint.setColor(a.getColor(R.styleable.DymicRatingBar_drb_starEmptyColor, 0xFFDDDDDD));
        // Read as given, without the clamping that setMrule applies.
        mRule = a.getFloat(R.styleable.DymicRatingBar_drb_rating, 0f);
        a.recycle();
    }

    /**
     * Shows the score; values outside 0 to the star count are clamped.
     */
    public void setMrule(double rule) {
        mRule = Math.max(0, Math.min(mStarCount, rule));
        invalidate();
    }

    public double getMrule() {
        return mRule;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars of 14 units with 3 between them and no padding give a width of 5*14 +
        // 4*3 = 82 and a height of 14. resolveSize then lets the parent's spec cap or override
        // these.
        int width = (int) (getPaddingLeft() + getPaddingRight() + mStarCount * mStarSize + (mStarCount - 1) * mStarSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Share of star i to fill: a score of 3.5 gives 1 to stars 0 to 2, 0.5 to star 3 and 0
            // to star 4, which stays empty.
            double fill = Math.max(0, Math.min(1, mRule - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's box paints only that share of the filled
                // star over the empty outline.
                canvas.clipRect(left, top, (float) (left + mStarSize * fill), top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        mStarPath.reset();
        float cx = left + mStarSize / 2;
        float cy = top + mStarSize / 2;
        float outer = mStarSize / 2;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart alternate between the outer radius and 0.4 of it, starting
        // straight up. y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    /**
     * A touch sets the score to the half star under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                double stars = x / (mStarSize + mStarSpacing);
                // Rounds up to the next half star, counting star plus spacing as one step: 1.2
                // steps in gives ceil(2.4)/2 = 1.5. A touch left of the first star gives 0 or
                // less, which setMrule clamps to 0.
                setMrule(Math.ceil(stars * 2) / 2);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
