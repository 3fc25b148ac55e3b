/*
 * Binds the project card nested in each row: title, usage count, image and service time. It
 * attaches three click listeners that capture the bound bean and gives the fragment its first
 * booking button for the guide.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;

import java.util.List;

class UnbookedProjectItemAdapter extends BaseAdapter<AppointmentProjectBean> {
    final AppointmentNoHomeItemFragment fragment;

    UnbookedProjectItemAdapter(AppointmentNoHomeItemFragment fragment, List data, int layoutId) {
        super(data, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseHolder holder, AppointmentProjectBean data) {
        // Both sections are hidden on each bind, so a recycled card never keeps them visible.
        holder.setVisible(R.id.ll_service, false);
        holder.setVisible(R.id.ll_servicing, false);
        holder.setText(R.id.tv_title, data.getServiceName());
        // For example, useNum 2 and num 5 give the booking word followed by 2/5.
        holder.setText(R.id.bt_appointment, (String.format("预约 %s/%s", data.getUseNum(), data.getNum())));
        // Only the first button bound is kept; later binds and refreshes leave it unchanged.
        if (fragment.bt_appointment == null) {
            fragment.bt_appointment = holder.getView(R.id.bt_appointment);
        }
        ImageHelper.obtainImage(holder.getItemView().getContext(), data.getServiceImage(), (TTImageView) holder.getView(R.id.iv_image));
        holder.setVisible(R.id.tv_timeMin, true);
        holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin()+"分钟");

        // New listeners are made on each bind, so a click acts on the bean from that bind.
        holder.getView(R.id.bt_appointment).setOnClickListener(new BookClickListener(this, data));
        holder.getView(R.id.bt_select_service).setOnClickListener(new StoreChatClickListener(this, data));
        holder.itemView.setOnClickListener(new BookRowClickListener(this, data));
    }
}
