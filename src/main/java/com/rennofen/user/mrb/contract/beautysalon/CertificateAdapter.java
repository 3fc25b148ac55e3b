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
class CertificateAdapter extends BaseAdapter<String> {
	final BeautySalonMainContract.Presenter presenter;
	final List urlWmkList;
	CertificateAdapter(BeautySalonMainContract.Presenter presenter, List items, int layoutId, List list) {
		super(items, layoutId);
		this.presenter = presenter;
		urlWmkList = list;
	}
	@Override
	public void onBindViewHolder(BaseHolder holder, final int position) {
		// Reads from urlWmkList by position, not from the adapter's items. That list must be
		// at least as long as the item count, or get throws.
		String url = (String) urlWmkList.get(position);
		ImageHelper.obtainImage(presenter.getView().getContextActivity(), url,
		                        (TTImageView) holder.getView(R.id.iv_certificate));
		// A new listener is built on every bind, so the index it carries is always the position of
		// the current bind.
		holder.getItemView().setOnClickListener(new CertificateClickListener(this, position));
	}
	/**
	 * Left empty because all binding happens in onBindViewHolder.
	 */
	@Override
	protected void convert(BaseHolder holder, String item) {
	}
}
