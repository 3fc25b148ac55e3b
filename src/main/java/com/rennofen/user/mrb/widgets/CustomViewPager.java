/*
 * Wraps ViewPager so that swiping between pages works only while enabled through setScrollEnable;
 * page changes made in code still happen either way.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 控制是否禁止滑动，默认不能滑动
 */

public class CustomViewPager extends ViewPager {

    private boolean mScrollEnable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollEnable() {
        return mScrollEnable;
    }

    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // With scrolling off, false is returned without asking the base class, so touches pass
        // through to the pages' own views.
        return mScrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event means a drag on the pager itself moves nothing.
        return mScrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Makes the one-argument form jump to the page with no animation.
        super.setCurrentItem(item, false);
    }
}
