/*
 * Adds spacing around items in a staggered grid, leaving out the right margin of the first column.
 * Example with space 10: position 2 in span 0 gets left 10, right 0, bottom 10, top 10; position 4
 * in span 1 gets 10 on left, right and bottom and no top.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class OrderSpacesItemDecoration extends RecyclerView.ItemDecoration{
    //声明一个变量space，在外界传进来值
    private int space;
    //提供一个构造方法，让外面可以传值space进来
    public OrderSpacesItemDecoration(int space){
        this.space = space;
    }
    private StaggeredGridLayoutManager.LayoutParams lp;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets no offsets at all, and neither does a view with no adapter position,
        // which is reported as -1.
        if (itemPosition < 1){
            return;
        }
        //每个item间隔
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        //前两项距离顶部space
        if (itemPosition < 3){
            outRect.top = space;
        }
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager makes this line throw.
        lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //判断是否是第一列
        if(lp.getSpanIndex() == 0){
            //第一列去掉右边距
            outRect.right = 0;
        }

    }
}
