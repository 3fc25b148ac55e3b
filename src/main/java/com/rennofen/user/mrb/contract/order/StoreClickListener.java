/*
 * Click handler for a store row. onClick wraps the real body in a join point and closure and
 * passes them to ClickAspect's around advice, which may run onClickAroundBody through the closure;
 * that body opens a route carrying the row's store code.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final OrderConfirmEntity entity;

    final OrderConfirmContract.Presenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OrderConfirmContract.java", StoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.StoreClickListener",
                        "android.view.View", "v", "", "void"), 200);
    }

    StoreClickListener(OrderConfirmContract.Presenter presenter,  OrderConfirmEntity model) {
        this.presenter = presenter;
        this.entity = model;
    }


    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            // A new join point is made per click, with this listener as both this and target and
            // the View as argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The slot order must match StoreClickClosure.run.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new StoreClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice pass through unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    static final void onClickAroundBody(StoreClickListener o, View view, JoinPoint joinPoint) {
        // Reads storeCode from the entity captured at bind time.
        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", o.entity.getStoreCode()).navigation();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
