/*
 * Opens the coupon_my route when the coupon text in ProjectCouponFragment is tapped, passing the
 * tap through ClickAspect's aroundClick instead of running it directly. The join point's static
 * part is built once when the class loads. onClick then pairs it with the view, wraps everything
 * in MyCouponClickClosure and hands that closure over. In the shown code, onClickBody is reached
 * only through that closure's run.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCouponClickListener implements View.OnClickListener {
  final ProjectCouponFragment fragment;

  private static JoinPoint.StaticPart joinPointStatic = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectCouponFragment.java", MyCouponClickListener.class);
    joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.MyCouponClickListener", "android.view.View", "v", "", "void"), 93);

  }

  MyCouponClickListener(ProjectCouponFragment fragment) {
    this.fragment = fragment;
  }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      // The slot order must match the casts in MyCouponClickClosure.run: listener, view, join
      // point.
      Object[] args = new Object[]{this, view, joinPoint};
      runner.aroundClick(new MyCouponClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static final void onClickBody(final MyCouponClickListener listener, View view, JoinPoint thisJoinPoint) {


    ARouter.getInstance().build("/beautysalon/coupon_my").navigation();
  }

  /**
   * The cast to T is erased and never checked, so any Throwable, checked ones included, leaves
   * onClick unchanged. The RuntimeException return type lets the caller write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T)ex;
  }


}
