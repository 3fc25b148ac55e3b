/*
 * Handles a tap on a cell's cover image by opening the video player route with just that one
 * video. onClick builds a join point and hands a closure to ClickAspect.aroundClick. When the
 * advice proceeds, the closure calls onClick_aroundBody0, which does the navigation.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution. The static block builds it once, before any
     * instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoEntity dynamicVideoBean;
    final DynamicVideoAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicVideoListActivity.java", VideoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.VideoClickListener",
                        "android.view.View", "v", "", "void"), 250);
    }

    VideoClickListener(DynamicVideoAdapter adapter, VideoEntity dynamicVideoBean) {
        this.adapter = adapter;
        this.dynamicVideoBean = dynamicVideoBean;
    }

    static final void onClick_aroundBody0(VideoClickListener listener, View view, JoinPoint point) {
        // The player receives a one-item list, so position 0 always points at the tapped video.
        // The cast holds because the list from Collections.singletonList is serializable.
        ARouter.getInstance().build("/home/video_player").withSerializable("videoEntities", (Serializable) Collections.singletonList(listener.dynamicVideoBean)).withInt("position", 0).withInt("queryType", -1).navigation();
    }

    @Override
    public void onClick(View v) {
        // The around advice decides whether the woven body runs
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundClick(new VideoClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, checked ones included.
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
