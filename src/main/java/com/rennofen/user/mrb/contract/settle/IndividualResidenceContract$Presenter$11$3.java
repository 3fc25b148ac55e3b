package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sex row click. It opens the bottom sheet built by showSexSelectDialog.
 */
class IndividualResidenceContract$Presenter$11$3 implements View.OnClickListener {
    final IndividualResidenceContract$Presenter$11 adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        // The signature strings describe onClick(View v) and must stay in step with it.
        Factory factory = new Factory("IndividualResidenceContract.java", IndividualResidenceContract$Presenter$11$3.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.IndividualResidenceContract$Presenter$11$3", "android.view.View", "v", "", "void"), 694);
    }

    IndividualResidenceContract$Presenter$11$3(IndividualResidenceContract$Presenter$11 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            // onClick_aroundBody0 is called through the closure's run, not directly.
            aspect.aroundClick(new IndividualResidenceContract$Presenter$11$3$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(IndividualResidenceContract$Presenter$11$3 listener, View v, JoinPoint joinPoint) {
        listener.adapter.presenter.showSexSelectDialog();
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
