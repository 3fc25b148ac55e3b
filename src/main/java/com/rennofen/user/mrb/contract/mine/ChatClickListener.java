/*
 * Opens the chat screen for the store when the message icon in the project info row is tapped. The
 * tap goes through the shared click aspect first. The join point for that tap is built from a
 * static part that is prepared once, when the class is initialized.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Chat button listener. onClick only builds the join point and passes a ChatClickClosure to
 * ClickAspect.aspectOf().aroundClick. The chat screen opens from onClickBody, only when that closure runs.
 */
class ChatClickListener implements View.OnClickListener {
    final ProjectInfoAdapter adapter;

    ChatClickListener(ProjectInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The static joinPoint is already set here, because class initialization runs
            // preClinit before any instance can exist.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new ChatClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the closure, checked ones included, reaches the
            // click dispatcher unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(final ChatClickListener chatClickListener, View view, JoinPoint joinPoint) {
        // Store name and chat store code are read from the presenter's entity at tap time, so the
        // values come from the last loaded detail.
        ChatActivity.startActivity(chatClickListener.adapter.presenter.mProjectDetailEntity.getStoreName(), chatClickListener.adapter.presenter.mProjectDetailEntity.getImStoreCode());
    }

    // rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * The null initializer runs before the static block, so the value assigned by preClinit is the
     * one that stays.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        preClinit();
    }


    private static void preClinit() {
        Factory factory = new Factory("ProjectCouponDetailContract.java", ChatClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.ChatClickListener", "android.view.View", "v", "", "void"), 282);
    }

}
