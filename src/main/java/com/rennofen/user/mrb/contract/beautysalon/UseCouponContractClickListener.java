/*
 * Opens the detail page of a coupon project when its row is clicked, passing the project id and
 * the presenter's coupon code. The static part is built once when the class loads, and each
 * click's join point is made from it.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click handler. The click is passed through the around-advice on ClickAspect, and the navigation
 * itself lives in onClick_aroundBody0.
 */
class UseCouponContractClickListener implements View.OnClickListener {
    /**
     * The null initializer runs before the static block below, since static initializers run in
     * textual order. Moving the block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final UseCouponAdapter adapter;
    private final UseCouponProjectBean bean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UseCouponContract.java", UseCouponContractClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.UseCouponContractClickListener",
                        "android.view.View", "v", "", "void"), 169);
    }

    UseCouponContractClickListener(UseCouponAdapter adapter, UseCouponProjectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * Both values are read when the click goes through, so the presenter's couponCode at that
     * moment is sent, not the one present when the row was bound.
     */
    static final void onClick_aroundBody0(UseCouponContractClickListener listener, View v, JoinPoint joinPoint) {
        //点击项目列表的项目, 跳转到项目详情
            ARouter.getInstance().build("/project/detail")
                    .withInt("projectId", listener.bean.getId())
                    .withString("couponCode", listener.adapter.presenter.couponCode)
                    .navigation();
    }

    @Override
    public void onClick(View v) {
        //点击逻辑交给切面执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // A repeat click on v within 500 ms of the last click the shared aspect recorded
            // returns null here and opens nothing.
            aspect.aroundClick(new UseCouponClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes checked throwables from the aspect out of onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
