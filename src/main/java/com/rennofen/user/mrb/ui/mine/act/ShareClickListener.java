/*
 * Handles taps on the invitation screen's title-bar share button by handing them to ClickAspect's
 * aroundClick instead of opening the dialog directly. onClick builds a join point, puts itself,
 * the view and that point into a closure, and passes the closure to the aspect. The dialog itself
 * is built from the activity's current dataBean and isFriend.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import com.rennofen.user.mrb.ui.mine.fragment.InvitationShareFragment;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    final InvitationCodeActivity activity;

    ShareClickListener(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    static final void showShareDialog(ShareClickListener shareClickListener, View v, JoinPoint queeze) {
        // Reads dataBean and isFriend at click time, so the dialog matches the mode currently
        // shown on the invitation screen.
        InvitationShareFragment.newInstance(shareClickListener.activity.dataBean,shareClickListener.activity.isFriend).show(shareClickListener.activity.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point combines the static onClick description prepared at class load with
            // this listener and the tapped view.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect clickAspect = ClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // the click is routed through the aspect, which runs showShareDialog via the closure
            clickAspect.aroundClick(new ShareClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, including checked ones that
            // onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable be thrown as if it were unchecked; the return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static description of onClick's execution, built once when the class loads and shared by the
     * join point of every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("InvitationCodeActivity.java", ShareClickListener.class);
        joinPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.mine.act.ShareClickListener", "android.view.View", "v", "", "void"), 88);
    }

    static {
        initJoinPoint();
    }
}
