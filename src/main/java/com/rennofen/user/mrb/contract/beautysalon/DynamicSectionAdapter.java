/*
 * Binds a store's dynamics section. When the presenter reports no data it hides the whole item.
 * Otherwise it shows a title, a count and a horizontal RecyclerView backed by the presenter's
 * single dynamic adapter. Each bind stores the bound views in presenter fields, replacing the
 * earlier references. It also attaches a fresh scroll listener and a fresh "more" click listener,
 * and both open the same video route.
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

class DynamicSectionAdapter extends BaseDelegateAdapter<StoreInfoBean> {
	final BeautySalonMainContract.Presenter presenter;
	DynamicSectionAdapter(BeautySalonMainContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
		super(context, layoutHelper, layoutId, count, viewType);
		this.presenter = presenter;
	}
	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// The item, title and divider are all hidden together, so an empty section takes no
		// visible space.
		if (presenter.isAllNull()) {
			holder.getItemView().setVisibility(View.GONE);
			holder.getView(R.id.ll_title).setVisibility(View.GONE);
			holder.getView(R.id.line).setVisibility(View.GONE);
		}
		else {
			holder.getItemView().setVisibility(View.VISIBLE);
			holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
			holder.getView(R.id.line).setVisibility(View.VISIBLE);
			TextView tv = holder.getView(R.id.tv_select_person_more);
			// These fields always point at the views of the most recent bind.
			presenter.mDynamicView = tv;
			presenter.mtvDynamicNumsView = (TextView)holder.getView(R.id.tv_person_numbers);
			// Shows the count in parentheses. For example, mtvDynamicNums 3 gives "(3)".
			presenter.mtvDynamicNumsView.setText(String.format("(%s)", presenter.mtvDynamicNums + ""));
			RecyclerView rcv = holder.getView(R.id.rcv);
			// A new horizontal LinearLayoutManager is set on each bind. DynamicScrollListener
			// casts the manager to this type.
			LinearLayoutManager layoutManager = new LinearLayoutManager(presenter.getView().getContextActivity());
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rcv.setLayoutManager(layoutManager);
			// The decoration is added only when the shared adapter is first created, so repeat
			// binds do not stack extra spacing.
			if (presenter.mDynamicAdapter == null) {
				presenter.createDynamicAdapter();
				rcv.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10.0f)));
			}
			rcv.setAdapter(presenter.mDynamicAdapter);
			// Clearing first keeps rebinds from piling up scroll listeners, each of which would
			// navigate once at the end of the list.
			rcv.clearOnScrollListeners();
			rcv.addOnScrollListener(new DynamicScrollListener(this));
			tv.setOnClickListener(new DynamicMoreClickListener(this));
		}
	}
}
