package com.rennofen.user.mrb.contract.mine;

import android.content.DialogInterface;

/**
 * Confirm button of the delete dialog; deletes the long-pressed address, using the position and id
 * captured when the row was bound.
 */
class AddressManageContract$Presenter$4$2$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ AddressManageContract$Presenter$4$2 this$4;

    AddressManageContract$Presenter$4$2$1(AddressManageContract$Presenter$4$2 this$4) {
        this.this$4 = this$4;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$4.adapter.val$presenter.delAddress(this.this$4.position, this.this$4.addressModel.getId());
    }
}
