/*
 * Closes the activity's bottom sheet and opens the album picker for the project comment, asking
 * for up to six images in all.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

class CommentProjectAlbumClickListener implements View.OnClickListener {
    final CommentProjectActivity activity;

    CommentProjectAlbumClickListener(CommentProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mBottomSheetDialog.dismiss();
        // 打开相册
        Matisse.from(activity.getContextActivity())
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .addFilter(new GifSizeFilter(32, 32, 5242880))
                .maxSelectable(6 - activity.mImageLists.size())
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new Glide4Engine());
        // The Matisse.from chain above starts nothing itself; its limit is 6 minus the images
        // already held, so two existing images allow four more, and it must run before this page
        // starts.
        Intent intent = new Intent(activity.getContextActivity(), MatisseActivity.class);
        intent.putExtra("isInsert", false);
        intent.putExtra("isforResult", true);
        // The picked paths come back to the activity's result handling under request code 101.
        activity.startActivityForResult(intent, 101);
    }


}
