/*
 * Handles the Reset button of the price filter popup through the same ClickAspect around-advice
 * path as the other popup listeners. onClick wraps the click into a join point and a
 * ResetClickListenerClosure, and the closure calls handleClick. handleClick empties both price
 * fields, removes the price bounds from the activity's shared request, restarts at page 1, runs a
 * refreshing search, and closes the popup and its shadow.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResetClickListener implements View.OnClickListener {
    final OnSiteServiceActivity activity;
    final EditText etPriceMin;
    final EditText etPriceMax;

    ResetClickListener(OnSiteServiceActivity activity, EditText priceMin, EditText priceMax) {
        this.activity = activity;
        etPriceMin = priceMin;
        etPriceMax = priceMax;
    }

    //申明环绕点的静态属性
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    //静态方法块，为申明环绕点的属性实例化
    static {
        initJoinPoints();
    }

    //申明环绕点
    private static void initJoinPoints() {
        Factory factory = new Factory("OnSiteServiceActivity.java", ResetClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ResetClickListener",
                        "android.view.View", "v", "", "void"), 377);
    }


    //点击逻辑交由切面环绕执行
    @Override
    public void onClick(View v) {
        try {
            // The array order (listener, view, join point) must match the casts in
            // ResetClickListenerClosure.run.
            JoinPoint linkClosure = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new ResetClickListenerClosure(new Object[]{this, v, linkClosure}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the aspect's or handler's throwable unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Both the fields and the request are cleared, so the reused popup shows no stale prices when
     * reopened. mTypePopupWindow is set by the time this runs, because this listener sits on a
     * view inside that popup.
     */
    static final void handleClick(ResetClickListener listener, View v, JoinPoint joinPoint) {
        listener.etPriceMin.setText("");
        listener.etPriceMax.setText("");
        listener.activity.mProjectEntityReq.setMinPrice(null);
        listener.activity.mProjectEntityReq.setMaxPrice(null);
        listener.activity.mProjectEntityReq.setPage(1);
        listener.activity.getPresenter().getStoreProjectSearch(true, listener.activity.mProjectEntityReq);
        listener.activity.mTypePopupWindow.dismiss();
        listener.activity.mShadowView.setVisibility(View.GONE);
    }
}
