/*
 * Handles the button tap on a coupon row. onClick wraps the real work in a join point and a
 * CouponClickClosure and passes it to ClickAspect's around advice. When the advice proceeds,
 * handleClick either routes a claimed coupon to the coupon-use screen or asks the owning fragment
 * to claim it. The static join point is built once when the class loads, before any click can
 * arrive.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CouponAdapter adapter;
    final StoreCouponBean couponEntity;
    /**
     * Row index captured at bind time and handed on to receiveStoreCoupon.
     */
    final int position;

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of onClick for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("OrderPayedCouponFragment.java", CouponClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.fragment.CouponClickListener",
                        "android.view.View", "v", "", "void"), 202);
    }

      CouponClickListener(CouponAdapter adapter, StoreCouponBean couponEntity, int position) {
          this.adapter = adapter;
          this.couponEntity = couponEntity;
          this.position = position;
      }

      @Override
      public void onClick(View v) {
          try {
              // The click body runs inside the around advice of the click aspect.
              JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
              ClickAspect aspect = ClickAspect.aspectOf();
              Object[] args = {this, v, joinPoint};
              aspect.aroundClick(new CouponClickClosure(args).linkClosureAndJoinPoint(69648));
          } catch (Throwable throwable) {
              throw sneakyThrow(throwable);
          }
      }
      /**
       * Owner operation type 4 means already claimed: the coupon is passed to the use route and
       * the dialog closes. Otherwise the fragment sends a claim request with this row's coupon and
       * position.
       */
      static final void handleClick(CouponClickListener listener, View v, JoinPoint jp) {
        if (listener.couponEntity.getOwnerOperationType() == 4) {
            ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean", listener.couponEntity).navigation();
            listener.adapter.fragment.dismiss();
        } else {
           listener.adapter.fragment.receiveStoreCoupon(listener.couponEntity, listener.position);
        }
    }

    // Rethrows a checked throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
  }
