/*
 * Draws the inner card of one appointment inside an outer row. By state it sets the service time,
 * duration, security code, complete button, QR code, chat button and comment button. It records
 * the first unreviewed comment button into the fragment for the guide overlay. It then attaches a
 * fresh click listener for each action, each holding the bean just bound.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.text.TextUtils;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.utils.DateUtils;

import java.util.List;

/**
 * 项目内容
 */
class ProjectItemAdapter extends BaseAdapter<AppointmentDetailsBean> {
    /**
     * The outer row index from fragment.initItemAdapter, not a position in this adapter's one-item
     * list.
     */
    final int position;
    /**
     * Target for the bt_appointment fields and the owner reached by the complete and QR listeners.
     */
    final AppointmentHomeItemFragment fragment;

    ProjectItemAdapter(AppointmentHomeItemFragment fragment, List<AppointmentDetailsBean> dataList, int layoutId, int position) {
        super(dataList, layoutId);
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Holders are reused, so every optional view is reset first; the chat button is shown and the
     * rest are hidden. Each state branch then shows only its own views. tv_timeMin is shown in every branch.
     */
    @Override
    protected void convert(BaseHolder holder, AppointmentDetailsBean data) {
        holder.setVisible(R.id.ll_service, false);
        holder.setVisible(R.id.ll_servicing, false);
        holder.setVisible(R.id.tv_time, false);
        holder.setVisible(R.id.bt_appointment, false);
        holder.setVisible(R.id.btn_service, false);
        holder.setVisible(R.id.ll_qrCode, false);
        holder.setVisible(R.id.bt_select_service, true);
        // State 0 shows the service window and duration; the security row appears only when the
        // code is non-empty.
        if (data.getState() == 0) {
            // The start is formatted as a dotted date-time and the end as hour and minute, joined
            // by "-".
            holder.setText(R.id.tv_time, "服务时间：" + DateUtils.formatDotDateTime(data.getServiceStartTime()) + "-"
                    + DateUtils.formatHourMinute(data.getServiceEndTime()));
            holder.setText(R.id.tv_security, data.getSecurityCode());
            holder.setVisible(R.id.tv_time, true);
            holder.setVisible(R.id.tv_timeMin, true);
            holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin() + "分钟");
            if (!TextUtils.isEmpty(data.getSecurityCode())) {
                holder.setVisible(R.id.ll_service, true);
            }
        } else if (data.getState() == 1) {
            holder.setText(R.id.tv_time, "服务时间：" + DateUtils.formatDotDateTime(data.getServiceStartTime()) + "-"
                    + DateUtils.formatHourMinute(data.getServiceEndTime()));
            holder.setText(R.id.tv_security, data.getSecurityCode());
            holder.setVisible(R.id.tv_time, true);
            holder.setVisible(R.id.tv_timeMin, true);
            holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin() + "分钟");
            holder.setVisible(R.id.btn_service, true);
            if (!TextUtils.isEmpty(data.getSecurityCode())) {
                holder.setVisible(R.id.ll_service, true);
            }
        } else if (data.getState() == 3 || data.getState() == 2) {
            holder.setText(R.id.tv_time, "服务时间：" + DateUtils.formatDotDateTime(data.getServiceStartTime()) + "-"
                    + DateUtils.formatHourMinute(data.getServiceEndTime()));
            holder.setVisible(R.id.tv_time, true);
            holder.setVisible(R.id.tv_timeMin, true);
            holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin() + "分钟");
            if (data.getState() == 2) {
                holder.setVisible(R.id.btn_service, true);
                holder.setVisible(R.id.ll_qrCode, true);
                holder.setVisible(R.id.bt_select_service, false);
            } else {
                // Overwrites the service window set above, so a state 3 card shows only its
                // completion time.
                holder.setText(R.id.tv_time, "核销时间：" + DateUtils.formatDotDateTime(data.getCompeteTime()));
            }
        } else if (data.getState() == 4) {
            holder.setText(R.id.tv_time, "有效期至：" + DateUtils.formatDotDateTime(data.getExpireTime()));
            holder.setVisible(R.id.tv_time, true);
            holder.setVisible(R.id.tv_timeMin, true);
            holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin() + "分钟");
        } else {
            holder.setVisible(R.id.tv_timeMin, true);
            holder.setText(R.id.tv_timeMin, "服务时长:" + data.getTimeMin() + "分钟");
        }
        // Title and image are set for every state.
        holder.setText(R.id.tv_title, data.getProjectName());
        ImageHelper.obtainImage(holder.getItemView().getContext(), data.getProjectImage(),
                (TTImageView) holder.getView(R.id.iv_image));
        // The comment button shows only in state 3, labelled by whether isComment is 1.
        if (data.getState() == 3) {
            holder.setVisible(R.id.bt_appointment, true);
            if (data.getIsComment() == 1) {//已评价
                holder.setText(R.id.bt_appointment, "查看评价");
            } else {//未评价
                holder.setText(R.id.bt_appointment, "评价");
                // Only the first unreviewed button bound is recorded, together with its outer row
                // position; later ones are ignored while the field is set.
                if (fragment.bt_appointment == null) {
                    fragment.bt_appointment = holder.getView(R.id.bt_appointment);
                    fragment.bt_appointment_pos = position;
                }
            }
        }
        // Listeners are set on every button, even hidden ones, and each holds the current bean, so
        // a recycled holder never acts on a previous appointment.
        holder.getView(R.id.bt_appointment).setOnClickListener(new CommentClickListener(data));
        holder.getView(R.id.bt_select_service).setOnClickListener(new ChatClickListener(data));
        holder.getView(R.id.btn_service).setOnClickListener(new CompleteClickListener(this, data));
        holder.getView(R.id.ll_qrCode).setOnClickListener(new QrCodeClickListener(this, data));
        // Tapping anywhere else on the card opens the details page.
        holder.itemView.setOnClickListener(new DetailsClickListener(data));

    }
}
