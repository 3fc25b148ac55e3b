/*
 * Hosts a horizontally scrolling RecyclerView as the row of a vlayout section, every row showing
 * the same inner adapter and optionally sharing one view pool. The nested RecyclerView is found by
 * a given view id inside the row layout, or else taken as the row's root view. Detaching a row
 * records the inner list's first visible item and its pixel offset into two adapter fields;
 * attaching a row scrolls its inner list back to them. The base attach and detach callbacks still
 * run through super inside the restore and save methods.
 */
package com.rennofen.user.core.view.adapter.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.R;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;

/**
 * description: 嵌套RecyclerView的适配器基类, VLayout 中使用
 */
public class NestedRecyclerDelegateAdapter<T> extends BaseDelegateAdapter {

    private RecyclerBaseAdapter innerAdapter;
    private RecyclerView.RecycledViewPool sharedRecycledViewPool;

    /**
     * Zero means no id was given, so lookups fall back to the row's root itemView.
     */
    private int nestedRecyclerId = 0;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        restoreScrollState((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        saveScrollState((BaseViewHolder) holder);
    }

    /**
     * Uses the built-in layout_recyclerview layout with no nested id, so the inflated root itself
     * must be the RecyclerView for binding to do anything.
     */
    public NestedRecyclerDelegateAdapter(Context context, LayoutHelper layoutHelper,
                                         RecyclerBaseAdapter innerAdapter, int count, int itemViewType) {

        super(context, layoutHelper, R.layout.layout_recyclerview, count, itemViewType);
        this.innerAdapter = innerAdapter;
    }

    public NestedRecyclerDelegateAdapter(Context context, LayoutHelper layoutHelper, RecyclerBaseAdapter innerAdapter,
                                         int layoutId, int nestedRecyclerId, RecyclerView.RecycledViewPool sharedRecycledViewPool,
                                         int count, int itemViewType) {
        super(context, layoutHelper, layoutId, count, itemViewType);
        this.innerAdapter = innerAdapter;
        this.sharedRecycledViewPool = sharedRecycledViewPool;
        this.nestedRecyclerId = nestedRecyclerId;
    }

    public NestedRecyclerDelegateAdapter(Context context, LayoutHelper layoutHelper, RecyclerBaseAdapter innerAdapter,
                                         RecyclerView.RecycledViewPool sharedRecycledViewPool, int count, int itemViewType) {
        // Reuses the count-based constructor, then adds the pool.
        this(context, layoutHelper, innerAdapter, count, itemViewType);
        this.sharedRecycledViewPool = sharedRecycledViewPool;
    }

    /**
     * One pair per adapter, written by saveScrollState and read by restoreScrollState, so it holds
     * whatever the most recent detach recorded.
     */
    private int firstVisiblePosition;
    private int firstItemOffset;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        RecyclerView recyclerView = null;
        if (nestedRecyclerId != 0 && holder.getView(nestedRecyclerId) instanceof RecyclerView) {
            // 指定了嵌套控件id，且控件为RecyclerView
            recyclerView = holder.getView(nestedRecyclerId);
        } else {
            if (holder.itemView instanceof RecyclerView) {
                recyclerView = (RecyclerView) holder.itemView;
            }
        }

        if (null != recyclerView) {
            // A shared pool lets inner item views be reused across rows instead of each nested
            // list keeping its own.
            if (null != sharedRecycledViewPool) {
                recyclerView.setRecycledViewPool(sharedRecycledViewPool);
            }
            // A fresh horizontal manager is set on every bind; the casts to LinearLayoutManager in
            // save and restore depend on this.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(innerAdapter);
        }
    }

    // 保存滚动状态
    public void saveScrollState(BaseViewHolder holder) {
        RecyclerView recyclerView = null;
        if (nestedRecyclerId != 0 && holder.getView(nestedRecyclerId) instanceof RecyclerView) {
            // 指定了嵌套控件id，且控件为RecyclerView
            recyclerView = holder.getView(nestedRecyclerId);
        } else {
            if (holder.itemView instanceof RecyclerView) {
                recyclerView = (RecyclerView) holder.itemView;
            }
        }
        if (null != recyclerView) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != manager) {
                // 保存第一个可见的position及View的偏移
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
                View v = manager.findViewByPosition(firstVisiblePosition);
                // If no view exists at that position, firstItemOffset keeps its previous value.
                if (null != v) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    // Example: a view with left -45 and leftMargin 5 gives offset -50, which
                    // restore passes to scrollToPositionWithOffset.
                    firstItemOffset = v.getLeft() - params.leftMargin;
                }
            }
        }
        // The base detach runs only after the scroll state has been read.
        super.onViewDetachedFromWindow(holder);
    }

    // 恢复滚动状态
    public void restoreScrollState(BaseViewHolder holder) {
        // The base attach runs first, before the inner list is scrolled.
        super.onViewAttachedToWindow(holder);

        RecyclerView recyclerView = null;
        if (nestedRecyclerId != 0 && holder.getView(nestedRecyclerId) instanceof RecyclerView) {
            // 指定了嵌套控件id，且控件为RecyclerView
            recyclerView = holder.getView(nestedRecyclerId);
        } else {
            if (holder.itemView instanceof RecyclerView) {
                recyclerView = (RecyclerView) holder.itemView;
            }
        }
        if (null != recyclerView) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != manager) {
                // Before any save both fields are still 0, so the first attach scrolls to position
                // 0 with no offset.
                manager.scrollToPositionWithOffset(firstVisiblePosition, firstItemOffset);
            }
        }
    }

}
