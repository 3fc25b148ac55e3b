package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.kongzue.dialog.v2.SelectDialog;

/**
 * Long-press handler for a row; it asks for confirmation before deleting. Position and model are
 * captured at bind time.
 */
class AddressManageContract$Presenter$4$2 implements View.OnLongClickListener {
    final /* synthetic */ AddressManageContract$Presenter$4 adapter;
    final /* synthetic */ AddressModel addressModel;
    final /* synthetic */ int position;

    AddressManageContract$Presenter$4$2(AddressManageContract$Presenter$4 adapter, int i, AddressModel addressModel) {
        this.adapter = adapter;
        this.position = i;
        this.addressModel = addressModel;
    }

    @Override
    public boolean onLongClick(View v) {
        SelectDialog.show(this.adapter.val$activity, this.adapter.val$activity.getString(R.string.tips), this.adapter.val$activity.getString(R.string.del_address), this.adapter.val$activity.getString(R.string.confirm), new AddressManageContract$Presenter$4$2$1(this), this.adapter.val$activity.getString(R.string.cancel), new AddressManageContract$Presenter$4$2$2(this)).setCanCancel(true);
        // Returning true consumes the long press, so the row does not also get a click from the
        // same touch.
        return true;
    }
}
