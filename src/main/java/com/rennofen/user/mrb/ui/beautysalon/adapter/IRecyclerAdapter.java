/*
 * Declares what an adapter over items of type T offers: its context, reading items by position or
 * as a whole list, setting item click and long-click listeners of the types RecyclerBaseAdapter
 * defines, and inserting, replacing, refreshing and removing items.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;

import java.util.List;

/**
 * 列表适配器的基础操作：读取条目，设置点击/长按监听，增删改列表
 */
public interface IRecyclerAdapter<T> {

    Context getContext();

    T getItem(int position);

    List<T> getDataList();

    void setOnItemClickListener(RecyclerBaseAdapter.OnItemClickListener onItemClickListener);

    void setOnItemLongClickListener(RecyclerBaseAdapter.OnItemLongClickListener onItemLongClickListener);

    void insertItems(List<T> list, int position);

    void insertItems(List<T> list);

    void insertItem(T data, int position);

    void insertItem(T data);

    void replaceData(List<T> list);

    void updateItems(int positionStart, int itemCount);

    void updateAll();

    void removeItem(int position);

    void removeAll();
}
