// Stand-in for willy ratingbar (com.willy.ratingbar.BaseRatingBar): a row of stars filled up to the
// rating (in steps of stepSize); unless it is an indicator, a tap or drag sets the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    private int mNumStars;
    private final float mMinimumStars;
    private float mRating;
    private float mStepSize;
    private final int mStarWidth;
    private final int mStarHeight;
    private final int mPadding;
    private final Drawable mEmptyDrawable;
    private final Drawable mFilledDrawable;
    private final boolean mIsIndicator;
    private final boolean mIsClickable;
    private final boolean mIsScrollable;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        mNumStars = ta.getInt(R.styleable.BaseRatingBar_srb_numStars, 5);
        mMinimumStars = ta.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, 0);
        mStepSize = ta.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 1);
        int defaultSize = dp(16);
        mStarWidth = ta.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, defaultSize);
        mStarHeight = ta.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, defaultSize);
        mPadding = ta.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, dp(2));
        int empty = ta.getResourceId(R.styleable.BaseRatingBar_srb_drawableEmpty, 0);
        int filled = ta.getResourceId(R.styleable.BaseRatingBar_srb_drawableFilled, 0);
        // A missing drawable attribute leaves null here, and drawStar then paints a plain star
        // path in fixed grey and orange. The library instead falls back on its own bundled star
        // drawables.
        mEmptyDrawable = empty != 0 ? ContextCompat.getDrawable(context, empty) : null;
        mFilledDrawable = filled != 0 ? ContextCompat.getDrawable(context, filled) : null;
        mIsIndicator = ta.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
        mIsClickable = ta.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true);
        mIsScrollable = ta.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, true);
        float rating = ta.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        ta.recycle();
        if (mNumStars <= 0) {
            mNumStars = 5;
        }
        if (mStepSize <= 0) {
            mStepSize = 1;
        }
        mRating = clamp(rating);
    }

    private float clamp(float rating) {
        if (rating < mMinimumStars) {
            rating = mMinimumStars;
        }
        if (rating > mNumStars) {
            rating = mNumStars;
        }
        return rating;
    }

    public void setRating(float rating) {
        // Only the stored value and the drawing change here. The library's setRating also notifies
        // its rating change listener, and this stub has no way to set one.
        mRating = clamp(rating);
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mNumStars * mStarWidth + (mNumStars - 1) * mPadding + getPaddingLeft() + getPaddingRight();
        int height = mStarHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < mNumStars; i++) {
            int left = getPaddingLeft() + i * (mStarWidth + mPadding);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            drawStar(canvas, left, top, false, 1f);
            if (fill > 0) {
                drawStar(canvas, left, top, true, fill);
            }
        }
    }

    private void drawStar(Canvas canvas, int left, int top, boolean filled, float fraction) {
        canvas.save();
        canvas.clipRect(left, top, left + mStarWidth * fraction, top + mStarHeight);
        Drawable drawable = filled ? mFilledDrawable : mEmptyDrawable;
        if (drawable != null) {
            drawable.setBounds(left, top, left + mStarWidth, top + mStarHeight);
            drawable.draw(canvas);
        } else {
            mPaint.setColor(filled ? Color.parseColor("#FF8100") : Color.parseColor("#DDDDDD"));
            buildStarPath(left, top);
            canvas.drawPath(mStarPath, mPaint);
        }
        canvas.restore();
    }

    private void buildStarPath(int left, int top) {
        mStarPath.reset();
        float cx = left + mStarWidth / 2f;
        float cy = top + mStarHeight / 2f;
        float outer = Math.min(mStarWidth, mStarHeight) / 2f;
        float inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here a bar that is not clickable also ignores drags. In the library srb_clickable gates
        // only taps, and srb_scrollable alone decides whether a drag changes the rating.
        if (mIsIndicator || !mIsClickable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsScrollable) {
                    setRating(ratingAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The rating for a touch at x, rounded up to the step size. */
    private float ratingAt(float x) {
        float offset = x - getPaddingLeft();
        if (offset <= 0) {
            return mMinimumStars;
        }
        float stars = 0;
        for (int i = 0; i < mNumStars; i++) {
            float left = i * (mStarWidth + mPadding);
            if (offset < left) {
                break;
            }
            float inStar = Math.min(1f, (offset - left) / mStarWidth);
            stars = i + inStar;
        }
        float steps = (float) Math.ceil(stars / mStepSize);
        return clamp(steps * mStepSize);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
