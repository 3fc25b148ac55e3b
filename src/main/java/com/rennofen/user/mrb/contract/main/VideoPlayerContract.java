/*
 * Sets up a video player for one URL and title and starts playback on request. initData stores the
 * player, URL and title and configures the player right away. play only starts playback, so
 * initData must run first or the player field is null. An empty URL skips all setup and leaves the
 * player unconfigured.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerContract {

    public interface View extends ActivityView {
    }

    public static class Presenter extends ViewTypePresenter<View> {

        StandardGSYVideoPlayer videoPlayer;

        String mUrl;
        String mTitle;

        public void initData(StandardGSYVideoPlayer videoPlayer, String url, String title) {
            this.videoPlayer = videoPlayer;
            this.mUrl = url;
            this.mTitle = title;
            initVideo();
        }

        public void initVideo() {
            // Returning here also skips the thumbnail, the touch setting and the completion
            // callback, not just setUp.
            if (StringUtils.isEmpty((CharSequence) mUrl)) {
                return;
            }

            videoPlayer.setUp(mUrl, true, mTitle);

            // A new thumbnail view is made on each call, so calling initVideo again replaces the
            // previous thumbnail.
            TTImageView imageView = new TTImageView(getView().getContextActivity());
            videoPlayer.setThumbImageView(imageView);
            ImageHelper.obtainImage(getView().getContextActivity(), mUrl, imageView);

            this.videoPlayer.setIsTouchWiget(true);
            this.videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {

                // When playback ends on its own, initUIState returns the player's controls to
                // their initial state after the default handling runs.
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    videoPlayer.initUIState();
                }

            });
        }

        public void play() {
            videoPlayer.startPlayLogic();
        }
    }
}
