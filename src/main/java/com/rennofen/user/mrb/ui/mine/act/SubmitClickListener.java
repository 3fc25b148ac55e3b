/*
 * Handles the feedback submit button: it drops rapid repeat taps, rejects blank text, and
 * otherwise opens a loading dialog and sends the text through the activity's presenter. With
 * attached images it calls uploadOssInfo with the text and pathList; without any it calls
 * submitFeedback with an empty second argument. The activity's showContent or showError closes the
 * dialog.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

class SubmitClickListener implements View.OnClickListener {
    final FeedBackActivity feedBackActivity;

    SubmitClickListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within the debounce window, keyed by the button id, are ignored.
        if (UtilcodeExtras.isFastDoubleClick(feedBackActivity.btn_submit.getId())) return;
        {
            {
                // Only the emptiness check trims; the text sent on is untrimmed, so "  hi " is
                // accepted and sent as is.
                if (feedBackActivity.et_feedback.getText().toString().trim().isEmpty()) {
                    feedBackActivity.showToast(feedBackActivity.getString(R.string.feedback_null));
                } else {
                    LoadingDialog.showLoadDialog(feedBackActivity);
                    // A null or empty path list takes the text-only branch.
                    if (null != feedBackActivity.pathList && feedBackActivity.pathList.size() != 0) {
                        feedBackActivity.getPresenter().uploadOssInfo(feedBackActivity.et_feedback.getText().toString(), feedBackActivity.pathList);//上传问题反馈图片
                    } else {
                        feedBackActivity.getPresenter().submitFeedback(feedBackActivity.et_feedback.getText().toString(), "");//问题反馈
                    }
                }
            }
        }
    }
}
