/*
 * Shows each skin as a full-width row holding a horizontal, page-snapping list of two preview
 * images: the home preview first, then the mine preview. Each bind creates a new snap helper,
 * layout manager and inner PreviewSkinItemAdapter for that row's nested RecyclerView.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;

import java.util.ArrayList;
import java.util.List;

public class PreviewSkinAdapter extends RecyclerBaseAdapter<SkinEntityModel> {
    /**
     * Holds only the helper from the latest bind. Each helper stays attached to the row it was
     * created for.
     */
    PagerSnapHelper pagerSnapHelper;
    FragmentManager fm;

    public PreviewSkinAdapter(@NonNull Context context, FragmentManager fm, @NonNull List<SkinEntityModel> list) {
        super(context, list);
        this.fm = fm;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SkinEntityModel model, int position) {
        if (model == null)
            return;
        // The cast needs the outer list to use StaggeredGridLayoutManager. Full span makes the row
        // cover every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
        layoutParams.setFullSpan(true);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the view already
        // has an OnFlingListener. A recycled row still holds the helper from its previous bind, so
        // the listener is cleared first to let the new helper attach.
        recyclerView.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // A single horizontal span makes each image one page for the snap helper. The inner
        // adapter's full-span cast also relies on this layout manager.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // Null image URLs are still added here. The item adapter returns early for them, so those
        // pages stay unbound.
        List<String> list = new ArrayList<>();
        list.add(model.getHomePreviewImg());
        list.add(model.getMinePreviewImg());
        PreviewSkinItemAdapter previewSkinItemAdapter = new PreviewSkinItemAdapter(getContext(), list);
        recyclerView.setAdapter(previewSkinItemAdapter);
    }

    public void setDataListChanged(@NonNull List<SkinEntityModel> list) {
        getDataList().clear();
        getDataList().addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_recyclerview, parent, false);
        return new BaseHolder(root);
    }



}
