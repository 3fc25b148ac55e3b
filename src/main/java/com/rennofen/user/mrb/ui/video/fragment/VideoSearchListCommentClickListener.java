/*
 * Opens the video player for a single video when its comment control is clicked. onClick wraps the
 * click in a closure for ClickAspect.aroundClick, and the closure's run calls handleClick, which
 * reads only the stored entity.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoSearchListCommentClickListener implements android.view.View.OnClickListener {

    /**
     * Made once in the static block from onClick's method signature and reused for every click.
     */
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    final VideoEntity entity;

    static {
        Factory factory = new Factory("VideoSearchListFragment.java", VideoSearchListCommentClickListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.VideoSearchListCommentClickListener",
                        "android.view.View", "v", "", "void"), 319);
    }

    VideoSearchListCommentClickListener(VideoEntity entity) {
        this.entity = entity;
    }

    static void handleClick(VideoSearchListCommentClickListener listener, View v, JoinPoint joinPoint) {
        // The entity is wrapped in a one-element list, which Collections.singletonList makes
        // serializable, and position 0 picks it; queryType -100 and isComment true go along as
        // extras.
        ARouter.getInstance()
                .build("/home/video_player")
                .withSerializable("videoEntities", (Serializable) Collections.singletonList(listener.entity))
                .withInt("position", 0)
                .withInt("queryType", -100)
                .withBoolean("isComment", true)
                .navigation();
    }

    // The click runs through the aspect, which invokes handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            // The state order must match the casts in VideoSearchListCommentClickClosure.run.
            ClickAspect.aspectOf().aroundClick(new VideoSearchListCommentClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or handleClick is rethrown as it is, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
