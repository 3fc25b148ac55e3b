/*
 * Binds the beautician section of the store page. When the presenter reports no data at all, the
 * whole section is hidden. Otherwise it shows the title and a count, hands views back to the
 * presenter, and wires a horizontal list of beauticians. The presenter owns the inner adapter and
 * the count; this adapter publishes the views the presenter later updates. Each bind replaces the
 * layout manager and both listeners, so repeated binds leave one scroll listener and one click
 * handler.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;

class BeauticianSectionAdapter extends BaseDelegateAdapter<StoreInfoBean> {
    final BeautySalonMainContract.Presenter presenter;

    BeauticianSectionAdapter(BeautySalonMainContract.Presenter presenter, final Context mContext, final LayoutHelper layoutHelper, final int viewType, final int holderResId, final int itemCount) {
        super(mContext, layoutHelper, viewType, holderResId, itemCount);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The title and divider are hidden along with the item view. Binding stops before any
        // presenter fields are written.
        if (this.presenter.isAllNull()) {
            holder.getItemView().setVisibility(View.GONE);
            holder.getView(R.id.ll_title).setVisibility(View.GONE);
            holder.getView(R.id.line).setVisibility(View.GONE);
            return;
        }
        holder.getItemView().setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
        holder.getView(R.id.line).setVisibility(View.VISIBLE);
        TextView tvSelectPersonMore = holder.getView(R.id.tv_select_person_more);
        // The presenter keeps these views so it can update the more link and the count outside of
        // binding.
        this.presenter.mPersonView = tvSelectPersonMore;
        presenter.mPersonNumsView = (TextView) holder.getView(R.id.tv_person_numbers);
        // Formats the presenter's current count in parentheses; for example, 7 becomes (7).
        presenter.mPersonNumsView.setText(String.format("(%s)", Integer.valueOf(presenter.mPersonNums)));
        RecyclerView rcv = holder.getView(R.id.rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.presenter.getView().getContextActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(linearLayoutManager);
        // The inner adapter is created once, and the spacing decoration is added only at that
        // moment. Later binds reuse the adapter without adding another decoration.
        if (this.presenter.mPersonAdapter == null) {
            this.presenter.createPersonAdapter();
            rcv.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10.0f)));
        }
        rcv.setAdapter(this.presenter.mPersonAdapter);
        // Clearing first keeps a rebind from stacking scroll listeners that would each open the
        // list.
        rcv.clearOnScrollListeners();
        rcv.addOnScrollListener(new BeauticianScrollListener(this));
        tvSelectPersonMore.setOnClickListener(new BeauticianMoreClickListener(this));
    }
}
