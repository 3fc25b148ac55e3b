/*
 * Handles a tap on a service item's booking button. An expired or closed item only gets a toast.
 * Otherwise the tap routes to the home screen when all uses are taken, or to the booking screen
 * when some remain. ProjectInfoAdapter creates one per bound item and passes itself, so the toast
 * and the activity context come from its fragment.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;

class AppointmentClickListener implements View.OnClickListener {
    final ProjectInfoAdapter adapter;
    final ProjectInfoBean data;

    AppointmentClickListener(ProjectInfoAdapter adapter, ProjectInfoBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (data.getServiceState() == 2) {
            adapter.fragment.showToast("该项目已过期，无法预约");

        } else if (data.getServiceState() == 3) {
            adapter.fragment.showToast("该项目已关闭，无法预约");
        } else {



            // When every purchased use is already booked (useNum equals num), the tap goes to
            // /home/main instead of booking.
            if (data.getUseNum() == data.getNum()) {
                ARouter.getInstance().build("/home/main").withString("page", "1").withString("status", "1").navigation();
            } else {
                AppointmentProjectBean appointmentProjectBean = AppointmentProjectBean.create(data);
                ARouter.getInstance().build("/appointment/go").withSerializable("data", appointmentProjectBean).navigation(adapter.fragment.getContextActivity());

            }
        }
    }
}
