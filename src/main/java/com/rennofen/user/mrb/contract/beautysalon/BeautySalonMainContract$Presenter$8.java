package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

/**
 * Adapter for the certificate thumbnails. Each image opens the full list at its own position.
 */
class BeautySalonMainContract$Presenter$8 extends BaseAdapter<String> {
	final BeautySalonMainContract.Presenter this$0;
	final List val$urlWmkList;
	BeautySalonMainContract$Presenter$8(BeautySalonMainContract.Presenter presenter, List items, int layoutId, List list) {
		super(items, layoutId);
		this$0 = presenter;
		val$urlWmkList = list;
	}
	@Override
	public void onBindViewHolder(BaseHolder holder, final int position) {
		// Reads from val$urlWmkList by position, not from the adapter's items. That list must be
		// at least as long as the item count, or get throws.
		String url = (String) val$urlWmkList.get(position);
		ImageHelper.obtainImage(this$0.getView().getContextActivity(), url,
		                        (TTImageView) holder.getView(R.id.iv_certificate));
		// A new listener is built on every bind, so the index it carries is always the position of
		// the current bind.
		holder.getItemView().setOnClickListener(new BeautySalonMainContract$Presenter$8$1(this, position));
	}
	/**
	 * Left empty because all binding happens in onBindViewHolder.
	 */
	@Override
	protected void convert(BaseHolder holder, String item) {
	}
}
