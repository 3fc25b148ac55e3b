/*
 * Long-pressing an address row opens a tips dialog with confirm and cancel buttons. This listener
 * passes itself to both button handlers, so confirming can read its adapter, position and address
 * and call the presenter's delAddress.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.kongzue.dialog.v2.SelectDialog;

class DeleteAddressLongClickListener implements View.OnLongClickListener {
    final AddressListAdapter adapter;
    final AddressModel addressModel;
    /**
     * Fixed when the listener is built and passed unchanged to delAddress when confirm is pressed.
     */
    final int position;

    DeleteAddressLongClickListener(AddressListAdapter adapter, int position, AddressModel addressModel) {
        this.adapter = adapter;
        this.position = position;
        this.addressModel = addressModel;
    }

    @Override
    public boolean onLongClick(View v) {
        SelectDialog.show(this.adapter.activity, this.adapter.activity.getString(R.string.tips), this.adapter.activity.getString(R.string.del_address), this.adapter.activity.getString(R.string.confirm), new ConfirmDeleteAddressListener(this), this.adapter.activity.getString(R.string.cancel), new CancelDeleteAddressListener(this)).setCanCancel(true);
        // Returning true marks the long press as consumed, so Android does not also deliver it as
        // a click.
        return true;
    }
}
