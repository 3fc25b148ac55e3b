/*
 * Binds one address row per position for a vlayout list. Each row shows the address text and a
 * contact line, and wires two listeners that both receive this adapter and the row's model: a tap
 * on the edit icon opens the editor, and a long press on the row goes to the delete listener.
 */
package com.rennofen.user.mrb.contract.mine;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AddressModel;

import java.util.List;

class AddressListAdapter extends BaseDelegateAdapter {
    final Activity activity;
    /**
     * This is the source rows are read from. The presenter passes the same list here and as the
     * base class items, so both refer to one list.
     */
    final List addressModelList;
    final AddressManageContract.Presenter presenter;

    AddressListAdapter(AddressManageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List items, int viewType, List list, Activity activity) {
        super(context, layoutHelper, layoutId, items, viewType);
        this.presenter = presenter;
        this.activity = activity;
        this.addressModelList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are read from addressModelList, not from the base class items; a position past
        // its size throws.
        AddressModel addressModel = (AddressModel) this.addressModelList.get(position);
        // The three parts are joined with no separator, so detail "A", area "B" and description
        // "C" show as "ABC". By Java string concatenation, a null part prints as "null".
        holder.setText(R.id.tv_address, addressModel.getAddressDetail() + addressModel.getAddressArea() + addressModel.getAddressDesc());
        holder.setText(R.id.tv_address_linkman, addressModel.getLinkman() + " " + addressModel.getMobile());
        holder.getView(R.id.iv_update_address).setOnClickListener(new EditAddressClickListener(this, addressModel));
        // The position is captured at bind time and handed to the delete listener together with
        // the model.
        holder.getItemView().setOnLongClickListener(new DeleteAddressLongClickListener(this, position, addressModel));
    }
}
