/*
 * Binds each store project into a row: image, activity badge, name, struck-through original price,
 * sale count, price with a small currency symbol, first store name and a door-service label. Most
 * fields come from the presenter's project list at the row position. The sale count and the row
 * click use the item passed in. Each bind attaches fresh buy and row listeners that capture the
 * current entities.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.SpannableTextView;

import java.util.List;

class StoreProjectAdapter extends BaseAdapter<StoreProjectEntity> {
    final BeautySalonMainContract.Presenter presenter;

    StoreProjectAdapter(BeautySalonMainContract.Presenter presenter, List list, int layoutId) {
        super(list, layoutId);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseHolder holder, StoreProjectEntity project) {
        // Looked up by adapter position in the presenter's list rather than taken from the
        // argument, so the position must fall inside that list.
        StoreProjectEntity data = (StoreProjectEntity) this.presenter.mProjectDataLists.get(holder.getAdapterPosition());
        ImageHelper.obtainImage(holder.getItemView().getContext(), data.getIcon(), (TTImageView) holder.getView(R.id.iv_img));
        holder.setVisible(R.id.iv_publicActivity, data.getPublicActivity() == 1);
        holder.setText(R.id.tv_name, data.getProjectName()).setText(R.id.tv_old_money, StringFormatUtils.strikethroughYuan(data.getOriginalPrice()));
        MrbStringFormatTextView sftvSale = holder.getView(R.id.sftv_sale);
        // A sale count of zero or less hides the label.
        if (project.getSaleNum() > 0) {
            sftvSale.setTexts(project.getSaleNum());
            sftvSale.setVisibility(View.VISIBLE);
        } else {
            sftvSale.setVisibility(View.GONE);
        }
        SpannableTextView sptvMoney = holder.getView(R.id.stv_money);
        // Clearing first keeps a recycled row from appending a second price after the old one.
        sptvMoney.clear();
        // The symbol is appended at size 8 before the formatted sale price, so it renders smaller
        // than the number.
        sptvMoney.appendText(new SpannableTextView.Builder().setText(this.presenter.getView().getContextActivity().getResources().getString(R.string.RMB_symbol)).setTextSize(8));
        sptvMoney.appendText(StringFormatUtils.formatNumber(data.getSalePrice()));
        // A null or empty store list leaves the store name blank. Otherwise only the first store's
        // name is shown.
        if (data.getStores() == null || data.getStores().size() <= 0) {
            holder.setText(R.id.tv_store_name, "");
        } else {
            holder.setText(R.id.tv_store_name, ((StoreProjectEntity.StoresBean) data.getStores().get(0)).getStoreName());
        }
        // The seckill label is hidden on every bind of this list.
        holder.setVisible(R.id.tv_seckill, false);
        holder.setVisible(R.id.tv_go_home, data.getDoorServer() == 1);
        // The buy listener gets both entities: the list entry for its state check and the passed
        // item for the id.
        holder.getView(R.id.tv_buy).setOnClickListener(new ProjectBuyClickListener(this, data, project));
        holder.getItemView().setOnClickListener(new ProjectItemClickListener(this, project));
    }
}
