/*
 * Binds each row of the unbooked list: a status text, a store type tag, the store name and a
 * nested RecyclerView holding one project card. Rows come from fragment.mDataLists by position.
 * That is the same list the fragment passed as data, so positions stay aligned.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.widgets.MrbTagTextView;

import java.util.ArrayList;
import java.util.List;

class UnbookedProjectRowAdapter extends BaseDelegateAdapter {

    final AppointmentNoHomeItemFragment fragment;

    UnbookedProjectRowAdapter(AppointmentNoHomeItemFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, List data, int variableId) {
        super(context, layoutHelper, layoutId, data, variableId);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base bind runs first with the layout and variable id; the calls below then set
        // single views.
        super.onBindViewHolder(holder, position);
        AppointmentProjectBean appointmentProjectBean = fragment.mDataLists.get(position);
        // The status text is the same for every row of this list.
        holder.setText(R.id.tv_status, "待预约");
        ((MrbTagTextView) holder.getView(R.id.tv_type)).setType(appointmentProjectBean.getLabelType());
        holder.setText(R.id.tv_name, appointmentProjectBean.getStoreName());
        holder.getView(R.id.tv_name).setOnClickListener(new UnbookedStoreNameClickListener(this, appointmentProjectBean));
        RecyclerView itemView = holder.getView(R.id.rcv_item);
        // Each bind rebuilds a one-item list, layout manager and adapter for the nested list; for
        // example, ten rows give ten single-card adapters.
        List<AppointmentProjectBean> dataList = new ArrayList<>();
        dataList.add(appointmentProjectBean);
        itemView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        itemView.setAdapter(fragment.initItemAdapter(dataList));
    }
}
