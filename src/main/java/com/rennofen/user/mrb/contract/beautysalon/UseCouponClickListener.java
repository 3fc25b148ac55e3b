/*
 * Opens the coupon use screen for one coupon when its receive button is tapped, passing the whole
 * coupon object as a Serializable extra. As with the detail listener, onClick only builds a
 * JoinPoint from the static part prepared at class load, packs this listener, the view and that
 * JoinPoint into a UseCouponClosure, and gives it to ClickAspect.aroundClick; onClickBody runs
 * only when the advice runs the closure.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UseCouponClickListener implements View.OnClickListener {

    final CouponListAdapter adapter;
    final  StoreCouponBean storeCouponBean;

    UseCouponClickListener(CouponListAdapter couponListAdapter,StoreCouponBean storeCouponBean) {
        adapter=couponListAdapter;
        this.storeCouponBean=storeCouponBean;
    }

    /**
     * Runs when UseCouponClosure.run is invoked; sends the coupon captured when the row was bound,
     * under the key couponBean.
     */
    static final  void onClickBody(UseCouponClickListener listener, View v, JoinPoint joinPoint) {

              ARouter.getInstance().build("/beautysalon/coupon_use")
                    .withSerializable("couponBean",listener.storeCouponBean).navigation();

    }

    @Override
    public void onClick(View v) {
        try {
            final View view = v;
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new UseCouponClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or the navigation leave onClick as they are, without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, as the woven advice may throw checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinitUseCouponClickListener();
    }

    private static void ajc$preClinitUseCouponClickListener() {
        Factory factory = new Factory("MyCouponContract.java",
                UseCouponClickListener.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.UseCouponClickListener", "android.view.View", "v",
                        "", "void"), 215);

    }

}
