/*
 * Parses the working-years field into the presenter's workingYears after every edit, using -1 when
 * there is no usable number. It mirrors the result into mEntity when one is loaded.
 */
package com.rennofen.user.mrb.contract.settle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class WorkingYearsWatcher implements TextWatcher {
    final EditText etAgeLimit;
    final IndividualTopAdapter adapter;

    WorkingYearsWatcher(IndividualTopAdapter adapter, EditText etAgeLimit) {
        this.adapter = adapter;
        this.etAgeLimit = etAgeLimit;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // For example, "12" gives 12 and "+3" gives 3, while "", " 3", "3.5" and anything past
            // Integer.MAX_VALUE throw and become -1.
            this.adapter.presenter.workingYears = Integer.parseInt(this.etAgeLimit.getText().toString());
        } catch (NumberFormatException e) {
            // 清空或无法解析时视为未填写
            this.adapter.presenter.workingYears = -1;
        }
        if (this.adapter.presenter.mEntity != null) {
            this.adapter.presenter.mEntity.setWorkingYears(this.adapter.presenter.workingYears);
        }

    }
}
