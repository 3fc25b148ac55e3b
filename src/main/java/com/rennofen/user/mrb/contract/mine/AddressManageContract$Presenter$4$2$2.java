package com.rennofen.user.mrb.contract.mine;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog; it does nothing, so no delete request is sent.
 */
class AddressManageContract$Presenter$4$2$2 implements DialogInterface.OnClickListener {
    final /* synthetic */ AddressManageContract$Presenter$4$2 this$4;

    AddressManageContract$Presenter$4$2$2(AddressManageContract$Presenter$4$2 this$4) {
        this.this$4 = this$4;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
