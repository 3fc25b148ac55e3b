package com.rennofen.user.mrb.contract.mine;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AddressModel;

import java.util.List;

/**
 * Adapter for the address list. It binds each row from the captured list and attaches the edit
 * listener and the long-press delete listener.
 */
class AddressManageContract$Presenter$4 extends BaseDelegateAdapter {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ List val$addressModelList;
    final /* synthetic */ AddressManageContract.Presenter val$presenter;

    AddressManageContract$Presenter$4(AddressManageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List items, int viewType, List list, Activity activity) {
        super(context, layoutHelper, layoutId, items, viewType);
        this.val$presenter = presenter;
        this.val$activity = activity;
        this.val$addressModelList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are read from val$addressModelList, not from the base class items; a position past
        // its size throws.
        AddressModel addressModel = (AddressModel) this.val$addressModelList.get(position);
        // The three address parts are joined with no separator, and a null part shows up as the
        // text "null".
        holder.setText(R.id.tv_address, addressModel.getAddressDetail() + addressModel.getAddressArea() + addressModel.getAddressDesc());
        holder.setText(R.id.tv_address_linkman, addressModel.getLinkman() + " " + addressModel.getMobile());
        holder.getView(R.id.iv_update_address).setOnClickListener(new AddressManageContract$Presenter$4$1(this, addressModel));
        // Both listeners are created again on every bind, so a recycled holder always points at
        // its current row and position.
        holder.getItemView().setOnLongClickListener(new AddressManageContract$Presenter$4$2(this, position, addressModel));
    }
}
