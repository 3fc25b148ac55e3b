/*
 * Keeps the presenter's goodAtProject in step with the good-at project field of the top form row.
 * It copies the full text after every edit and mirrors it into mEntity when one is loaded.
 */
package com.rennofen.user.mrb.contract.settle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class GoodAtProjectWatcher implements TextWatcher {
    final EditText etProject;
    final IndividualTopAdapter adapter;

    GoodAtProjectWatcher(IndividualTopAdapter adapter, EditText etProject) {
        this.adapter = adapter;
        this.etProject = etProject;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The whole text is stored, not just the changed span, so clearing the field leaves
        // goodAtProject empty.
        this.adapter.presenter.goodAtProject = this.etProject.getText().toString();
        // postMoveInDetail sends goodAtProject only when StringUtils.isTrimEmpty(goodAtProject) is false.
        if (this.adapter.presenter.mEntity != null) {
            this.adapter.presenter.mEntity.setGoodAtProject(this.adapter.presenter.goodAtProject);
        }

    }
}
