/*
 * Opens a chat with the store when the service button is tapped, or the login page when there is
 * no session token; the tap first passes through ClickAspect's around-click advice.
 * onClick_aroundBody0 reads the activity's mStoreInfoBean for the store name and chat code. The
 * join-point static part is built once in the static initializer, and onClick hands the listener,
 * the view and that join point to aroundClick as a closure.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the chat button. Its body runs only through the closure passed to ClickAspect.aspectOf().aroundClick(...).
 */
class StoreChatClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BeautySalonMainActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainActivity.java", StoreChatClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.StoreChatClickListener", "android.view.View", "v", "", "void"), 120);
    }

    StoreChatClickListener(BeautySalonMainActivity beautySalonMainActivity) {
        this.activity = beautySalonMainActivity;
    }

    static final void onClick_aroundBody0(StoreChatClickListener listener, View view, JoinPoint joinPoint) {
        if (UserSessionUtils.hasToken()) {
            // Until showStoreInfo has stored a bean, a tap by a logged-in user does nothing.
            if (listener.activity.mStoreInfoBean != null) {
                ChatActivity.startActivity(listener.activity.mStoreInfoBean.getStoreName(), listener.activity.mStoreInfoBean.getImChatCode());
            }
            // Returning here keeps logged-in users off the login route even when no store is
            // loaded yet.
            return;
        }
        // Reached only without a token; navigates with no context argument.
        ARouter.getInstance().build("/login/login_activity").navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, makeJP};
            // The chat or login step runs only if aroundClick proceeds with this closure.
            aspect.aroundClick(new StoreChatClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
