/*
 * Opens the share sheet for one row's video, passing the click through ClickAspect first; the body
 * runs only if the aspect proceeds with the closure built in onClick. The shared page is a web
 * link built from the video id, with the title, a caption that quotes the title, and the cover
 * image as thumbnail.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.cydavo.umeng.UMengShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoShareClickListener implements View.OnClickListener {
    static {
        initStaticParts();
    }

    final BeautyPersonVideoAdapter adapter;
    final VideoEntity videoEntity;
    private static JoinPoint.StaticPart onClickStaticPart;
    VideoShareClickListener(BeautyPersonVideoAdapter adapter , VideoEntity v) {
        this.adapter = adapter;
        this.videoEntity = v;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BeautyPersonVideoFragment.java", VideoShareClickListener.class);
        // The join point description is built once, when the class loads, and every click reuses
        // it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.VideoShareClickListener", "android.view.View", "v", "", "void"), 243);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new VideoShareClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(VideoShareClickListener listener, View view, JoinPoint joinPoint) {
        // The result listener keeps this click listener, and through it reaches the fragment and
        // the entity once the share ends.
        UMengShare.shareWebPageWithThumb(listener.adapter.fragment.getContextActivity(), "https://www.shop.example/share/video/" + listener.videoEntity.getId(), listener.videoEntity.getVideoTitle(), "我正在看【" + listener.videoEntity.getVideoTitle() + "】", listener.videoEntity.getVideoCoverImage(), new VideoShareResultListener(listener));
    }

    /**
     * Lets any throwable, checked ones included, leave onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
