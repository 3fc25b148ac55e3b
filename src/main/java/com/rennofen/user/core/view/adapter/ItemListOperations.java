/*
 * Declares the list operations an adapter exposes: reading the context, items and backing list,
 * registering RecyclerBaseAdapter click and long-click listeners, and inserting, removing,
 * replacing or refreshing items.
 */
package com.rennofen.user.core.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * Description：适配器 列表 基础操作
 */
public interface ItemListOperations<T> {


    Context getContext();

    T getItem(int position);

    List<T> getDataList();

    void setOnItemClickListener(RecyclerBaseAdapter.OnItemClickListener listener);

    void setOnItemLongClickListener(RecyclerBaseAdapter.OnItemLongClickListener listener);

    void insertItem(T t);

    void insertItem(T t, int pos);

    void insertItems(List<T> ts);

    void insertItems(List<T> ts, int pos);

    void removeItem(int pos);

    void removeAll();

    void updateAll();

    void replaceData(List<T> data);

    void updateItems(int pos, int itemCount);

}
