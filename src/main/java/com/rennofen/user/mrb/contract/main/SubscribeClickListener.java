/*
 * Saves a project's subscription flag for its default store when a click on the subscribe checkbox
 * goes through. onClick carries @SingleClick, which ClickAspect reads through the signature in
 * ajc$tjp_0. Its default equals ClickAspect.INTERVAL, so a second click on the same view within
 * 500 ms is dropped.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.core.aop.SingleClick;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubscribeClickListener implements View.OnClickListener {
    /**
     * Declared before the static block so that this null is assigned first and ajc$preClinit's
     * value is the one that stays.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectHeaderAdapter adapter;

    final CheckBox cbSubscribe;

    static {
        ajc$preClinit();
    }

    SubscribeClickListener(ProjectHeaderAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.cbSubscribe = checkBox;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", SubscribeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.SubscribeClickListener", "android.view.View", "v", "", "void"), 977);
    }

    /**
     * Without a default store, nothing is sent. The flag is 1 when checked, else 0. If this
     * listener is set on the CheckBox itself, CompoundButton has already toggled before the
     * listener runs, so the new state is read.
     */
    static final void onClickBody(SubscribeClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.presenter.mProjectDetailEntity.getDefaultStore() != null) {
            listener.adapter.presenter.saveOrUpdateSubscribe(listener.adapter.presenter.mProjectDetailEntity.getId(), listener.adapter.presenter.mProjectDetailEntity.getDefaultStore().getStoreCode(), listener.cbSubscribe.isChecked() ? 1 : 0);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new SubscribeClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
