/*
 * Clickable span that opens a feedback page for the activity's store through the /home/browser
 * route. A click does not run the body directly. onClick builds an AspectJ join point and a
 * closure and hands them to ClickAspect, whose around advice decides whether onClickAroundBody
 * runs. The static join point is built once in the static initializer, before any click can
 * happen.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackClickSpan extends ClickableSpan {
    /**
     * Static description of onClick's execution, shared by every instance and set once by
     * initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final ReassuringServiceActivity activity;

    FeedbackClickSpan(ReassuringServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads storeCode and storeName from the activity at click time, so the latest values are
     * used. Uri.encode escapes the name so that spaces or ampersands stay inside the storeName
     * query value.
     */
    static final void onClickAroundBody(FeedbackClickSpan span, View widget, JoinPoint joinPoint) {
        ARouter.getInstance().build("/home/browser")
                .withString("url", "https://www.shop.example/store-service-feedback/" + span.activity.storeCode + "?storeName=" + Uri.encode(span.activity.storeName))
                .withString("title", "安心服务问题反馈").navigation();
    }

    @Override
    public void onClick(@NonNull View widget) {
        try {
            // The click body runs through the aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, widget);
            ClickAspect runner = ClickAspect.aspectOf();
            // This order is the contract with FeedbackClickSpan$OnClickClosure.run, which reads the same three
            // indices.
            Object[] o = new Object[]{this, widget, joinPoint};
            runner.aroundClick(new FeedbackClickSpan$OnClickClosure(o).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReassuringServiceActivity.java", FeedbackClickSpan.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.FeedbackClickSpan", "android.view.View", "widget", "", "void"), 65);
    }
}
