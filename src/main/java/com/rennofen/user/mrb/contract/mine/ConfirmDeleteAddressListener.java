/*
 * Handles the confirm button of the dialog that DeleteAddressLongClickListener shows, asking the
 * address list adapter's presenter to delete the address that was long-pressed.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.DialogInterface;

class ConfirmDeleteAddressListener implements DialogInterface.OnClickListener {
    final DeleteAddressLongClickListener listener;

    ConfirmDeleteAddressListener(DeleteAddressLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position and id come from the row captured when the dialog was opened; the dialog's
        // which argument is ignored.
        this.listener.adapter.presenter.delAddress(this.listener.position, this.listener.addressModel.getId());
    }
}
