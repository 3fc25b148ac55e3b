/*
 * Places a highlight tip below the target rectangle with a right margin of zero.
 */
package com.rennofen.user.mrb.widgets;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;

/**
 * <p>
 * 类说明：高亮提示的位置回调（下方）
 */

public class OnBottomMPosCallback extends OnBottomPosCallback {


    public OnBottomMPosCallback() {
        super();
    }

    public OnBottomMPosCallback(float extraPx) {
        super(extraPx);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = 0;
        // For example, a rect with top 100 and height 40 plus an offset of 10 gives a topMargin of
        // 150.
        marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
