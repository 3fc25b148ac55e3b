/*
 * Binds each top-ranked store card with its name, distance, a medal for the first three positions,
 * star rating, and a nested horizontal list of the store's projects. The presenter's
 * initItemAdapter supplies the adapter for that nested list. All cards share one
 * LineItemDecoration. A card tap goes to TopStoreClickListener with that row's store.
 */
package com.rennofen.user.mrb.contract.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

class TopStoreAdapter extends BaseDelegateAdapter<StoreInfoBean> {

    /**
     * Created on the first bind of a card that has projects, then reused by every card after it.
     */
    LineItemDecoration lineItemDecoration;

    TopStoreAdapter(final SuperBrandContract.Presenter presenter, final Context context,
                                   final LayoutHelper layoutHelper, final int layoutId,
                                   final int size,
                                   final int viewType, final List dataLists) {
        super(context, layoutHelper, layoutId, size, viewType);
        this.presenter = presenter;
        this.dataLists = dataLists;
    }

    @Override public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        StoreInfoBean bean = (StoreInfoBean) dataLists.get(position);
        holder.setText(R.id.tv_name, bean.getStoreName())
                .setText(R.id.tv_distance, String.format("<%skm", bean.getDistanceMeters()));
        // Only positions 0 to 2 set a medal background on iv_number.
        if (position == 0) {
            holder.setBackgroundRes(R.id.iv_number, R.mipmap.icon_frist);
        } else if (position == 1) {
            holder.setBackgroundRes(R.id.iv_number, R.mipmap.icon_second);
        } else if (position == 2) {
            holder.setBackgroundRes(R.id.iv_number, R.mipmap.icon_three);
        }
        BaseRatingBar ratingBar = holder.getView(R.id.rb_store);
        ratingBar.setRating(bean.getStar());

        RecyclerView recyclerView = holder.getView(R.id.rcv);
        List<StoreProjectEntity> lists = bean.getProjects();
        // A null project list hides the nested list; an empty but non-null list still shows it,
        // with no items.
        if (lists != null) {
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager is built from the presenter's activity, so the presenter's view
            // must be attached while cards bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(presenter.getView()
                    .getContextActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (lineItemDecoration == null) {
                lineItemDecoration = new LineItemDecoration(10);
            }
            // Removing before adding keeps a recycled nested list from holding the shared
            // decoration twice; RecyclerView ignores removal of a decoration it does not hold.
            recyclerView.removeItemDecoration(lineItemDecoration);
            recyclerView.addItemDecoration(lineItemDecoration);

            // Each bind installs a new layout manager and adapter, so nothing from the store
            // previously shown on a recycled card carries over.
            recyclerView.setAdapter(presenter.initItemAdapter(lists, bean.getStoreCode
                    ()));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        holder.getItemView().setOnClickListener(new TopStoreClickListener(this, bean));

    }

    final SuperBrandContract.Presenter presenter;

    final List dataLists;
}
