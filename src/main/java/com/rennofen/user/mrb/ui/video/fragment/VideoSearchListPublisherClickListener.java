/*
 * Opens the publisher's home page when a video's publisher is clicked. onClick hands
 * ClickAspect.aroundClick a closure whose run calls handleClick, and handleClick routes on the
 * entity's publisher role.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoSearchListPublisherClickListener implements android.view.View.OnClickListener {

    /**
     * Made once in the static block and shared by every click's join point.
     */
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    final VideoEntity entity;

    static {
        Factory factory = new Factory("VideoSearchListFragment.java", VideoSearchListPublisherClickListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.VideoSearchListPublisherClickListener",
                        "android.view.View", "v", "", "void"), 362);
    }

    VideoSearchListPublisherClickListener(VideoEntity entity) {
        this.entity = entity;
    }

    static void handleClick(VideoSearchListPublisherClickListener listener, View v, JoinPoint joinPoint) {
        // Role 0 opens the store home keyed by store code; every other role, such as 1, opens the
        // personal home keyed by beautician code.
        if (listener.entity.getPublisherRole() == 0) {
            ARouter.getInstance()
                    .build("/beautysalon/home")
                    .withString("storeCode", listener.entity.getStoreCode())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/beautysalon/personhome")
                    .withString("beauCode", listener.entity.getBeauticianCode())
                    .navigation();
        }
    }

    // The click runs through the aspect, which invokes handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            // The listener is passed as both this and target, and the clicked view as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            // The state order must match the casts in VideoSearchListPublisherClickClosure.run.
            ClickAspect.aspectOf().aroundClick(new VideoSearchListPublisherClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast is erased, so checked throwables pass through unchecked; it never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
