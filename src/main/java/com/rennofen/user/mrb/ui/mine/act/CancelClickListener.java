/*
 * Handles taps on the cancellation screen's title bar left text by routing each click through
 * ClickAspect's around advice, which then invokes onClickAroundBody to sign the user out. onClick
 * builds a join point from the static part prepared once in the static initializer. It packs this
 * listener, the view and that join point into a CancelClickClosure and hands it to the aspect. The
 * body removes push and IM sessions, clears the stored session, finishes all activities and opens
 * MainActivity.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    final CancellationSuccessActivity activity;

    CancelClickListener(CancellationSuccessActivity activity) {
        this.activity = activity;
    }


    // The click goes through the aspect's around advice, which runs onClickAroundBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in CancelClickClosure.run: index 0 is the listener, 1
            // the view, 2 the join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables raised by the advice, checked ones included, propagate unchanged instead
            // of being wrapped.
            throw rethrow(thrown);
        }
    }

    static final void onClickAroundBody(CancelClickListener o, View v, JoinPoint joinPoint) {
        o.activity.UMengPushDestroy();

        //退出登录，置空
        ImManager.getInstance().logout();
        UserSessionUtils.clearAll();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(o.activity.getContextActivity(), MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        UserSessionUtils.setLoginOutSuccess(true);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;


    static {
        // Runs when the class is initialized, so onClickJoinPoint is set before any onClick can
        // read it in makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("CancellationSuccessActivity.java", CancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",  "com.rennofen.user.mrb.ui.mine.act.CancelClickListener","android.view.View", "v", "", "void"), 50);

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
