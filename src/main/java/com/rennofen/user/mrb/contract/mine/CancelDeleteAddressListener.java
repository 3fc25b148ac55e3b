/*
 * Handles the cancel button of the dialog that DeleteAddressLongClickListener.onLongClick shows.
 * Its onClick is empty, so cancelling never deletes the address.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.DialogInterface;

class CancelDeleteAddressListener implements DialogInterface.OnClickListener {
    final DeleteAddressLongClickListener listener;

    CancelDeleteAddressListener(DeleteAddressLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
