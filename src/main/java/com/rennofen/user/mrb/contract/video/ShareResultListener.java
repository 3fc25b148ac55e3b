/*
 * Receives UMeng share outcomes for one ShareClickListener and reports only a successful result,
 * sending the entity's video id and the platform to the presenter's shareCallback; start, error
 * and cancel do nothing.
 */
package com.rennofen.user.mrb.contract.video;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareClickListener shareClickListener;

    ShareResultListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        shareClickListener.adapter.presenter.shareCallback(shareClickListener.entity.getId(), share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
