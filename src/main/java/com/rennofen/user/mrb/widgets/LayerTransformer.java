package com.rennofen.user.mrb.widgets;

import android.view.View;

/**
 * 说明： 覆叠变换
 */
public abstract class LayerTransformer {

    /**
     * 对给定的视图进行变换
     *
     * @param view     变换的视图
     * @param position 卡片的位置
     * @param offset   偏移量
     */
    public abstract void transform(View view, float position, float offset);

    /**
     * The index i is ignored and the call goes straight to transform, so subclasses override
     * transform.
     */
    protected void internalTransform(View view, float position, float offset, int i) {
        transform(view, position, offset);
    }

    /**
     * 测量回调，默认不做处理
     *
     * @param view     The view to transform
     * @param position The position of the view
     */
    protected void onMeasure(View view, int position) {

    }
}
