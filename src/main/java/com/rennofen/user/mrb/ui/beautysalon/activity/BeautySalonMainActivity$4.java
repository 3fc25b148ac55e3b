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
class BeautySalonMainActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BeautySalonMainActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainActivity.java", BeautySalonMainActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity$4", "android.view.View", "v", "", "void"), 120);
    }

    BeautySalonMainActivity$4(BeautySalonMainActivity beautySalonMainActivity) {
        this.this$0 = beautySalonMainActivity;
    }

    static final void onClick_aroundBody0(BeautySalonMainActivity$4 beautySalonMainActivity$4, View view, JoinPoint joinPoint) {
        // With a token, chat opens with the store name and IM chat code, but only once store info
        // has loaded; before that a tap does nothing. Without a token the login page opens, and
        // this code does not open the chat afterward.
        if (UserSessionUtils.hasToken()) {
            if (beautySalonMainActivity$4.this$0.mStoreInfoBean != null) {
                ChatActivity.startActivity(beautySalonMainActivity$4.this$0.mStoreInfoBean.getStoreName(), beautySalonMainActivity$4.this$0.mStoreInfoBean.getImChatCode());
            }
            return;
        }
        ARouter.getInstance().build("/login/login_activity").navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, makeJP};
            aspect.aroundClick(new BeautySalonMainActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
