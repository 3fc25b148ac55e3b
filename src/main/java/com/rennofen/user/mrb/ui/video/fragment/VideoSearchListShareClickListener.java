/*
 * Shares a video as a web page when its share control is clicked. onClick gives
 * ClickAspect.aroundClick a closure whose run calls handleClick. handleClick hands UMengShare the
 * fragment's activity, a link ending in the video id, the title, a message quoting the title, and
 * the cover image. Once a result arrives, it asks the fragment's presenter to record the share.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoSearchListShareClickListener implements android.view.View.OnClickListener {

    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    /**
     * Supplies the activity for sharing and the presenter for the share callback.
     */
    final VideoSearchListFragment fragment;
    final VideoEntity entity;

    static {
        Factory factory = new Factory("VideoSearchListFragment.java", VideoSearchListShareClickListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.VideoSearchListShareClickListener",
                        "android.view.View", "v", "", "void"), 331);
    }

    VideoSearchListShareClickListener(VideoSearchListFragment fragment, VideoEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    static void handleClick(VideoSearchListShareClickListener listener, View v, JoinPoint joinPoint) {
        // The description puts the title inside 我正在看【】, so title A gives 我正在看【A】.
        UMengShare.shareWebPageWithThumb(
                listener.fragment.getContextActivity(),
                "https://www.video-share.example/share/video/" + listener.entity.getId(),
                listener.entity.getVideoTitle(),
                "我正在看【" + listener.entity.getVideoTitle() + "】",
                listener.entity.getVideoCoverImage(),
                new UMShareListener() {
                    // Start, error and cancel are ignored; only a result reports back.
                    @Override
                    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA media) {
                        // The id is read from the entity when the result arrives and is passed
                        // with the media reported for the share.
                        listener.fragment.getPresenter().shareCallback(listener.entity.getId(), media);
                    }

                    @Override
                    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

                    }
                }
        );
    }

    // The click runs through the aspect, which invokes handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            // Built fresh for each click from the shared static part, this listener and the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            // The state order must match the casts in VideoSearchListShareClickClosure.run.
            ClickAspect.aspectOf().aroundClick(new VideoSearchListShareClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the aspect unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
