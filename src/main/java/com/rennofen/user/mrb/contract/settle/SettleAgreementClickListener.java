/*
 * Opens a fixed in-app browser page for the settlement agreement on every tap, and routes the
 * click through ClickAspect.aroundClick. onClick wraps this listener, the view and a new join
 * point in a closure, and navigation happens only when that closure is run.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Agreement link click. It opens the browser route with the agreement URL and title.
 */
class SettleAgreementClickListener implements View.OnClickListener {
    /**
     * Stored by the constructor but never read by the navigation, so each click opens the same
     * page whatever the adapter's state.
     */
    final IndividualBottomAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", SettleAgreementClickListener.class);
        // Built once per class. The signature strings must match onClick(View v).
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.SettleAgreementClickListener", "android.view.View", "v", "", "void"), 976);
    }

    SettleAgreementClickListener(IndividualBottomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            // Navigation happens in onClick_aroundBody0 through the closure.
            aspect.aroundClick(new SettleAgreementClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(SettleAgreementClickListener listener, View v, JoinPoint joinPoint) {
        // The route path and both extras are constants, so the target page gets the same url and
        // title on every click. Changing the agreement page means editing these strings.
        ARouter.getInstance().build("/home/browser").withString("url", "https://www.agreement.example/article/1").withString("title", "入驻服务协议").navigation();
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
