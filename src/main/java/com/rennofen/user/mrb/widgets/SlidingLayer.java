/*
 * Panel that slides in from one screen edge by animating its own translation. Open puts the
 * translation at 0; closed pushes the panel a full width or height toward the chosen edge and
 * hides the view. openLayer and closeLayer flip mOpened at once and report onOpen or onClose.
 * animateTo then either animates or jumps, and finishMove reports onOpened or onClosed, hiding the
 * view after a close. setStickTo and onSizeChanged keep a closed panel parked off screen, and
 * dispatchDraw paints an optional shadow strip on the side opposite the stuck edge.
 */
package com.rennofen.user.mrb.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 从屏幕一边滑入/滑出的面板（筛选、分类面板）。关闭时面板移出自身边界并隐藏，不接收触摸
 */
public class SlidingLayer extends FrameLayout {

    /**
     * Any value not listed here, including AUTO, is handled like RIGHT by targetX, targetY and
     * dispatchDraw.
     */
    public static final int STICK_TO_AUTO = 0;
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    /**
     * Milliseconds, the unit that ViewPropertyAnimator.setDuration takes.
     */
    private static final long ANIMATION_DURATION = 300;

    private int mStickTo = STICK_TO_AUTO;
    private int mShadowSize;
    private Drawable mShadowDrawable;
    /**
     * Tracks the requested state, not the position: it changes before the animation starts, so
     * isOpened is already true while the panel is still sliding in.
     */
    private boolean mOpened;
    private OnInteractListener mOnInteractListener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Starts hidden, so the panel does not show until openLayer makes it visible.
        setVisibility(INVISIBLE);
    }

    /**
     * Side the layer comes from: STICK_TO_RIGHT, _LEFT, _TOP or _BOTTOM (AUTO means right).
     */
    public void setStickTo(int stickTo) {
        mStickTo = stickTo;
        if (!mOpened) {
            moveTo(false);
        }
    }

    public void setShadowSize(int shadowSize) {
        mShadowSize = shadowSize;
        invalidate();
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        mShadowDrawable = shadowDrawable;
        invalidate();
    }

    public void setOnInteractListener(OnInteractListener listener) {
        mOnInteractListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isClosed() {
        return !mOpened;
    }

    public void openLayer(boolean smoothAnim) {
        if (mOpened) {
            return;
        }
        // Set before the listener and the animation run, so a second open during the slide returns
        // early, while closeLayer can reverse the slide midway.
        mOpened = true;
        if (mOnInteractListener != null) {
            mOnInteractListener.onOpen();
        }
        // A closed panel is INVISIBLE, so it must be made visible before it moves in.
        setVisibility(VISIBLE);
        animateTo(true, smoothAnim);
    }

    public void closeLayer(boolean smoothAnim) {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        if (mOnInteractListener != null) {
            mOnInteractListener.onClose();
        }
        animateTo(false, smoothAnim);
    }

    public void toggle() {
        if (mOpened) {
            closeLayer(true);
        } else {
            openLayer(true);
        }
    }

    private void animateTo(final boolean open, boolean smoothAnim) {
        // The listener is cleared before cancelling, so the end callback of a running slide does
        // not call finishMove for the old direction.
        animate().setListener(null).cancel();
        // Jumps without animating when asked, or when the view has no size yet, because the
        // off-screen offset would then be 0.
        if (!smoothAnim || getWidth() == 0 || getHeight() == 0) {
            moveTo(open);
            finishMove(open);
            return;
        }
        animate().translationX(targetX(open)).translationY(targetY(open))
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animation.removeAllListeners();
                        finishMove(open);
                    }
                }).start();
    }

    private void finishMove(boolean open) {
        if (open) {
            if (mOnInteractListener != null) {
                mOnInteractListener.onOpened();
            }
        } else {
            // Hidden once it has slid out, so a closed panel neither shows nor receives touches.
            setVisibility(INVISIBLE);
            if (mOnInteractListener != null) {
                mOnInteractListener.onClosed();
            }
        }
    }

    private void moveTo(boolean open) {
        setTranslationX(targetX(open));
        setTranslationY(targetY(open));
    }

    private float targetX(boolean open) {
        if (open) {
            return 0;
        }
        // Offsets use the current size, so a panel not yet laid out gets 0; onSizeChanged later
        // moves a closed panel off screen.
        switch (mStickTo) {
            case STICK_TO_LEFT:
                return -getWidth();
            case STICK_TO_TOP:
            case STICK_TO_BOTTOM:
                return 0;
            default:
                return getWidth();
        }
    }

    private float targetY(boolean open) {
        if (open) {
            return 0;
        }
        switch (mStickTo) {
            case STICK_TO_TOP:
                return -getHeight();
            case STICK_TO_BOTTOM:
                return getHeight();
            default:
                return 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mOpened) {
            moveTo(false);
        }
    }

    /**
     * The shadow is drawn along the edge the layer slides in from.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable == null || mShadowSize <= 0) {
            return;
        }
        switch (mStickTo) {
            case STICK_TO_LEFT:
                mShadowDrawable.setBounds(getWidth() - mShadowSize, 0, getWidth(), getHeight());
                break;
            case STICK_TO_TOP:
                mShadowDrawable.setBounds(0, getHeight() - mShadowSize, getWidth(), getHeight());
                break;
            case STICK_TO_BOTTOM:
                mShadowDrawable.setBounds(0, 0, getWidth(), mShadowSize);
                break;
            default:
                mShadowDrawable.setBounds(0, 0, mShadowSize, getHeight());
                break;
        }
        mShadowDrawable.draw(canvas);
    }

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }
}
