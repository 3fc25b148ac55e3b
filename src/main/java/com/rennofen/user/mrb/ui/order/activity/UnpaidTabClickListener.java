/*
 * Handles clicks on the unpaid tab by passing them through ClickAspect's around advice. When the
 * advice proceeds, UnpaidTabClickListener$AjcClosure1 calls onClickBody, which shows page 1 and
 * lets showFragment refresh the pay bar. The static join point part is made once and reused for
 * each click.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the 待付款 tab, which shows page 1.
 */
class UnpaidTabClickListener implements View.OnClickListener {
  UnpaidTabClickListener(ProjectOrderListActivity activity) {
    this.activity = activity;
  }

  private static JoinPoint.StaticPart onClickPoint;

  static  {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectOrderListActivity.java", UnpaidTabClickListener.class);
    // Made once, in the static initializer, and shared by every instance for its click join
    // points.
    onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.UnpaidTabClickListener", "android.view.View", "v", "", "void"), 149);
  }

  /**
   * Only the activity is used; showFragment(1) also refreshes the bottom pay bar through
   * setPayInfo.
   */
  static final  void onClickBody(UnpaidTabClickListener listener, View v, JoinPoint jp) {
    listener.activity.showFragment(1);
  }

  final ProjectOrderListActivity activity;

  //待付款
  @Override
  public void onClick(View v) { 
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
      ClickAspect aspect = ClickAspect.aspectOf();
      Object[] args = new Object[] { this, v, joinPoint };
      // The argument order is fixed by the casts in the closure's run method.
      aspect.aroundClick(new UnpaidTabClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Passes on any throwable from the advice unchanged, checked ones included.
      throw rethrow(thrown);
    }
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
