/*
 * Adds spacing around items of a staggered grid, leaving the first two adapter positions without
 * offsets.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StoreSecondkillSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private StaggeredGridLayoutManager.LayoutParams layoutParams;

    public StoreSecondkillSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 0 and 1 get no spacing; NO_POSITION (-1), reported for views being removed,
        // also returns here.
        if (position < 2) return;
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only positions 2 and 3 also get top space.
        if (position < 4) {
            outRect.top = space;
        }
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView.
        layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Zeroing the first column's right edge keeps the middle gap to one space. With space 10
        // in two columns, the left item gets 10 left and 0 right and the right item gets 10 and
        // 10, so every gap is 10 px.
        if (layoutParams.getSpanIndex() == 0) {
            outRect.right = 0;
        }
    }
}
