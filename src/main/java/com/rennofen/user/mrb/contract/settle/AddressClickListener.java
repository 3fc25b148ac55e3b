/*
 * Click handler on an IndividualTopAdapter item that opens SelectServiceAddressActivity. onClick
 * builds a join point from the static part that preClinit sets when the class loads, packs the
 * listener, the view and that join point into AddressClickListener$AjcClosure1, and gives the
 * linked closure to ClickAspect.aroundClick. The closure's run then calls onClick_aroundBody0,
 * which starts the activity.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressClickListener implements View.OnClickListener {
    final IndividualTopAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", AddressClickListener.class);
        // Made once per class; each click only creates a new join point from it.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.AddressClickListener", "android.view.View", "v", "", "void"), 678);
    }

    AddressClickListener(IndividualTopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new AddressClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the advice out of onClick without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(AddressClickListener listener, View v, JoinPoint joinPoint) {
        // No context is passed here; ActivityUtils.startActivity(Class) picks one itself.
        com.blankj.utilcode.util.ActivityUtils.startActivity(SelectServiceAddressActivity.class);
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
