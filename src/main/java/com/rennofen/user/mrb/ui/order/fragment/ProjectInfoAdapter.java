/*
 * Binds the service rows nested inside one order card. The fragment's initItemAdapter builds one
 * per bind, passing the outer order's state and list position. Those two values decide whether a
 * row shows its booking bar and which position the fragment records for the first booking button.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class ProjectInfoAdapter extends BaseAdapter<ProjectInfoBean> {
    /**
     * The outer order's state, not the item's; states 20 and 30 hide the booking bar for every
     * row.
     */
    final int status;
    final int position;
    final ProjectOrderListFragment fragment;

    ProjectInfoAdapter(ProjectOrderListFragment fragment, List items, int layoutId, int status, int pos) {
        super(items, layoutId);
        this.fragment=fragment;
        this.status = status;
        this.position = pos;
    }

    @Override
    protected void convert(BaseHolder holder, ProjectInfoBean data) {
        // The bar appears only for a paid item (payState 1) in an order whose state is neither 30
        // nor 20, and only if the item's refund state is 0. For example, useNum 1 and num 3 render
        // the button as "预约1/3".
        if (data.getPayState() == 1 && status != 30 && status != 20) {
            if (data.getRefundState() == 0) {
                holder.setVisible(R.id.ll_bottom, true).
                        setText(R.id.tv_time_over, "有效期至" + data.getExpireTime()).setText(R.id.bt_pay_details, "预约" + data.getUseNum() + "/" + data.getNum());
                // Only the first qualifying button across all orders is kept, because the fragment
                // field is set only while it is null.
                if (fragment.order_guide1 == null) {
                    fragment.order_guide1 = holder.getView(R.id.bt_pay_details);
                    fragment.order_guide1_pos = position;
                }
            } else {
                holder.setVisible(R.id.ll_bottom, false);

            }
        } else {
            holder.setVisible(R.id.ll_bottom, false);
        }
        // An unpaid item never shows iv_cancel; a paid one shows it only when serviceState is 4.
        if (data.getPayState() == 0) {
            holder.setVisible(R.id.iv_cancel, false);
        } else {
            holder.setVisible(R.id.iv_cancel, data.getServiceState() == 4);
        }
        holder.setVisible(R.id.tv_number, true);
        holder.setText(R.id.tv_number, "x" + data.getTotalNum());
        holder.setVisible(R.id.tv_money, true);
        holder.setText(R.id.tv_money, StringFormatUtils.formatYuan(data.getSalePrice()));
        holder.setText(R.id.tv_title, data.getServiceName());
        ImageHelper.obtainImage(holder.getItemView().getContext(), data.getServiceImage(), (TTImageView) holder.getView(R.id.iv_image));
        holder.getView(R.id.bt_pay_details).setOnClickListener(new AppointmentClickListener(this, data));
    }
}
