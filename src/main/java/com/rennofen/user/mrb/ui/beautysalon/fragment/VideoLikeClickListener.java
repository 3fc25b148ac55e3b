/*
 * Toggles the like state of one row's video when its heart icon is clicked, passing the click
 * through ClickAspect first. onClick packs the listener, view and a join point into a closure and
 * hands it to the aspect's around advice. The body runs only if the aspect proceeds, and then it
 * asks the fragment to cancel or submit the like.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoLikeClickListener implements View.OnClickListener {
    static {
        // Builds the shared join point description once, when the class loads, before any click.
        initStaticParts();
    }

    final BeautyPersonVideoAdapter adapter;
    final VideoEntity videoEntity;
    final int position;
    private static JoinPoint.StaticPart onClickStaticPart;
    VideoLikeClickListener(BeautyPersonVideoAdapter adapter , VideoEntity v, int po) {
        this.adapter = adapter;
        this.videoEntity = v;
        this.position = po;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BeautyPersonVideoFragment.java", VideoLikeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.VideoLikeClickListener", "android.view.View", "v", "", "void"), 273);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new VideoLikeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(VideoLikeClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.videoEntity.isLikeState())
            listener.adapter.fragment.cancelLike(listener.videoEntity.getVideoId(), listener.position);
        else
            listener.adapter.fragment.submitLike(listener.videoEntity.getVideoId(), listener.position);
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, through the unchecked cast. It
     * never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
