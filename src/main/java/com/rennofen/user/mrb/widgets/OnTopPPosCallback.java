/*
 * Places a highlight tip above the target rectangle with a left margin of zero.
 */
package com.rennofen.user.mrb.widgets;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnTopPosCallback;

/**
 * <p>
 * 类说明：高亮提示的位置回调（上方）
 */

public class OnTopPPosCallback extends OnTopPosCallback {


    public OnTopPPosCallback() {
        super();
    }

    public OnTopPPosCallback(float extraPx) {
        super(extraPx);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = 0;
        // For example, bottomMargin 300, rect height 40 and offset 10 give a bottomMargin of 350.
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
