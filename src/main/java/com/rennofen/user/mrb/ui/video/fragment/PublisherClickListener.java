/*
 * Opens the publisher's home page when a video's avatar is tapped. The tap passes through
 * ClickAspect's around advice via a PublisherClickClosure. When the advice proceeds, onClickBody
 * picks the target page from the video's publisher role and passes the matching code as a string
 * extra through ARouter.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublisherClickListener implements View.OnClickListener {

    final VideoAttentionFragment.ListVideoAdapter adapter;
    final VideoEntity videoEntity;

    PublisherClickListener(VideoAttentionFragment.ListVideoAdapter adapter, VideoEntity videoEntity) {
        this.adapter = adapter;
        this.videoEntity = videoEntity;
    }

    // 经切面执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, view);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // State order must match the casts in PublisherClickClosure.run; navigation happens
            // only if aroundClick proceeds.
            aspectRunner.aroundClick(new PublisherClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static part for the execution of onClick(View), set once by ajc$preClinit during class
     * initialization.
     */
    private static JoinPoint.StaticPart ajcTJP_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoAttentionFragment.java",
                PublisherClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.PublisherClickListener", "android.view.View", "v", "", "void"), 382);
    }

    static final void onClickBody(PublisherClickListener listener, View view,
                                  JoinPoint jp) {
        // Role 0 opens the salon home page with the store code under key storeCode. Any other role
        // opens the personal page with the beautician code under key beauCode, the same split
        // AttentionClickListener uses.
        if (listener.videoEntity.getPublisherRole() == 0) {
            ARouter.getInstance().build("/beautysalon/home").withString("storeCode", listener.videoEntity.getStoreCode()).navigation();
        } else {
            ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", listener.videoEntity.getBeauticianCode()).navigation();
        }
    }

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only makes throw rethrow(...) compile.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
