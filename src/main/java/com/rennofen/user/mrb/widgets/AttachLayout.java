/*
 * Makes a container the user can drag inside its parent, which can bounce to an edge when
 * released. dispatchTouchEvent sees each event first. When no target child is set, or the gesture
 * began inside that child, it passes the event to doTouch. On down, doTouch records the parent's
 * size and window top. On move, it shifts the view by raw-coordinate deltas, clamped to the
 * parent. On up, it animates the snap. Once movement reaches 2 pixels, isDrug is set, and from
 * then on onTouchEvent consumes events itself instead of passing them to the base layout's
 * handling.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import com.rennofen.user.mrb.R;

/**
 * description:可以吸附拖动的容器布局
 */
public class AttachLayout extends LinearLayout {
    private final String TAG = "AttachButton";

    /**
     * True once the current gesture has moved at least 2 pixels; reset on every down.
     */
    private boolean isDrug = false;

    private int customAttachDirect;  //吸附方向  0不吸附， 1 左方吸附 2 上部吸附 3 右方吸附 4 下部吸附 5 左右自动吸附  6 上下自动吸附
    private boolean customIsDrag; //是否可以拖动

    /**
     * The parent's size and window top are captured on each down and serve as the drag bounds
     * until the next down.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private float mLastRawX;  //触摸点上次rawX
    private float mLastRawY; //触摸点上次的rawY
    private int mRootTopY = 0; //根view的顶部坐标y

    /**
     * Resolved in onFinishInflate from the al_targetView id; null when the attribute is missing or
     * no child has that id.
     */
    private View targetView;
    private int customIsTargetView; //触摸代理view
    private boolean touchIsTargetView = true; //当前手势是否是由目标View


    public AttachLayout(Context context) {
        this(context, null);
    }

    public AttachLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up after inflation, because the children do not exist yet when the constructor
        // reads the attributes.
        if (customIsTargetView > 0)
            targetView = findViewById(customIsTargetView);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachLayout);
        customAttachDirect = typedArray.getInteger(R.styleable.AttachLayout_al_attachDirect, 0);
        customIsDrag = typedArray.getBoolean(R.styleable.AttachLayout_al_isDrag, true);
        customIsTargetView = typedArray.getResourceId(R.styleable.AttachLayout_al_targetView, 0);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture starts out eligible, and only its down event can make it ineligible, so
        // the decision holds for the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchIsTargetView = true;
        }
        if (targetView != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect hitRect = new Rect(); //目标View的触摸范围
            targetView.getHitRect(hitRect);
            // The hit rect is in this layout's coordinates, the same as getX/getY here, so a down
            // outside the target child turns dragging off until the next down.
            if (!hitRect.contains((int) event.getX(), (int) event.getY())) {
                touchIsTargetView = false;
            }
        }
        if (touchIsTargetView) {
            doTouch(event);
        }
        // The event is still sent on to the children as usual, whether or not it also moved the
        // view.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a drag the event is consumed here and the base class never sees it.
        if (isDrug)
            return true;
        else
            return super.onTouchEvent(event);
    }

    private void doTouch(MotionEvent event) {
        if (customIsDrag) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrug = false;
                    mLastRawX = x;
                    mLastRawY = y;
                    // The drag bounds come from the direct parent; if there is no parent, the
                    // previous bounds stay, which are zero before any down.
                    ViewGroup rootView = (ViewGroup) this.getParent();
                    if (null != rootView) {
                        int[] location = new int[2];
                        rootView.getLocationInWindow(location);
                        mRootMeasuredHeight = rootView.getMeasuredHeight();
                        mRootMeasuredWidth = rootView.getMeasuredWidth();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are checked against a box from 0 to the parent width
                    // and from the parent's window top to its bottom. A move outside this box is
                    // dropped without updating the last point, so the next accepted move applies
                    // the whole accumulated delta.
                    if (x >= 0 && x <= mRootMeasuredWidth && y >= mRootTopY && y <= mRootTopY + mRootMeasuredHeight) {
                        float deltaX = x - mLastRawX;
                        float deltaY = y - mLastRawY;
                        // Once isDrug is true, it stays true for the gesture. Example: a delta of
                        // (1,1) has length about 1.41 and does not count as a drag, while (3,4)
                        // has length 5 and does; the view shifts in both cases.
                        if (!isDrug) {  //即将处于拖动
                            double length = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            if (length < 2) {
                                isDrug = false;
                            } else {
                                isDrug = true;
                            }
                        }
                        // getX/getY include translation, so the new position is the current
                        // position plus the finger delta, clamped to 0..parent size minus own
                        // size. Example: parent width 1080, own width 200, x 950 plus 50 gives
                        // 1000, which is clamped to 880.
                        float translationX = this.getX();
                        float translationY = this.getY();
                        float toTranslationX = translationX + deltaX;
                        float toTranslationY = translationY + deltaY;
                        float maxTranslationX = mRootMeasuredWidth - this.getWidth();
                        float maxTranslationY = mRootMeasuredHeight - this.getHeight();

                        if (toTranslationX < 0) {
                            toTranslationX = 0;
                        } else if (toTranslationX > maxTranslationX) {
                            toTranslationX = maxTranslationX;
                        }
                        if (toTranslationY < 0) {
                            toTranslationY = 0;
                        } else if (toTranslationY > maxTranslationY) {
                            toTranslationY = maxTranslationY;
                        }
                        this.setX(toTranslationX);
                        this.setY(toTranslationY);
                        mLastRawX = x;
                        mLastRawY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A snap only follows a real drag; a tap leaves the position alone. A value of
                    // -1 marks an axis the animation does not touch, so direction 0 or an unknown
                    // value starts an animation that moves nothing.
                    if (customAttachDirect >= 0 && isDrug) {
                        float targetTransitionX = -1; //-1不移动
                        float targetTransitionY = -1;
                        // Integer division happens before the float conversion, so an odd width
                        // such as 1081 gives 540.
                        float halfWidth = mRootMeasuredWidth / 2;
                        float halfHeight = mRootMeasuredHeight / 2;
                        if (customAttachDirect == 1) {
                            targetTransitionX = 0;
                        } else if (customAttachDirect == 2) {
                            targetTransitionY = 0;
                        } else if (customAttachDirect == 3) {
                            targetTransitionX = mRootMeasuredWidth - this.getWidth();
                        } else if (customAttachDirect == 4) {
                            targetTransitionY = mRootMeasuredHeight - this.getHeight();
                        } else if (customAttachDirect == 5) {
                            // The side is chosen by the finger's last accepted raw x, not by the
                            // view's center. Example: parent width 1080 and release at raw x 600,
                            // which is above 540, so the view snaps to 1080 minus its own width.
                            if (mLastRawX <= halfWidth) {
                                targetTransitionX = 0;
                            } else {
                                targetTransitionX = mRootMeasuredWidth - this.getWidth();
                            }
                        } else if (customAttachDirect == 6) {
                            if (mLastRawY <= halfHeight) {
                                targetTransitionY = 0;
                            } else {
                                targetTransitionY = mRootMeasuredHeight - this.getHeight();
                            }
                        }
                        // Animates x/y over 500 ms with a bounce, the same absolute properties
                        // that setX/setY change during the drag.
                        ViewPropertyAnimator animator = this.animate().setInterpolator(new BounceInterpolator()).setDuration(500);
                        if (targetTransitionX >= 0)
                            animator.x(targetTransitionX);
                        if (targetTransitionY >= 0)
                            animator.y(targetTransitionY);
                        animator.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
