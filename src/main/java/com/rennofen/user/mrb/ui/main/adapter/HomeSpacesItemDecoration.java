/*
 * Adds spacing around home-screen items in a staggered grid. Items before
 * HomeFragment.INDEX_PROJECT get no offsets. Later items get side and bottom spacing, the first
 * two of them also get top spacing, and items in the first column drop their right spacing.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.rennofen.user.mrb.ui.main.fragment.HomeFragment;

public class HomeSpacesItemDecoration extends RecyclerView.ItemDecoration {


    private int space;
    private StaggeredGridLayoutManager.LayoutParams lp;

    public HomeSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition < HomeFragment.INDEX_PROJECT){// 屏蔽普通项目
            return;
        }
        outRect.left = space ;
        outRect.right = space ;
        outRect.bottom = space ;

        // 第一行额外设置顶部间距
        if (itemPosition < HomeFragment.INDEX_PROJECT + 2) {
            outRect.top = space;
        }
        // The cast requires the grid to use StaggeredGridLayoutManager; any other layout manager
        // makes it throw ClassCastException.
        lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 只需要处理最左边的（第一个）那一列
        if (lp.getSpanIndex() == 0) {
            outRect.right = 0;
        }

    }
}
