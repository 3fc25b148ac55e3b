/*
 * Binds the bottom block and, on every bind, attaches two new listeners: one on the cb_sel
 * checkbox and one on the whole item view. Both toggle the presenter's isCheck flag and reach it
 * through this adapter's presenter field.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

class PersonalInBottomAdapter extends BaseDelegateAdapter {
        final PersonalInContract.Presenter presenter;



        PersonalInBottomAdapter(PersonalInContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int resLayoutId, int size, int viewType) {
            super(context, layoutHelper, resLayoutId, size, viewType);
            this.presenter = presenter;


        }



        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.getView(R.id.cb_sel).setOnClickListener(new BottomCheckBoxClickListener(this, holder));
            holder.getItemView().setOnClickListener(new BottomRowClickListener(this, holder));
        }
    }
