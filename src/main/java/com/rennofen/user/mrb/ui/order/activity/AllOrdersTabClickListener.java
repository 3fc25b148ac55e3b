/*
 * Handles clicks on the all-orders tab by sending them through ClickAspect's around advice. The
 * advice proceeds through AllOrdersTabClickListener$AjcClosure1, which calls onClickBody to show
 * page 0 of the activity. The static join point part is built once, when the class loads, and is
 * reused for every click.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AllOrdersTabClickListener implements View.OnClickListener {
  AllOrdersTabClickListener(ProjectOrderListActivity activity) {
    this.activity = activity;
  }

  private static JoinPoint.StaticPart onClickPoint;

  static  {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectOrderListActivity.java", AllOrdersTabClickListener.class);
    // Describes onClick as a method-execution join point taking one View; Factory.makeJP pairs it
    // with this listener and the clicked view on each click.
    onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.AllOrdersTabClickListener", "android.view.View", "v", "", "void"), 143);
  }

  /**
   * Runs only when the around advice proceeds; the view and join point are unused and page 0 is
   * selected.
   */
  static final  void onClickBody(AllOrdersTabClickListener listener, View v, JoinPoint jp) {
    listener.activity.showFragment(0);
  }

  final ProjectOrderListActivity activity;

  //全部
  @Override
  public void onClick(View v) { 
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
      ClickAspect aspect = ClickAspect.aspectOf();
      Object[] args = new Object[] { this, v, joinPoint };
      // The array order must match the casts in the closure's run method, or the proceed call
      // fails with a ClassCastException.
      aspect.aroundClick(new AllOrdersTabClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Passes on whatever the advice threw, checked throwables included, even though onClick
      // declares none.
      throw rethrow(thrown);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
