/*
 * Handles the outcome of a share started from a video row. Success, failure and cancel each show a
 * toast; only success also reports the share and its platform to the fragment, which counts it.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class VideoShareResultListener implements UMShareListener {
    final VideoShareClickListener parent;
    VideoShareResultListener(VideoShareClickListener shareClickListener) {
        this.parent = shareClickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        this.parent.adapter.fragment.showToast("分享成功");
        // The platform passed on decides the channel field in the report.
        this.parent.adapter.fragment.shareCallback(this.parent.videoEntity, share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        this.parent.adapter.fragment.showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        this.parent.adapter.fragment.showToast("分享取消");
    }
}
