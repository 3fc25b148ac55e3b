/*
 * Fades a CoordinatorLayout child in and out as a RecyclerView sibling scrolls vertically.
 * Scrolling the content forward reveals the child, and scrolling back hides it once the list's
 * first item is the first visible one. onNestedScroll picks show or hide from the sign of
 * dyConsumed and the child's current visibility, and onshow and onHide run 500 ms alpha
 * animations. isRunning is shared by both paths so that only one fade runs at a time.
 */
package com.rennofen.user.mrb.widgets.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * function:  使视图随RecyclerView的嵌套滚动渐隐渐显
 */
public class ScorllHideBehavior extends CoordinatorLayout.Behavior {
    private static final String TAG = ScorllHideBehavior.class.getName();
    private boolean isRunning;
    private int top;

    public ScorllHideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Comparing with == instead of testing the vertical bit means a scroll that reports both axes
     * at once is not followed.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        //只响应竖直方向的嵌套滚动
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        //如果手指向上滑动
        if (dyConsumed > 0 && !isRunning && child.getVisibility() == View.INVISIBLE) {
            // A positive dyConsumed means the content moved toward later items. Only an INVISIBLE
            // child is faded in, so a GONE child is never shown by this behavior.
            onshow(child);
            //如果手指向下滑动
        } else if (dyConsumed < 0 && !isRunning && child.getVisibility() == View.VISIBLE && target instanceof RecyclerView) {
            // Hiding needs a RecyclerView whose layout manager is a VirtualLayoutManager or a
            // LinearLayoutManager and whose first visible position is 0. With any other layout
            // manager the child stays visible.
            RecyclerView.LayoutManager m = ((RecyclerView) target).getLayoutManager();
            if (m instanceof VirtualLayoutManager) {
                if (((VirtualLayoutManager) m).findFirstVisibleItemPosition() == 0) {
                    onHide(child);
                }
            } else if (m instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) m).findFirstVisibleItemPosition() == 0) {
                    onHide(child);
                }
            }
        }
    }

    /**
     * 显示
     *
     * @param child child
     */
    private void onshow(final View child) {
        // Raised before the animation starts and cleared on both end and cancel, so scroll events
        // that arrive during the fade are ignored rather than starting a second fade.
        isRunning = true;
        ViewCompat.animate(child)
                .alpha(1.0f)
                .setDuration(500)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        super.onAnimationStart(view);
                        // Setting VISIBLE at the start lets the fade up from alpha 0, left by an
                        // earlier hide, be seen.
                        child.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        child.setVisibility(View.VISIBLE);
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        super.onAnimationCancel(view);
                        isRunning = false;
                    }
                })
                .start();
    }

    /**
     * 隐藏
     *
     * @param child child
     */
    private void onHide(final View child) {
        isRunning = true;
        top = child.getTop();
        ViewCompat.animate(child)
                .alpha(0.0f)
                .setDuration(500)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        super.onAnimationStart(view);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        // INVISIBLE keeps the child's layout space, and it is the state
                        // onNestedScroll checks before showing the child again.
                        child.setVisibility(View.INVISIBLE);
                        isRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        super.onAnimationCancel(view);
                        // Cancel leaves visibility untouched, so a cancelled fade-out keeps the
                        // child VISIBLE at whatever alpha it reached.
                        isRunning = false;
                    }
                })
                .start();
    }
}
