/*
 * Binds the store footer's three links: recruit, other branches and store error. The recruit and
 * other-branches links are shown only when their counts from presenter.mStoreInfoBean are above
 * zero. Each link gets its own click listener that holds this adapter, and those listeners reach
 * the presenter through it when tapped.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;

class StoreFooterAdapter extends BaseDelegateAdapter<StoreInfoBean> {

    final BeautySalonMainContract.Presenter presenter;
    StoreFooterAdapter(BeautySalonMainContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context,layoutHelper, layoutId, count, viewType);
        this.presenter=presenter;
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //找人或者招聘
        holder.setVisible(R.id.tv_person_add,presenter.mStoreInfoBean.getStoreRecruitCount()>0);
        holder.setText(R.id.tv_person_add,String.format("本店招募(%s)",presenter.mStoreInfoBean.getStoreRecruitCount()));
        holder.setVisible(R.id.tv_store_other,presenter.mStoreInfoBean.getBranchStoreNum()>0);
        holder.setText(R.id.tv_store_other,String.format("其他分店(%s)",presenter.mStoreInfoBean.getBranchStoreNum()));

        holder.getView(R.id.tv_person_add).setOnClickListener(new RecruitClickListener(this));

        //查看其它分店
        holder.getView(R.id.tv_store_other).setOnClickListener(new OtherStoreClickListener(this));

        //门店异常
        holder.getView(R.id.tv_store_err).setOnClickListener(new StoreErrorClickListener(this));

    }
}
