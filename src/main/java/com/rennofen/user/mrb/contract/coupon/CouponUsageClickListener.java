/*
 * Click listener for a coupon-usage project row that sends every click through ClickAspect's
 * around advice. onClick builds a join point from the static part prepared when the class loads.
 * It packs the listener, view and join point into a CouponUsageClickClosure and passes it to
 * aroundClick. The navigation in onClick_aroundBody0 runs only when the advice proceeds the
 * closure.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click handler, passed through the around-advice on ClickAspect. Unlike the beauty salon list,
 * navigation here carries no coupon code.
 */
class CouponUsageClickListener implements View.OnClickListener {
    /**
     * Set once in the static block; onClick needs it to be non-null to build each join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final CouponUsageProjectAdapter adapter;
    private final UseCouponProjectBean bean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CouponUsageProjectContract.java", CouponUsageClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.CouponUsageClickListener",
                        "android.view.View", "v", "", "void"), 194);
    }

    CouponUsageClickListener(CouponUsageProjectAdapter adapter, UseCouponProjectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Opens the project detail route with the bound bean's id as its only extra. It is static and
     * takes the listener explicitly, so the closure can call it from its state array.
     */
    static final void onClick_aroundBody0(CouponUsageClickListener listener, View v, JoinPoint joinPoint) {
        //点击项目列表的项目, 跳转到项目详情
            ARouter.getInstance().build("/project/detail")
                    .withInt("projectId", listener.bean.getId())
                    .navigation();
    }

    @Override
    public void onClick(View v) {
        //点击逻辑交给切面执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CouponUsageClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, propagates unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw rethrow(...), and the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
