/*
 * Draws each entry of the fragment's image list in one grid cell. The last position shows a fixed
 * resource image with the delete button hidden. Every other position loads its local file path and
 * shows a delete button that removes that entry.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

class PhoneErrorImageAdapter extends BaseAdapter<String> {
  PhoneErrorImageAdapter(PhoneErrorFragment fragment, List<String> list, int layoutResId) {
    super(list, layoutResId);
    this.fragment = fragment;
  }

  @Override
  protected void convert(BaseHolder helper, String item) {
    TTImageView imageView = helper.getView(R.id.iv_image);
    // Compares against the fragment's live list, so after an insert or delete the placeholder cell
    // is still recognised by being last.
    if(helper.getAdapterPosition() == (fragment.mImageLists.size() - 1)) {
      helper.setVisible(R.id.iv_delete, false);
      ImageHelper.obtainResourceImage(helper.getItemView().getContext(), R.mipmap.business_license_image, imageView);
    } else {
      helper.setVisible(R.id.iv_delete, true);
      ImageHelper.obtainImageFromLocal(helper.getItemView().getContext(), item, imageView);
    }
    // A new listener is attached on each bind. It keeps the holder so that the position is read
    // when the click happens.
    helper.getView(R.id.iv_delete).setOnClickListener(new PhoneErrorImageDeleteClickListener(this,helper));
  }

  /**
   * Gives convert and the delete listener access to the fragment's image list and adapter.
   */
  final PhoneErrorFragment fragment;
}
