/*
 * Handles the take-photo option of the photo sheet. It closes the sheet and opens CameraActivity
 * for a result under request code 101, which the comment screen's onActivityResult checks for.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;

class CameraClickListener implements View.OnClickListener {
    final CommentProjectActivity activity;

    CameraClickListener(CommentProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mBottomSheetDialog.dismiss();
        Intent intent = new Intent(activity.getContextActivity(), CameraActivity.class);
        intent.putExtra("isforResult", true);
        intent.putExtra("camera_type", 1);
        activity.startActivityForResult(intent, 101);
    }
}
