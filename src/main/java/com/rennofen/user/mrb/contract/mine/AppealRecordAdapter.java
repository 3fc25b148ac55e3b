/*
 * Binds appeal records into rows of a vlayout delegate. Each row shows the record content, a state
 * badge and a time, and a tap hands the record to AppealRecordClickListener. The badge's text,
 * background and color depend on whether the state is 0. The time falls back from approval time to
 * creation time.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class AppealRecordAdapter extends BaseDelegateAdapter {
    final List list;
    final AppealRecordContract.Presenter presenter;

    AppealRecordAdapter(AppealRecordContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are read from list, the same list whose size was passed in as the count.
        AppealRecordModel model = (AppealRecordModel) this.list.get(position);
        // For a null entry the row keeps whatever its views held from their last bind.
        if (model != null) {
            holder.setText(R.id.tv_content, model.getContent());
            // Only state 0 gets the orange pending style. Any other value, including a negative
            // one, gets the grey processed style.
            if (model.getState() == 0) {
                holder.setText(R.id.tv_state, "待处理");
                holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_ffefdd_4);
                holder.setTextColor(R.id.tv_state, R.color.color_FE8100);
            } else {
                holder.setText(R.id.tv_state, "已处理");
                holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_f4f4f4_4);
                holder.setTextColor(R.id.tv_state, R.color.color_999999);
            }
            // StringUtils.isEmpty is true for both null and "", so a record with no approval time
            // shows its creation time instead.
            if (StringUtils.isEmpty(model.getApprovalTime())) {
                holder.setText(R.id.tv_approvalTime, model.getCreateTime());
            } else {
                holder.setText(R.id.tv_approvalTime, model.getApprovalTime());
            }
            holder.getItemView().setOnClickListener(new AppealRecordClickListener(this, model));
        }
    }
}
