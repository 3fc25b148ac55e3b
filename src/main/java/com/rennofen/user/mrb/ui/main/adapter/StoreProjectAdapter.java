/*
 * Binds one project card in a store row's horizontal list: name, sale price through formatYuan,
 * hidden old price, and icon. Each card gets a StoreProjectClickListener. storeCode is not final
 * because StoreListAdapter resets it on every bind, and the listener reads it at click time.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class StoreProjectAdapter extends BaseAdapter<StoreProjectEntity> {

    String storeCode;
    final StoreListAdapter listAdapter;

    StoreProjectAdapter(StoreListAdapter adapter, List<StoreProjectEntity> mItems, int layoutId, String storeCode) {
        super(mItems, layoutId);
        this.listAdapter = adapter;
        this.storeCode = storeCode;
    }

    @Override
    protected void convert(BaseHolder holder, final StoreProjectEntity item) {
        holder.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_money, StringFormatUtils.formatYuan(item.getSalePrice()))
                .setVisible(R.id.tv_old_money, false);
        ImageHelper.obtainImage(holder.getItemView().getContext(), item.getIcon(), (TTImageView) holder.getView(R.id.iv_image));
        holder.getItemView().setOnClickListener(new StoreProjectClickListener(this, item));
    }
}
