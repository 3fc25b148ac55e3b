/*
 * Binds each appointment project row with its image, name and formatted sale price, plus a check
 * box that is checked only when the row's id matches the selected bean's id. Every bind attaches
 * new listeners to both the check box and the whole row, and each listener carries that row's
 * bean. Either tap therefore goes to the same toggle through the presenter's view.
 */
package com.rennofen.user.mrb.contract.appointment;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class SelectProjectAdapter extends BaseDelegateAdapter {
    final SelectProjectContract.Presenter presenter;
    final List items;
    /**
     * A null value means nothing is selected. The bind code and both listeners test for null
     * before comparing ids.
     */
    final AppointmentProjectBean selectedBean;

    SelectProjectAdapter(SelectProjectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int itemLayoutId, int count, int viewTypeItemCount, List list, AppointmentProjectBean bean) {
        super(context, layoutHelper, itemLayoutId, count, viewTypeItemCount);
        this.presenter = presenter;
        this.items = list;
        this.selectedBean = bean;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AppointmentProjectBean bean = (AppointmentProjectBean) items.get(position);
        // A null entry keeps only the base class binding and gets no listeners.
        if (bean == null) {
            return;
        }
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), bean.getServiceImage(), (TTImageView) holder.getView(R.id.iv_projectImg));
        ((TextView) holder.getView(R.id.tv_projectName)).setText(bean.getServiceName());
        ((TextView) holder.getView(R.id.tv_price)).setText(StringFormatUtils.formatNumber(bean.getSalePrice()));
        if (selectedBean!=null&&bean.getId() == selectedBean.getId()) {
            ((CheckBox) holder.getView(R.id.cb_check)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_check)).setChecked(false);
        }

        // Listeners are replaced on every bind, so a recycled row never keeps the bean of its
        // earlier position.
        holder.getView(R.id.cb_check).setOnClickListener(new CheckBoxClickListener(this,bean));

        holder.getItemView().setOnClickListener(new ItemClickListener(this,bean));
    }
}
