/*
 * Binds each AppointmentDetailsBean to a row that shows the project name, store name, project
 * image, label type and distance. The activity reference is used to load images and is reached by
 * item click listeners through the adapter. Each row's comment button gets its own
 * CommentResultItemClickListener, which holds that row's bean.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.widgets.MrbDistanceTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;

import java.util.List;

class CommentResultAdapter extends BaseAdapter<AppointmentDetailsBean> {

    final CommentResultActivity activity;

    /**
     * data is a raw List passed as is to BaseAdapter, and here it is the activity's mLists.
     */
    CommentResultAdapter(CommentResultActivity activity, List data, int holderId) {
        super(data, holderId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseHolder holder, AppointmentDetailsBean data) {
        holder.setText(R.id.tv_name, data.getProjectName())
                .setText(R.id.tv_plat, data.getStoreName());
        ImageHelper.obtainImage(activity, data.getProjectImage(), (TTImageView) holder.getView(R.id.iv_project_image));
        ((MrbTagTextView) holder.getView(R.id.tv_type)).setType(data.getLabelType());
        ((MrbDistanceTextView) holder.getView(R.id.tv_distance)).setText(data.getDistanceMeters());
        // A new listener is made on every bind, so it carries the bean of the row now on screen
        // and not one from a recycled row.
        holder.getView(R.id.tv_comment).setOnClickListener(new CommentResultItemClickListener(this, data));
    }

}
