/*
 * Binds store search rows: name, address, image, rating, badges, service count, distance, and a
 * nested horizontal list of the store's projects. Each row view owns one StoreProjectAdapter,
 * created on the first bind that has projects and reused afterwards. On every such bind its
 * contents and storeCode are replaced. Taps on those project cards go through
 * StoreProjectClickListener, which reads storeCode from the nested adapter.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.widgets.MrbDistanceTextView;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美体沙龙门店列表适配器
 */

public class StoreListAdapter extends BaseAdapter<StoreInfoBean> {

    public StoreListAdapter(List<StoreInfoBean> infos) {
        // The single-argument form always uses the store search row layout.
        this(infos, R.layout.adapter_beauty_store_search);
    }

    public StoreListAdapter(List<StoreInfoBean> infos, int layoutId) {
        super(infos, layoutId);

    }

    @Override
    protected void convert(BaseHolder holder, StoreInfoBean item) {
        final Context context = holder.getItemView().getContext();
        holder.setText(R.id.tv_name, item.getStoreName())
                .setText(R.id.tv_address, "地址：" + item.getLocation() + item.getAddress());

        ImageHelper.obtainImage(context, item.getStoreImage(), (TTImageView) holder.getView(R.id.iv_image));
        // The activity badge shows only when publicActivity equals 1; any other value hides it.
        holder.setVisible(R.id.iv_publicActivity, item.getPublicActivity() == 1);

        BaseRatingBar baseRatingBar = holder.getView(R.id.rb_store);
        baseRatingBar.setRating(item.getStar());
        // The checkmark box follows the item's selected flag.
        holder.setVisible(R.id.iv_need_box, item.isSelected());

        MrbStringFormatTextView tv_serviceNumber = holder.getView(R.id.stv_service_number);
        MrbDistanceTextView tv_distance = holder.getView(R.id.tv_distance);
        // A service count of 0 hides the view instead of showing zero.
        if (item.getServiceNum() != 0) {
            tv_serviceNumber.setTexts(item.getServiceNum());
            tv_serviceNumber.setVisibility(View.VISIBLE);
        } else {
            tv_serviceNumber.setVisibility(View.GONE);
        }
        tv_distance.setText(item.getDistanceMeters());

        RecyclerView itemRecyclerView = holder.getView(R.id.rcv);
        List<StoreProjectEntity> projects = item.getProjects();
        // A null or empty project list hides the nested list. The adapter already attached stays
        // in place for a later bind.
        if (projects != null && projects.size() > 0) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            // The cast relies on this RecyclerView only ever receiving the adapter that
            // initItemAdapter creates.
            BaseAdapter<StoreProjectEntity> itemAdapter = (BaseAdapter<StoreProjectEntity>) itemRecyclerView.getAdapter();
            // A null adapter means this row view has never shown projects. The layout manager,
            // decoration and adapter are set up once here, and later binds skip this block.
            if (itemAdapter == null) {
                itemAdapter = initItemAdapter(new ArrayList<StoreProjectEntity>(), item.getStoreCode());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                itemRecyclerView.setLayoutManager(linearLayoutManager);

                LineItemDecoration lineItemDecoration = new LineItemDecoration(10);
                itemRecyclerView.removeItemDecoration(lineItemDecoration);
                itemRecyclerView.addItemDecoration(lineItemDecoration);

                itemRecyclerView.setAdapter(itemAdapter);
            }
            // The row may be bound again for another store (recycled or re-sorted): its project taps go
            // to the store bound now.
            ((StoreProjectAdapter) itemAdapter).storeCode = item.getStoreCode();
            // The nested list is cleared and refilled in place, then the nested adapter is told
            // that the whole data set changed.
            List<StoreProjectEntity> tempList = itemAdapter.getInfos();
            tempList.clear();
            tempList.addAll(projects);
            itemAdapter.notifyDataSetChanged();
        } else {
            itemRecyclerView.setVisibility(View.GONE);
        }

    }

    private BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> mItems, String storeCode) {
        // The storeCode passed here is overwritten on each bind, so it matters only until that
        // assignment.
        return new StoreProjectAdapter(StoreListAdapter.this, mItems, R.layout.adapter_super_brand_top_project_item, storeCode);
    }
}
