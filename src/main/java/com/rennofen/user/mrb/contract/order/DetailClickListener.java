/*
 * Opens the coupon detail page when a coupon row is tapped. onClick wraps the click in an AspectJ
 * join point and hands a DetailClosure to ClickAspect's around advice. When the advice proceeds,
 * the closure calls performClick, which routes to the detail path with the coupon code and the
 * adapter's store code as string extras.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
      final CouponDelegateAdapter adapter;
      final StoreCouponBean storeCouponBean;

     DetailClickListener(CouponDelegateAdapter adapter, StoreCouponBean storeCouponBean) {
         this.adapter=adapter;
         this.storeCouponBean=storeCouponBean;
    }

    /**
     * Reached only when the aspect proceeds the closure; both extras are read from the bean and
     * adapter captured at bind time.
     */
    static final void performClick(DetailClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/home/coupon/couponCashDetails")
                .withString("couponCode", listener.storeCouponBean.getCouponCode())
                .withString("storeCode", listener.adapter.storeCode)
                .navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is both this and target, and the clicked view is the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match the casts in DetailClosure.run: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            // the click runs through the aspect's around advice
            aspect.aroundClick(new DetailClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, leaves onClick unchanged and
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without onClick declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets the static part at class load, before any instance can be clicked.
        initJoinPoints();
    }
        private static void initJoinPoints() {
        Factory factory = new Factory("CartStoreCouponListContract.java", DetailClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.DetailClickListener", "android.view.View", "v", "", "void"), 221);
    }
}
