/*
 * Binds the agreement row at the bottom of the residence form, wiring its read-and-agree text and
 * its agreement link to their own click listeners. Both listeners get this adapter, and the
 * read-and-agree listener also gets its text view.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

class IndividualBottomAdapter extends BaseDelegateAdapter {
    final IndividualResidenceContract.Presenter presenter;

    IndividualBottomAdapter(IndividualResidenceContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int res, int size, int type) {
        super(context, layoutHelper, res, size, type);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        AppCompatTextView readAndAgree = holder.getView(R.id.read_and_agree);
        // setOnClickListener keeps only one listener, so each rebind replaces the earlier
        // listeners instead of stacking them.
        readAndAgree.setOnClickListener(new ReadAndAgreeClickListener(this, readAndAgree));
        holder.getView(R.id.tv_settle_agreement).setOnClickListener(new SettleAgreementClickListener(this));
    }
}
