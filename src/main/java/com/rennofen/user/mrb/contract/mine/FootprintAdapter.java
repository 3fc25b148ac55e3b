/*
 * Binds each browse-history row of a vlayout list from a BrowseHistoryModel. It fills in the icon,
 * project name, sale price, struck-through original price, sales count and distance. It also sets
 * a row click that opens the project detail page. Price text comes from StringFormatUtils.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.BrowseHistoryModel;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class FootprintAdapter extends BaseDelegateAdapter {
    /**
     * Holds a reference to the list given at construction.
     */
    final List items;
    FootprintContract.Presenter presenter;
    FootprintAdapter(FootprintContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int itemCount, List list) {
        super(context, layoutHelper, layoutId, count, itemCount);
        this.presenter = presenter;
        items = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null entry stops after the base binding, which leaves this row's views and click
        // listener as they were.
        final BrowseHistoryModel browseHistoryModel = (BrowseHistoryModel) items.get(position);
        if (browseHistoryModel == null) {
            return;
        }
        TTImageView projectImg =holder.getView(R.id.iv_projectImg);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(),browseHistoryModel.getIcon(),projectImg);
        ((TextView) holder.getView(R.id.tv_projectName)).setText(browseHistoryModel.getProjectName());
        ((TextView) holder.getView(R.id.tv_price)).setText(StringFormatUtils.formatNumber(browseHistoryModel.getSalePrice()));
        ((TextView) holder.getView(R.id.tv_originalPrice)).setText(StringFormatUtils.strikethroughYuan(browseHistoryModel.getOriginalPrice()));
        // A zero or negative sales count hides the label; a count of 12 shows as "销量12".
        if (browseHistoryModel.getSaleNum()>0){
            holder.getView(R.id.tv_discount).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_discount)).setText(String.format("销量%d",browseHistoryModel.getSaleNum()));
        }else{
            holder.getView(R.id.tv_discount).setVisibility(View.GONE);
        }
        // A distance of 3.5 shows as "< 3.5Km".
        holder.setText(R.id.tv_distance,"< "+browseHistoryModel.getDistance()+"Km");
        // The listener keeps the model from this bind.
        holder.getItemView().setOnClickListener(new FootprintItemClickListener(this,browseHistoryModel));

    }
}
