/*
 * Handles a tap on a cell's heart icon. onClick builds a join point and hands a closure to
 * ClickAspect.aroundClick. When the advice proceeds, onClick_aroundBody0 calls cancelLike or
 * submitLike on the activity with the bound entity's id and row position.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LikeClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution. The static block builds it once, before any
     * instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final int position;
    final DynamicVideoAdapter adapter;
    final VideoEntity dynamicVideoBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicVideoListActivity.java", LikeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.LikeClickListener",
                        "android.view.View", "v", "", "void"), 240);
    }

    LikeClickListener(DynamicVideoAdapter adapter, VideoEntity dynamicVideoBean, int position) {
        this.adapter = adapter;
        this.dynamicVideoBean = dynamicVideoBean;
        this.position = position;
    }

    static final void onClick_aroundBody0(final LikeClickListener listener, View view, JoinPoint point) {
        // The entity's current like state picks the request: a liked video gets a cancel, any
        // other gets a like. The state itself changes only when the reply arrives.
        if (listener.dynamicVideoBean.isLikeState()) {
            listener.adapter.activity.cancelLike(listener.dynamicVideoBean.getVideoId(), listener.position);
        } else {
            listener.adapter.activity.submitLike(listener.dynamicVideoBean.getVideoId(), listener.position);
        }
    }

    @Override
    public void onClick(View v) {
        // The around advice decides whether the woven body runs
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundClick(new LikeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked throwable leave onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
