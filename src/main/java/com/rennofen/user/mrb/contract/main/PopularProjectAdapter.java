/*
 * Binds one row of a ranked list of store projects inside a vlayout delegate adapter. The first
 * three rows get a medal image and later rows a printed rank. Each row then shows the project
 * image, name, struck-through original price, currency-prefixed sale price, first store's name and
 * a door-service tag. The presenter supplies the activity whose resources give the currency
 * symbol, so its view must be attached while rows bind. The buy button and the whole row both open
 * the project detail route through listeners holding the row's entity.
 */
package com.rennofen.user.mrb.contract.main;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.SpannableTextView;

import java.util.List;

class PopularProjectAdapter extends BaseDelegateAdapter<StoreProjectEntity> {

    /**
     * Rows read the last list argument, not the one handed to the base class; the presenter passes
     * the same list for both.
     */
    PopularProjectAdapter(final SuperBrandContract.Presenter presenter, final Context context,
                                   final LayoutHelper layoutHelper, final int layoutId, final List dataLists,
                                   final int viewType,
                                   final List list) {
        super(context, layoutHelper, layoutId, dataLists, viewType);
        this.presenter = presenter;
        this.dataLists = list;
    }

    @Override public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Every branch sets both the medal and the rank view, so a recycled row never keeps the
        // visibility left by the other branch.
        if (position == 0) {
            holder.setVisible(R.id.iv_hot, true).setVisible(R.id.tv_positon, false)
                    .setBackgroundRes(R.id.iv_hot, R.mipmap.icon_frist);
        } else if (position == 1) {
            holder.setVisible(R.id.iv_hot, true).setVisible(R.id.tv_positon, false)
                    .setBackgroundRes(R.id.iv_hot, R.mipmap.icon_second);
        } else if (position == 2) {
            holder.setVisible(R.id.iv_hot, true).setVisible(R.id.tv_positon, false)
                    .setBackgroundRes(R.id.iv_hot, R.mipmap.icon_three);
        } else {
            // The number is the one-based rank, so the fourth row shows "4".
            holder.setVisible(R.id.iv_hot, false).setVisible(R.id.tv_positon, true)
                    .setText(R.id.tv_positon, (position + 1) + "");
        }
        // Each position reads the element with that index, so the list must hold at least as many
        // items as the adapter reports.
        StoreProjectEntity bean = (StoreProjectEntity) dataLists.get(position);
        ImageHelper.obtainImage(holder.getItemView()
                .getContext(), bean.getIcon(), (TTImageView)
                holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getProjectName())
                .setText(R.id.tv_old_money, StringFormatUtils.strikethroughYuan(bean.getOriginalPrice()));
        SpannableTextView textView = holder.getView(R.id.stv_money);
        // Clearing first means each bind rebuilds the price from the symbol span and the number,
        // rather than adding to an earlier item's text.
        textView.clear();
        textView.appendText(new SpannableTextView.Builder().setText(presenter.getView()
                .getContextActivity()
                .getResources()
                .getString(R.string.RMB_symbol)).setTextSize(8));
        textView.appendText(StringFormatUtils.formatNumber(bean.getSalePrice()));

        // Only the first store is named; a null or empty store list blanks the field so a recycled
        // row shows no stale name.
        if (bean.getStores() != null && bean.getStores()
                .size() > 0) {
            holder.setText(R.id.tv_store_name, ((StoreProjectEntity.StoresBean) bean.getStores()
                    .get(0)).getStoreName());
        } else {
            holder.setText(R.id.tv_store_name, "");
        }

        holder.setVisible(R.id.tv_seckill, false);
        // The door-service tag shows only when getDoorServer() returns exactly 1; any other value
        // hides it.
        holder.setVisible(R.id.tv_go_home, bean.getDoorServer() == 1);
        // A fresh listener on each bind ties the click to the entity now in this row.
        holder.getView(R.id.tv_buy).setOnClickListener(new PopularProjectBuyClickListener(this, bean));

        holder.getItemView().setOnClickListener(new PopularProjectClickListener(this, bean));
    }

    final SuperBrandContract.Presenter presenter;

    final List dataLists;
}
