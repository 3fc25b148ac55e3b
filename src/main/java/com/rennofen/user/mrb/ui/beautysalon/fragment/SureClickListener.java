/*
 * Closes ProjectCouponFragment's dialog when its confirm text is tapped, passing the tap through
 * ClickAspect's aroundClick. The join point's static part is built once when the class loads.
 * onClick adds a fresh join point and the view, wraps them in SureClickClosure and hands that
 * closure over. In the shown code, dismissal happens only when the closure's run calls
 * onClickBody.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SureClickListener implements View.OnClickListener {
  final ProjectCouponFragment fragment;

  private static JoinPoint.StaticPart joinPointStatic = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectCouponFragment.java", SureClickListener.class);
    joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.SureClickListener", "android.view.View", "v", "", "void"), 100);

  }

  SureClickListener(ProjectCouponFragment fragment) {
    this.fragment = fragment;
  }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      // The slot order must match the casts in SureClickClosure.run: listener, view, join point.
      Object[] args = new Object[]{this, view, joinPoint};
      runner.aroundClick(new SureClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static final void onClickBody(final SureClickListener listener, View view, JoinPoint thisJoinPoint) {


    listener.fragment.dismiss();
  }

  /**
   * The unchecked, erased cast lets any Throwable from the advice leave onClick unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T)ex;
  }


}
