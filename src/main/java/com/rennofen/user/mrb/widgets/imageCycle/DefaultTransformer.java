/*
 * Fades pages by distance from the centre; only alpha is changed.
 */
package com.rennofen.user.mrb.widgets.imageCycle;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播默认切换效果：页面平移时淡入淡出
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
        } else {
            // Example: a page a quarter off centre gets 1 - 0.125 = 0.875.
            view.setAlpha(1f - Math.abs(position) * 0.5f);
        }
    }
}
