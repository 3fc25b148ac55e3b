/*
 * Shows a list of search keyword strings, one row per string inflated from adapte_video_search,
 * with the text placed in tv_key. setDataListChanged replaces the whole list and redraws every
 * row.
 */
package com.rennofen.user.mrb.ui.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

/**
 * 视频搜索适配器
 */
public class VideoSearchAdapter extends RecyclerBaseAdapter<String> {


    public VideoSearchAdapter(@NonNull Context context, @NonNull List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, String dataBean, int position) {
        // A null entry leaves whatever text the recycled holder already showed.
        if (dataBean == null) return;
        holder.setText(R.id.tv_key,dataBean);
    }

    public void setDataListChanged(@NonNull List<String> dataList) {
        // Copies the entries into the list owned by the base adapter instead of keeping dataList.
        // Passing in that same list would empty it before the copy.
        getDataList().clear();
        getDataList().addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while the RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapte_video_search, parent, false);
        return new BaseHolder(view);
    }
}
