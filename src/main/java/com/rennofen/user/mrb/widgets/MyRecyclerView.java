/*
 * Recycler view that measures its height from its full content rather than the height its parent
 * offers.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度按内容完全展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // The width spec passes through unchanged. The height becomes an AT_MOST bound of
        // Integer.MAX_VALUE >> 2, large enough never to limit the content and small enough to fit
        // MeasureSpec's size bits.
        super.onMeasure(widthSpec, expandSpec);
    }
}
