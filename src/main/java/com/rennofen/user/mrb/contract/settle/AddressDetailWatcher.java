/*
 * Copies the detail-address text into the presenter after each edit. mDetailAddress is updated on
 * every change, and when the presenter's mEntity is non-null it gets the same text through
 * setSpecificAddress. Only afterTextChanged acts.
 */
package com.rennofen.user.mrb.contract.settle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class AddressDetailWatcher implements TextWatcher {
    final EditText etAddressDetail;
    final IndividualTopAdapter adapter;

    AddressDetailWatcher(IndividualTopAdapter adapter, EditText etAddressDetail) {
        this.adapter = adapter;
        this.etAddressDetail = etAddressDetail;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from etAddressDetail, not from the editable argument, so this watcher
        // should be attached to that same field.
        this.adapter.presenter.mDetailAddress = this.etAddressDetail.getText().toString();
        // When there is no entity, the text is kept only in mDetailAddress.
        if (this.adapter.presenter.mEntity != null) {
            this.adapter.presenter.mEntity.setSpecificAddress(this.adapter.presenter.mDetailAddress);
        }

    }
}
