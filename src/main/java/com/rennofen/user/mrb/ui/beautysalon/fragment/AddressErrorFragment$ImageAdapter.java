/*
 * Grid adapter for the fragment's image list, whose last entry is the add-photo tile. For that
 * last position, convert hides the delete icon and shows a fixed placeholder image. Every other
 * row loads its item as a local file path and shows the delete icon. Each bind attaches a new
 * delete listener that holds this adapter and the holder.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

class AddressErrorFragment$ImageAdapter extends BaseAdapter<String> {

    final AddressErrorFragment owner;

    public AddressErrorFragment$ImageAdapter(AddressErrorFragment owner, List<String> data, int layoutResId) {
        super(data, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseHolder holder, String item) {
        TTImageView iv = holder.getView(R.id.iv_image);
        if (holder.getAdapterPosition() == owner.mImageLists.size() - 1) {
            holder.setVisible(R.id.iv_delete, false);
            ImageHelper.obtainResourceImage(holder.getItemView().getContext(), R.mipmap.business_license_image, iv);
        } else {
            holder.setVisible(R.id.iv_delete, true);
            ImageHelper.obtainImageFromLocal(holder.getItemView().getContext(), item, iv);
        }
        holder.getView(R.id.iv_delete).setOnClickListener(new AddressErrorFragment$ImageAdapter$DeleteClickListener(this, holder));
    }

}
