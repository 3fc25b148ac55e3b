/*
 * Opens the player screen for one row's video, passing the click through ClickAspect first. The
 * closure built in onClick carries the listener, the view and the join point, and the body runs
 * only if the aspect proceeds with it.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoPlayClickListener implements View.OnClickListener {
    static {
        initStaticParts();
    }

    final BeautyPersonVideoAdapter adapter;
    final VideoEntity videoEntity;
    private static JoinPoint.StaticPart onClickStaticPart;
    VideoPlayClickListener(BeautyPersonVideoAdapter adapter , VideoEntity v) {
        this.adapter = adapter;
        this.videoEntity = v;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BeautyPersonVideoFragment.java", VideoPlayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.VideoPlayClickListener", "android.view.View", "v", "", "void"), 283);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new VideoPlayClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(VideoPlayClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment's follow flag is copied into the entity before navigating, so the player
        // gets the current state: 1 when followed, 0 otherwise.
        listener.videoEntity.setConcernState(listener.adapter.fragment.isFollow ? 1 : 0);
        // The player gets a one-item list holding this video, so position 0 is that video. The
        // singleton list is serializable, which the cast relies on.
        ARouter.getInstance().build("/home/video_player").withSerializable("videoEntities", (Serializable) Collections.singletonList(listener.videoEntity)).withInt("position", 0).withInt("queryType", -1).navigation();
    }

    /**
     * Throws the caught throwable on unchanged, checked or not, and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
