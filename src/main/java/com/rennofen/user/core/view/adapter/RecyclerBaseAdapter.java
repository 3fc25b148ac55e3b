/*
 * Base RecyclerView adapter over the caller's list, which it does not copy. Subclasses implement
 * only bindDataForView. This class wires the click and long-click listeners, bounds-checks
 * lookups, and follows each list edit with the matching notify calls. Inserts and removes also
 * refresh every row from the edit point to the end, so rows that show their position stay correct.
 */
package com.rennofen.user.core.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;

import java.util.List;

/**
 * RecyclerView 适配器基类：统一条目点击、长按，并提供列表的增删改操作
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> implements ItemListOperations<T> {

    /**
     * Holds the caller's list by reference; every insert and remove changes that same list.
     */
    private List<T> mDataList;
    private Context mContext;

    /**
     * Listeners are read when a row is bound, so a listener set after rows are shown only takes
     * effect as rows are rebound.
     */
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    protected RecyclerBaseAdapter(@NonNull Context context, @NonNull List<T> list) {
        // The check runs even though the parameter is @NonNull, because the annotation is not
        // enforced at run time. The list itself may be null; methods that read it then do nothing
        // or report zero items.
        if (context == null) {
            throw new NullPointerException("context is not allow null!");
        }
        mContext = context;
        mDataList = list;
    }

    protected abstract void bindDataForView(BaseHolder holder, T data, int position);

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder holder, int position) {
        // Listeners read the holder's position at click time, so rows moved by inserts and removes
        // report where they are now.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the row was removed or the adapter has pending changes, so
                    // the click is dropped.
                    if (mClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mLongClickListener.onItemLongClick(v, pos);
                    }
                    // Returning true consumes the long press even when no position is found, so no
                    // ordinary click follows it.
                    return true;
                }
            });
        }
        // getItem returns null for a position outside the list, so bindDataForView must accept
        // null data.
        bindDataForView(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Positions outside the list give null.
     */
    @Override
    public T getItem(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }

    @Override
    public void insertItem(T t) {
        if (mDataList == null) {
            return;
        }
        // Appends by passing the current size as the position.
        insertItem(t, mDataList.size());
    }

    @Override
    public void insertItem(T t, int pos) {
        // pos may equal size, which appends, but may not exceed it; null items are refused.
        // Example: with 3 items, pos 3 appends and pos 4 is ignored.
        if (mDataList == null || t == null || pos < 0 || pos > mDataList.size()) {
            return;
        }
        mDataList.add(pos, t);
        notifyItemInserted(pos);
        // Rows after the insert shift down by one. Example: with 5 items and an insert at 2, the
        // list has 6, so rows 2 to 5 (count 4) are rebound with their new positions.
        notifyItemRangeChanged(pos, mDataList.size() - pos);
    }

    @Override
    public void insertItems(List<T> ts) {
        if (mDataList == null) {
            return;
        }
        insertItems(ts, mDataList.size());
    }

    @Override
    public void insertItems(List<T> ts, int pos) {
        if (mDataList == null || ts == null || ts.isEmpty() || pos < 0 || pos > mDataList.size()) {
            return;
        }
        mDataList.addAll(pos, ts);
        notifyItemRangeInserted(pos, ts.size());
        // Example: 4 items plus 3 inserted at 1 makes 7, so 6 rows starting at 1 are refreshed.
        notifyItemRangeChanged(pos, mDataList.size() - pos);
    }

    @Override
    public void removeItem(int pos) {
        if (mDataList == null || pos < 0 || pos >= mDataList.size()) {
            return;
        }
        mDataList.remove(pos);
        notifyItemRemoved(pos);
        // Example: removing at 1 from 5 items leaves 4, so rows 1 to 3 (count 3) are rebound.
        // Removing the last item gives a count of 0.
        notifyItemRangeChanged(pos, mDataList.size() - pos);
    }

    @Override
    public void removeAll() {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        // The size is taken before clear, because afterwards it would be 0.
        int size = mDataList.size();
        mDataList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void updateAll() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown items with data; a null list clears them.
     */
    @Override
    public void replaceData(List<T> data) {
        if (mDataList == null) {
            return;
        }
        // When data is the same list object, clearing first would empty both, so the list is left
        // as it is and only refreshed.
        if (data != mDataList) {
            mDataList.clear();
            if (data != null) {
                mDataList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void updateItems(int pos, int itemCount) {
        notifyItemRangeChanged(pos, itemCount);
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 条目长按事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }
}
