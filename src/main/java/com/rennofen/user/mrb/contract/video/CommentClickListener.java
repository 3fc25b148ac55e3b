/*
 * Handles a click on a video row's comment count by opening the player screen with only that
 * video, flagged for commenting. onClick builds a join point and hands ClickAspect.aroundClick a
 * closure, so the real body in onClick_aroundBody0 runs only if the aspect proceeds through that
 * closure. Before navigating, the body stores the tapped row index on the presenter.
 */
package com.rennofen.user.mrb.contract.video;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//跳转到播放界面即评论操作界面
class CommentClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once by ajc$preClinit when the class
     * loads and shared by every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final VideoAdapter adapter;
    final int position;
    final VideoEntity entity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoContract.java", CommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.video.CommentClickListener",
                        "android.view.View", "v", "", "void"), 794);
    }

    CommentClickListener(VideoAdapter adapter, int position, VideoEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    static final void onClick_aroundBody0(CommentClickListener listener, View v, JoinPoint joinPoint) {
        // The player gets a one-element list, so its position is always 0; the adapter row index
        // is kept on the presenter as curSearchPosition instead.
        listener.adapter.presenter.curSearchPosition = listener.position;
        ARouter.getInstance().build("/home/video_player")
                .withSerializable("videoEntities", (Serializable) Collections.singletonList(listener.entity))
                .withInt("position", 0)
                .withInt("queryType", -100)
                .withBoolean("isComment", true)
                .navigation();
    }

    // The click body runs through the aspect as an around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CommentClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick as the same object,
            // not wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
