/*
 * Binds each project of a store to a tile that shows its name, its sale price formatted in yuan,
 * and its icon, with the old price hidden. Each tile gets a click listener that opens that
 * project's detail page.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class StoreProjectItemAdapter extends BaseAdapter<StoreProjectEntity> {
	final PersonServiceStoreActivity activity;

	StoreProjectItemAdapter(PersonServiceStoreActivity activity, List list, int layoutId) {
		super(list, layoutId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseHolder holder, final StoreProjectEntity entity) {
		holder.setText(R.id.tv_name, entity.getProjectName())
				.setText(R.id.tv_money, StringFormatUtils.formatYuan(entity.getSalePrice())).setVisible(R.id.tv_old_money, false);
		ImageHelper.obtainImage(holder.getItemView().getContext(), entity.getIcon(),
				((TTImageView) holder.getView(R.id.iv_image)));
		// A new listener is attached on each bind with the entity being bound, so a recycled tile
		// always opens the project it currently shows.
		holder.getItemView().setOnClickListener(new StoreProjectClickListener(this, entity));
	}
}
