/*
 * Smoothly scrolls a list so that the target item lines up with the list's start edge, both
 * vertically and horizontally. It does not stop at whichever edge is nearest.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Description: 自定义对齐的平滑滚动，实现滚动到顶部
 * 1，重写getVerticalSnapPreference()等，使行为定义更加明确
 * 2，对齐模式设为始终与顶部对齐，而不是就近原则
 * PackageName: com.rennofen.user.mrb.widgets
 */

public class TopSmoothScroller extends LinearSmoothScroller {

    /** Constructor. */
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START moves the item to the top even when it is already partly visible lower
        // down.
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
