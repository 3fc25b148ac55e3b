/*
 * Adds padding pixels (40 by default) at the far end of a RecyclerView laid out by a
 * LinearLayoutManager: on the right for horizontal lists and at the bottom for vertical ones. Any
 * other layout manager gets no extra offset. The test relies on findLastVisibleItemPosition, so
 * the offset appears only once the last adapter item is on screen.
 */
package com.rennofen.user.mrb.widgets.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView最后一项增加padding
 */
public class LastItemDecoration extends RecyclerView.ItemDecoration {
    int padding = 40;

    public LastItemDecoration() {
    }

    public LastItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //最后一项的position
            int lastItemPosition = linearLayoutManager.getItemCount() - 1;
            if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // For 10 items lastItemPosition is 9. Horizontally, the right padding is added to
                // the view being measured whenever index 9 is the last visible item.
                int lastVisibilityItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // 判断是否滚动到底部
                if (lastItemPosition == lastVisibilityItemPosition) {
                    //加入右侧间距
                    outRect.right += padding;
                }
            } else {
                // Vertically, the view being offset must itself be the last item, so only that
                // item gets the bottom padding.
                int lastVisibilityItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // 判断是否滚动到底部
                if (lastItemPosition == lastVisibilityItemPosition
                        && parent.getChildAdapterPosition(view) == lastItemPosition) {
                    //加入底部间距
                    outRect.bottom += padding;
                }
            }
        }
    }
}
