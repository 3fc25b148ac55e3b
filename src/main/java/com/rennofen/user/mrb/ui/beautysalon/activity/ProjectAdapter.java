/*
 * Binds each StoreProjectEntity to an item in a beautician's horizontal project list, showing the
 * name, the sale price formatted in yuan, and an icon loaded with the item view's context. Each
 * bind attaches a new ProjectClickListener holding that project.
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

@SuppressWarnings("unchecked")
class ProjectAdapter extends BaseAdapter<StoreProjectEntity>{

    /**
     * The owning activity is stored, but convert loads images through the item view's context
     * instead.
     */
    final BeautyPersonListActivity activity;


    ProjectAdapter(BeautyPersonListActivity activity, List<StoreProjectEntity> infos,int layoutId) {
        super(infos,layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseHolder holder, StoreProjectEntity s) {
        holder.setText(R.id.tv_name,s.getProjectName())
                .setText(R.id.tv_price, StringFormatUtils.formatYuan(s.getSalePrice()));

        ImageHelper.obtainImage(holder.getItemView().getContext(),s.getIcon(), (TTImageView) holder.getView(R.id.iv_project_img));

        holder.getItemView().setOnClickListener(new ProjectClickListener(this,s));
    }
}
