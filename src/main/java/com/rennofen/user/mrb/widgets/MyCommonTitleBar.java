/*
 * Subclass of the library CommonTitleBar that adds nothing: each of its three constructors hands
 * its arguments straight to the parent, so it behaves exactly like the library title bar.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 应用内使用的标题栏（CommonTitleBar）
 */
public class MyCommonTitleBar extends CommonTitleBar {

    public MyCommonTitleBar(Context context) {
        super(context);
    }

    public MyCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
