/*
 * Copies the mobile field's full text into the presenter's mobile after every edit and, when an
 * entity is loaded, into mEntity as well. The field is held as a TextView, which is enough,
 * because only its getText is read.
 */
package com.rennofen.user.mrb.contract.settle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class MobileWatcher implements TextWatcher {
    final TextView etMobile;
    final IndividualTopAdapter adapter;

    MobileWatcher(IndividualTopAdapter adapter, TextView etMobile) {
        this.adapter = adapter;
        this.etMobile = etMobile;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.adapter.presenter.mobile = this.etMobile.getText().toString();
        if (this.adapter.presenter.mEntity != null) {
            this.adapter.presenter.mEntity.setMobile(this.adapter.presenter.mobile);
        }

    }
}
