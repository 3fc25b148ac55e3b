/*
 * Renders one project in a store's horizontal list with its name, image, and sale and original
 * prices, both formatted by formatYuan. The store code given at construction is read by
 * TopStoreProjectClickListener when a project is tapped, so the detail screen opens in that
 * store's context.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class TopStoreProjectAdapter extends BaseAdapter<StoreProjectEntity> {

    TopStoreProjectAdapter(final SuperBrandContract.Presenter presenter, final List<StoreProjectEntity>
            list, final int layoutId, final String storeCode) {
        super(list, layoutId);
        this.presenter = presenter;
        this.storeCode = storeCode;
    }

    @Override protected void convert(final BaseHolder holder, final StoreProjectEntity item) {
        holder.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_money, StringFormatUtils.formatYuan(item.getSalePrice()))
                .setText(R.id.tv_old_money, StringFormatUtils.formatYuan(item.getOriginalPrice()));
        ImageHelper.obtainImage(holder.getItemView().getContext(), item.getIcon(), (TTImageView)
                holder.getView(R.id.iv_image));
        // A new listener per bind holds this item and reads the store code from this adapter at
        // click time.
        holder.getItemView().setOnClickListener(new TopStoreProjectClickListener(this, item));

    }

    final SuperBrandContract.Presenter presenter;

    final String storeCode;
}
