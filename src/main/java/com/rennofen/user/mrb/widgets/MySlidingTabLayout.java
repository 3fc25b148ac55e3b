/*
 * Subclass of the library SlidingTabLayout that adds nothing: each of its three constructors hands
 * its arguments straight to the parent, so it behaves exactly like the library sliding tab bar.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 应用内使用的与 ViewPager 联动的选项卡（SlidingTabLayout）
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
