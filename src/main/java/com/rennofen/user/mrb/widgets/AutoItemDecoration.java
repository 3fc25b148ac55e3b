/*
 * Adds spacing between RecyclerView items according to the layout manager: grids split the column
 * gap across each row and add a row gap above all but the first row; lists add one gap before
 * every item but the first, on the left or on top.
 */
package com.rennofen.user.mrb.widgets;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 按布局管理器自动加间距：网格列间 horizontalSpace、行间 verticalSpace；线性列表两项之间按方向取其一
 */
public class AutoItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    /**
     * Column count for grids; 1 for a plain list.
     */
    private final int spanCount;

    public AutoItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 1);
    }

    public AutoItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = Math.max(spanCount, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position (-1) and gets no offset.
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A GridLayoutManager's own span count overrides the constructor value.
        int span = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : spanCount;
        if (span > 1) {
            int column = position % span;
            outRect.left = column * horizontalSpace / span;
            // Each item gets horizontalSpace - horizontalSpace / span in total, so columns stay
            // equal: span 3 with space 30 gives left/right (0, 20), (10, 10), (20, 0).
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / span;
            if (position >= span) {
                outRect.top = verticalSpace;
            }
            return;
        }
        if (position == 0) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so a one-column horizontal grid also
        // takes this branch.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = horizontalSpace;
        } else {
            outRect.top = verticalSpace;
        }
    }
}
