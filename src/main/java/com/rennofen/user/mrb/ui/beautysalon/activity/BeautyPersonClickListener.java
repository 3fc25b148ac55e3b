/*
 * Handles a click on a beautician row by passing it through ClickAspect's around advice, whose
 * closure then opens the person home page with ARouter. onClick builds a join point from the
 * static part prepared when the class loads. It packs the listener, view and join point into a
 * BeautyPersonClickClosure and hands the closure to aroundClick. The closure calls handleClick,
 * which does the navigation.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyPersonClickListener implements View.OnClickListener{

    final BeautyPersonAdapter adapter;
    final BeautyPersonInfoBean bean;

    BeautyPersonClickListener(BeautyPersonAdapter adapter,BeautyPersonInfoBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint=Factory.makeJP(BeautyPersonClickListener.joinPoint,this,this,v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // This order is the one BeautyPersonClickClosure.run reads: index 0 is the listener, 1
            // the view, 2 the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new BeautyPersonClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any Throwable from the advice is rethrown unchanged, including checked ones, since
            // onClick cannot declare them.
            throw rethrow(undeclared);
        }
    }

    static final void handleClick(final BeautyPersonClickListener listener, View v, JoinPoint joinPoint) {
        // Sends the bean's beautician code as the "beauCode" string extra to the
        // /beautysalon/personhome route.
        ARouter.getInstance().build("/beautysalon/personhome")
        .withString("beauCode",listener.bean.getBeauticianCode())
            .navigation();
    }

    // Rethrows checked exceptions from the advice without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by initJoinPoints in the static block when the class loads, so it is ready before any
     * onClick call.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory=new Factory("BeautyPersonListActivity.java",BeautyPersonClickListener.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BeautyPersonClickListener", "android.view.View", "v", "", "void"), 100);return;
    }

    static {
        initJoinPoints();
    }
}
