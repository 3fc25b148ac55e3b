/*
 * Copies the name field's full text into the presenter's mUserName after every edit and, when
 * mEntity is loaded, into its leader name. An edit made before the entity exists therefore reaches
 * only the presenter.
 */
package com.rennofen.user.mrb.contract.settle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class NameWatcher implements TextWatcher {
    final EditText etName;
    final IndividualTopAdapter adapter;

    NameWatcher(IndividualTopAdapter adapter, EditText etName) {
        this.adapter = adapter;
        this.etName = etName;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Only the finished text matters, so the two hooks above stay empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.adapter.presenter.mUserName = this.etName.getText().toString();
        if (this.adapter.presenter.mEntity != null) {
            this.adapter.presenter.mEntity.setLeaderName(this.adapter.presenter.mUserName);
        }

    }
}
