/*
 * Binds preview image URLs into zoomable PhotoView pages and loads each one with Glide.
 * PreviewSkinAdapter creates one instance per row as the adapter of that row's nested horizontal
 * list.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PreviewSkinItemAdapter extends RecyclerBaseAdapter<String> {

    public PreviewSkinItemAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, String model, int position) {
        // A null URL returns before any load, so a recycled page keeps whatever image it showed
        // before.
        if (model == null)
            return;
        // The cast needs the inner list to use StaggeredGridLayoutManager, as PreviewSkinAdapter
        // sets up. Full span lets each page fill the row.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
        layoutParams.setFullSpan(true);
        PhotoView imageView=holder.getView(R.id.skin_label_image);
        // The placeholder shows while loading, and the error image shows if the load fails.
        // fitCenter scales the whole image to fit inside the view without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.jzmr_icon)
                .fallback(R.mipmap.jzmr_icon)
                .error(R.mipmap.jzxs_icon)
                .fitCenter();
        // Glide ties the request to the context's lifecycle. Loading into a view cancels any
        // earlier request on that view, so a recycled page does not get a late image from its
        // previous URL.
        Glide.with(getContext()).load(model).apply(options).into(imageView);

    }

    public void setDataListChanged(@NonNull List<String> list) {
        getDataList().clear();
        getDataList().addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_previewskin_item, parent, false);
        return new BaseHolder(root);
    }



}
