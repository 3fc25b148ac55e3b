/*
 * Binds one outer row per appointment: the label type, the store name, which opens the store page,
 * the status text colored by state, and a nested list with just that appointment. The nested list
 * is drawn by the ProjectItemAdapter that the fragment builds. Rows are read from
 * fragment.mDataLists by position, so the list given to the superclass must be that same list.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.widgets.MrbTagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目
 */
class AppointmentProjectAdapter extends BaseDelegateAdapter {
    /**
     * Gives access to mDataLists, the context and initItemAdapter.
     */
    final AppointmentHomeItemFragment fragment;

    AppointmentProjectAdapter(AppointmentHomeItemFragment fragment, Context context, LayoutHelper layoutHelper, int layoutResId, List data, int viewType) {
        super(context, layoutHelper, layoutResId, data, viewType);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // i must be valid in fragment.mDataLists; the fragment calls notifyDataSetChanged after
        // every change to that list.
        AppointmentDetailsBean bean = fragment.mDataLists.get(i);
        MrbTagTextView tempTag = viewHolder.getView(R.id.tv_type);
        tempTag.setType(bean.getLabelType());
        viewHolder.setText(R.id.tv_name, bean.getStoreName());
        viewHolder.setText(R.id.tv_status, bean.getStateValue());
        // States 4, 5 and 6 use the hint color; every other state uses orange.
        if (bean.getState() == 4 || bean.getState() == 5 || bean.getState() == 6) {
            viewHolder.setTextColor(R.id.tv_status, R.color.text_hint);
        } else {
            viewHolder.setTextColor(R.id.tv_status, R.color.text_orange);
        }
        viewHolder.getView(R.id.tv_name).setOnClickListener(new StoreHomeClickListener(bean));
        RecyclerView recyclerView = viewHolder.getView(R.id.rcv_item);
        // A one-item list, a new layout manager and a new item adapter are made on every bind, so
        // a recycled row never keeps the nested adapter of the appointment it showed before.
        List<AppointmentDetailsBean> items = new ArrayList<>();
        items.add(bean);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerView.setAdapter(fragment.initItemAdapter(items, i));

    }
}
