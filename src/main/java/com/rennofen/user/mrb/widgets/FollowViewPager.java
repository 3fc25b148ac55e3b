/*
 * Links two pagers so that touch events and page changes on this pager are replayed on a partner
 * set with setFollowViewPager. Each forwarding method sets the partner's forSuper flag before
 * calling it and clears it afterwards, so the partner handles the call itself without sending it
 * back. This stops endless recursion when two pagers link to each other. The partner's return
 * value is ignored and this pager's own result is returned.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 类说明： ViewPager互相联动
 */

public class FollowViewPager extends ViewPager {

    FollowViewPager mFollowViewPager;
    /**
     * True only while the partner is forwarding into this pager; the overrides then skip
     * forwarding and act on this pager alone.
     */
    private boolean forSuper;

    public FollowViewPager(Context context) {
        super(context);
    }

    public FollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!forSuper && mFollowViewPager != null) {
            mFollowViewPager.forSuper(true);
            mFollowViewPager.onInterceptTouchEvent(ev);
            mFollowViewPager.forSuper(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!forSuper && mFollowViewPager != null) {
            mFollowViewPager.forSuper(true);
            mFollowViewPager.onTouchEvent(ev);
            mFollowViewPager.forSuper(false);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The link is one-way; for mutual following, call this on both pagers. Passing null stops
     * forwarding.
     */
    public void setFollowViewPager(FollowViewPager followViewPager) {
        this.mFollowViewPager = followViewPager;
    }

    public void forSuper(boolean b) {
        this.forSuper = b;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!forSuper && mFollowViewPager != null) {
            mFollowViewPager.forSuper(true);
            mFollowViewPager.setCurrentItem(item, smoothScroll);
            mFollowViewPager.forSuper(false);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (!forSuper && mFollowViewPager != null) {
            mFollowViewPager.forSuper(true);
            mFollowViewPager.setCurrentItem(item);
            mFollowViewPager.forSuper(false);
        }
        super.setCurrentItem(item);
    }

}
