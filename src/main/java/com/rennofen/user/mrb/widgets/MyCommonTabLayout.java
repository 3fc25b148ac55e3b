/*
 * Subclass of the library CommonTabLayout that adds nothing: each of its three constructors hands
 * its arguments straight to the parent, so it behaves exactly like the library tab bar.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * 应用内使用的无 ViewPager 的选项卡（CommonTabLayout）
 */
public class MyCommonTabLayout extends CommonTabLayout {

    public MyCommonTabLayout(Context context) {
        super(context);
    }

    public MyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
