/*
 * Scroller with a fixed duration and an ease-out curve for ViewPager page changes.
 * initViewPagerScroll swaps it into the pager by reflection, after which every startScroll call
 * the pager makes uses mScrollDuration.
 */
package com.rennofen.user.mrb.widgets.imageCycle;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 控制 ViewPager 翻页动画时长的 Scroller
 */
public class ViewPagerScroller extends Scroller {

    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Quintic ease-out: with u = t - 1 the curve is u^5 + 1, rising from 0 at t = 0 to 1
            // at t = 1 and slowing near the end; t = 0.5 gives 0.96875.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private int mScrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context, INTERPOLATOR);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the caller passes is ignored in favour of mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * Puts this scroller into the pager (its private mScroller field), so page changes use the
     * set duration.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // the pager keeps its own scroller
        }
    }
}
