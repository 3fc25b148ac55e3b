/*
 * Adds gaps to a linear RecyclerView: each item gets a gap before it, and the last item also gets
 * one after it. The horizontal or vertical sides are used depending on the layout manager's
 * orientation.
 */
package com.rennofen.user.mrb.widgets;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表间距：相邻两项之间 space，列表两端各 edgeSpace
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edgeSpace;

    public SpaceItemDecoration(int space, int edgeSpace) {
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position keeps zero offsets.
        if (position < 0) {
            return;
        }
        int count = state.getItemCount();
        // Example with 3 items, space 8 and edgeSpace 16: item 0 gets 16 before, item 1 gets 8,
        // and item 2 gets 8 before and 16 after.
        int before = position == 0 ? edgeSpace : space;
        int after = position == count - 1 ? edgeSpace : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager is treated as vertical.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
