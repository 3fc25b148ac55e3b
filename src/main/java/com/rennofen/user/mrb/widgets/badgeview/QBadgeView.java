/*
 * Rounded count badge drawn over a target view that can be dragged away to dismiss it. bindTarget
 * moves the target into a new FrameLayout at the same index with the same layout params and stacks
 * this view on top, both filling the frame. computeBadgeRect places the pill inside this view by
 * gravity plus the current drag offset, and both onDraw and the touch handler use it. A drag
 * starts only on the pill and only when a listener is set. Releasing beyond the drag range clears
 * the number and reports STATE_SUCCEED; anything else snaps back and reports STATE_CANCELED.
 */
package com.rennofen.user.mrb.widgets.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 角标控件：bindTarget 把目标控件放进一个 FrameLayout，角标画在其上。拖动角标超过一定距离后松手即消除
 * （STATE_SUCCEED），否则回到原处（STATE_CANCELED）
 */
public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    /**
     * Space around the text inside the pill: 4dp in pixels.
     */
    private final float mPadding;
    private View mTargetView;
    private OnDragStateChangedListener mDragListener;

    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mDragDx;
    private float mDragDy;
    /**
     * Drag distance beyond which a release dismisses the badge: 60dp in pixels.
     */
    private final float mDragOutRange;

    public QBadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mPadding = 4 * density;
        mDragOutRange = 60 * density;
        mBackgroundPaint.setColor(Color.parseColor("#FF3B30"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            return this;
        }
        // Detaches from any earlier parent first, because a view can have only one parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = targetView.getParent();
        // A target whose parent is not a ViewGroup is recorded but not wrapped, so the badge stays
        // detached.
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Inserting the frame at the target's old index with its old params leaves the
            // surrounding layout unchanged.
            targetParent.addView(container, index, params);
        }
        mTargetView = targetView;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        // Zero or negative counts make the view invisible, and onDraw and onTouchEvent also bail
        // out for them.
        setVisibility(badgeNumber > 0 ? VISIBLE : INVISIBLE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        mDragListener = l;
        return this;
    }

    String getBadgeText() {
        // Example: 5 shows as "5" and 100 shows as "99+".
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    private void computeBadgeRect() {
        String text = getBadgeText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height is the font's ascent-to-descent span plus one padding. Width is never less than
        // the height, so a single digit gives a circle and longer text a stretched pill.
        float height = fm.descent - fm.ascent + mPadding;
        float width = Math.max(height, mTextPaint.measureText(text) + mPadding * 2);
        float left;
        // Horizontal gravity is resolved for layout direction, so END means right in left-to-right
        // layouts. Anything other than LEFT or CENTER_HORIZONTAL puts the pill at the right.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = 0;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2;
        } else {
            left = getWidth() - width;
        }
        float top;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2;
        } else {
            top = 0;
        }
        // The drag offset shifts the whole pill, which is how it follows the finger.
        mBadgeRect.set(left + mDragDx, top + mDragDy, left + width + mDragDx, top + height + mDragDy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber <= 0) {
            return;
        }
        computeBadgeRect();
        float radius = mBadgeRect.height() / 2;
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so this puts the middle of the ascent-to-descent span on the centre
        // of the pill.
        float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(getBadgeText(), mBadgeRect.centerX(), baseline, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a count or a listener the badge declines touches, so they go to the target
        // below.
        if (mBadgeNumber <= 0 || mDragListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                computeBadgeRect();
                // A press outside the pill is declined, so the target below receives it.
                if (!mBadgeRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                mDragging = true;
                mDownX = event.getX();
                mDownY = event.getY();
                // Keeps scrolling ancestors from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, mTargetView);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                // Offsets are measured from the press point; outOfRange compares their
                // straight-line length, so offsets of 36 and 48 give 60.
                mDragDx = event.getX() - mDownX;
                mDragDy = event.getY() - mDownY;
                mDragListener.onDragStateChanged(outOfRange()
                        ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING, this, mTargetView);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // A cancelled gesture never dismisses, however far out of range it is.
                boolean dismissed = event.getActionMasked() == MotionEvent.ACTION_UP && outOfRange();
                // Offsets reset before the listener runs, so the pill is back in place, or hidden,
                // when the listener learns the result.
                mDragDx = 0;
                mDragDy = 0;
                if (dismissed) {
                    setBadgeNumber(0);
                }
                invalidate();
                mDragListener.onDragStateChanged(dismissed
                        ? OnDragStateChangedListener.STATE_SUCCEED
                        : OnDragStateChangedListener.STATE_CANCELED, this, mTargetView);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean outOfRange() {
        return Math.hypot(mDragDx, mDragDy) > mDragOutRange;
    }
}
