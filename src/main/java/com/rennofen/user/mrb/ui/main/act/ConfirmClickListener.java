/*
 * Handles the Confirm button of the price filter popup. A click goes through
 * ClickAspect.aroundClick as a join point plus a ConfirmClickListenerClosure, and the closure
 * calls handleClick. handleClick copies both price fields into the activity's shared
 * mProjectEntityReq, restarts paging at 1, runs a refreshing search, and closes the popup and its
 * shadow. The static join-point part must exist before any click, so the static initializer builds
 * it.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;
import android.widget.EditText;

import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final OnSiteServiceActivity activity;
    final EditText etPriceMin;
    final EditText etPriceMax;

    ConfirmClickListener(OnSiteServiceActivity activity,EditText priceMin,EditText priceMax) {
        this.activity = activity;
        this.etPriceMin = priceMin;
        this.etPriceMax = priceMax;
    }

    //申明环绕点的静态属性
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    //静态方法块，为申明环绕点的属性实例化
    static {
        initJoinPoints();
    }

    //申明环绕点
    private static void initJoinPoints() {
        Factory factory = new Factory("OnSiteServiceActivity.java", ConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ConfirmClickListener",
                        "android.view.View", "v", "", "void"), 390);
    }


    //点击逻辑交由切面环绕执行
    @Override
    public void onClick(View v) {
        try {
            // The closure state order (listener, view, join point) must match the casts in
            // ConfirmClickListenerClosure.run.
            JoinPoint linkClosure = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new ConfirmClickListenerClosure(new Object[]{this, v, linkClosure}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or handler threw, unwrapped, even a checked throwable.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked throwable escape without being declared, and the
        // return type lets callers write throw.
        throw (T) throwable;
    }

    /**
     * Runs only when the aspect proceeds with the closure. mTypePopupWindow is set by then,
     * because this listener sits on a view inside that popup. Unlike reset, the fields keep their
     * text, so reopening the popup shows the applied range.
     */
    static final void handleClick(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.mProjectEntityReq.setMinPrice(ErrorMessageUtils.toPrice(listener.etPriceMin.getText().toString()));
        listener.activity.mProjectEntityReq.setMaxPrice(ErrorMessageUtils.toPrice(listener.etPriceMax.getText().toString()));
        listener.activity.mProjectEntityReq.setPage(1);
        listener.activity.getPresenter().getStoreProjectSearch(true, listener.activity.mProjectEntityReq);
        listener.activity.mTypePopupWindow.dismiss();
        listener.activity.mShadowView.setVisibility(View.GONE);
    }
}
