/*
 * Base RecyclerView adapter that owns the row list, wires optional click and long-click callbacks
 * onto each row during binding, and hands each row's item to the subclass through bindDataForView.
 * The list passed to the constructor is used directly, so insert, remove and replace calls change
 * that caller's list and then post the matching notify calls. Click listeners are attached only in
 * onBindViewHolder, so they must be set before rows are bound, or the rows must be rebound
 * afterwards.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.List;

/**
 * 对Adapter进行进一步的封装
 * 1, 统一设置条目的点击事件
 * 2, 统一设置条目的长按事件
 * 3, 适当简化RC的api操作
 */

public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements IRecyclerAdapter<T> {

    private static final String TAG = RecyclerBaseAdapter.class.getSimpleName();

    private List<T> mDataList;
    private Context mContext;

    /**
     * Throws NullPointerException for a null context. The list is kept by reference and may be
     * null, in which case getItemCount reports zero rows.
     */
    protected RecyclerBaseAdapter(@NonNull Context context, @NonNull List<T> list) {
        if (context == null)
            throw new NullPointerException("context is not allow null!");

        mDataList = list;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners and the data lookup both use the layout position captured here, so a row's
        // callbacks report the position it had when last bound. The range-changed notifications
        // after inserts and removals rebind shifted rows, which refreshes that position.
        final int layoutPosition = holder.getLayoutPosition();
        if (null != mClickListener) {
            holder.itemView.setOnClickListener(new RecyclerItemClickListener(this, layoutPosition));
        }

        if (null != mLongClickListener) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongClickListener.onItemLongClick(v, layoutPosition);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        // A position past the end of the list yields null data, so subclasses must handle a null
        // item.
        bindDataForView(holder, (mDataList == null || mDataList.isEmpty() || mDataList.size() <= layoutPosition) ? null : mDataList.get(layoutPosition), layoutPosition);
    }

    protected abstract void bindDataForView(ViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Package-private so that RecyclerItemClickListener can read it when a row is clicked.
     */
    OnItemClickListener mClickListener;

    @Override
    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    private OnItemLongClickListener mLongClickListener;

    @Override
    public void setOnItemLongClickListener(@NonNull OnItemLongClickListener onItemLongClickListener) {
        this.mLongClickListener = onItemLongClickListener;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public T getItem(@IntRange(from = 0) int position) {
        T t = null;
        if (position > -1 && position < mDataList.size())
            t = mDataList == null || mDataList.isEmpty() ? null : mDataList.get(position);

        return t;
    }


    @Override
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 条目的长按事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    @Override
    public void insertItems(@NonNull List<T> list, @IntRange(from = 0) int position) {
        if (mDataList == null)
            return;

        if (list == null || list.isEmpty()) {
            Log.e(TAG, "插入的数据集为空或长度小于等于零, 请检查你的数据集!");
            return;
        }

        // If every new item already equals one in the list, nothing is inserted. A list that holds
        // only some new items is inserted whole, duplicates included.
        if (mDataList.containsAll(list))
            return;

        notifyItemRangeInserted(position, list.size());
        mDataList.addAll(position, list);
        notifyItemRangeChanged(position, mDataList.size());
    }

    @Override
    public void insertItems(@NonNull List<T> list) {
        this.insertItems(list, mDataList.size());
    }

    @Override
    public void insertItem(@NonNull T data, @IntRange(from = 0) int position) {
        if (mDataList == null)
            return;
        if (data == null)
            return;
        // An item that already equals one in the list is not added again.
        if (mDataList.contains(data))
            return;
        notifyItemInserted(position);
        mDataList.add(position, data);
        notifyItemRangeChanged(position, mDataList.size());
    }

    @Override
    public void insertItem(@NonNull T data) {
        this.insertItem(data, mDataList.size());
    }

    /**
     * A null or empty list leaves the current data in place rather than clearing it; otherwise the
     * list is emptied and the new items are appended.
     */
    @Override
    public void replaceData(@NonNull List<T> list) {
        if (mDataList == null)
            return;

        if (list == null || list.isEmpty()) {
            return;
        }

        this.removeAll();
        this.insertItems(list);
    }

    @Override
    public void updateItems(@IntRange(from = 0) int positionStart, @IntRange(from = 0) int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateAll() {
        this.updateItems(0, mDataList.size());
    }

    @Override
    public void removeItem(@IntRange(from = 0) int position) {
        // Out-of-range positions are ignored. Removing position 2 from five items drops that item
        // and rebinds from position 2 onward, so the former rows 3 and 4 take positions 2 and 3.
        if (mDataList != null && !mDataList.isEmpty() && position > -1 && position < mDataList.size()) {
            notifyItemRemoved(position);
            mDataList.remove(position);
            notifyItemRangeChanged(position, mDataList.size());
        }
    }

    @Override
    public void removeAll() {
        if (mDataList != null && !mDataList.isEmpty()) {
            notifyItemRangeRemoved(0, mDataList.size());
            mDataList.clear();
            notifyItemRangeChanged(0, mDataList.size());
        }
    }
}
