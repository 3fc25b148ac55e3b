/*
 * Fills each row of the store's video list with the cover image and the video title. The image is
 * loaded with the presenter's view activity. Each row also gets a DynamicVideoClickListener tied
 * to that row's VideoEntity.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;

import java.util.List;

 class DynamicVideoAdapter extends BaseAdapter<VideoEntity> {
    DynamicVideoAdapter(BeautySalonMainContract.Presenter presenter,List<VideoEntity> data, int layoutId) {
        super(data, layoutId);
        this.presenter=presenter;

    }
    final BeautySalonMainContract.Presenter presenter;


    @Override
    protected void convert(BaseHolder holder, VideoEntity data) {
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), data.getVideoCoverImage(), (TTImageView) holder.getView(R.id.iv_dynamic_image));
        holder.setText(R.id.tv_dynamic_name,data.getVideoTitle());
        // Each convert call sets a listener carrying this data, so a tap opens the entity most
        // recently bound to the row.
        holder.getItemView().setOnClickListener(new DynamicVideoClickListener(this, data));
    }
}
