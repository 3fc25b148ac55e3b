/*
 * Binds each beautician entry of a list into a row. It loads the photo through the presenter's
 * activity and fills in the name, rating and service count. It then attaches a click listener that
 * opens that beautician's page.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;

import java.util.List;

class BeauticianAdapter extends BaseAdapter<BeautyPersonInfoBean> {
    /**
     * Used here only for the activity context that the image loader needs.
     */
    final BeautySalonMainContract.Presenter presenter;

    BeauticianAdapter(BeautySalonMainContract.Presenter presenter, List list, int layoutId) {
        super(list, layoutId);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseHolder holder, BeautyPersonInfoBean data) {
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), data.getBeauPhoto(), (TTImageView) holder.getView(R.id.iv_head));
        // The badge shows only on the first row, and only when that beautician has a service count
        // above zero. A first row with a count of 0 hides it.
        holder.setVisible(R.id.iv_frist, holder.getAdapterPosition() == 0 && data.getSeverNum() > 0);
        holder.setText(R.id.tv_name, data.getBeauName());
        MrbStringFormatTextView tvGood = holder.getView(R.id.tv_good);
        MrbStringFormatTextView tvGoodsNumber = holder.getView(R.id.tv_goods_number);
        tvGood.setTexts(data.getNiceCommRate());
        tvGoodsNumber.setTexts(data.getSeverNum());
        // Each bind makes a new listener that carries this row's bean, so a recycled view
        // navigates to the item it currently shows.
        holder.getItemView().setOnClickListener(new BeauticianClickListener(this, data));
    }
}
