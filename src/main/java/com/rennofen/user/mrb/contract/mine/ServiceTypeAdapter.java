/*
 * Binds each cell of the service grid to the ServerTypeModel at the same position in its list and
 * shows that model's name. Each bind first resets the label to the grey unselected style. It then
 * switches the label to the orange selected style if the presenter's selectServer holds a model
 * with the same id, so a reused view never keeps an old highlight. Each cell also gets a
 * ServiceTypeClickListener tied to its position.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.ServerTypeModel;

import java.util.List;

class ServiceTypeAdapter extends BaseDelegateAdapter {
        /**
         * Raw list indexed by adapter position; entries are cast to ServerTypeModel when read.
         */
        final List array;
        final PersonalInContract.Presenter presenter;



       ServiceTypeAdapter(PersonalInContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int resLayoutId, int size, int viewType, List list) {
            super(context, layoutHelper, resLayoutId, size, viewType);
            this.presenter = presenter;
            this.array = list;
        }



        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ((TextView) holder.getView(R.id.tv_service_name)).setText(((ServerTypeModel) array.get(position)).getName());
            ((TextView) holder.getView(R.id.tv_service_name)).setBackgroundResource(R.drawable.shape_f2f2f2_15);
            ((TextView) holder.getView(R.id.tv_service_name)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            // Example: selectServer holds a model with id 7 and this cell's model has id 7, so the
            // loop turns the cell orange. With an empty selection the loop never runs and the cell
            // stays grey.
            for (int i = 0; i < presenter.selectServer.size(); i++) {
                if (((ServerTypeModel) array.get(position)).getId() == presenter.selectServer.get(i).getId()) {
                    ((TextView) holder.getView(R.id.tv_service_name)).setBackgroundResource(R.drawable.shape_ffe6cc_15);
                    ((TextView) holder.getView(R.id.tv_service_name)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FE8100));
                }
            }
            // A new listener is set on every bind with the position current at that bind.
            holder.getView(R.id.tv_service_name).setOnClickListener(new ServiceTypeClickListener(this, position));
        }
    }
