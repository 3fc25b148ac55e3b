/*
 * Binds each certificate string to an image view and a click listener. It reads from stringList in
 * onBindViewHolder, while convert does nothing.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

class StoreCertificateAdapter extends BaseAdapter<String> {
	final CertificateListActivity activity;
	final List stringList;

	StoreCertificateAdapter(CertificateListActivity guardActivity, List data, int layoutId, List list) {
		super(data, layoutId);
		this.activity = guardActivity;
		this.stringList = list;
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, int position) {
		String recommend = (String) stringList.get(position);
		// The iv_certificate view must be a TTImageView or the cast throws.
		ImageHelper.obtainImage(activity, recommend, (TTImageView) holder.getView(R.id.iv_certificate));
		// A new listener is set on every bind, so a recycled row always carries its current
		// position.
		holder.getItemView().setOnClickListener(new CertificateClickListener(this, position));
	}

	@Override
	protected void convert(BaseHolder holder, String item) {
	}
}
