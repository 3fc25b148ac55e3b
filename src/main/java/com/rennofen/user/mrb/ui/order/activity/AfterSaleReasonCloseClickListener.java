/*
 * Handles the close button of the refund-reason sheet in ApplyAfterSaleActivity. onClick builds a
 * join point and hands ClickAspect a closure, and that closure later runs onClickBody, which only
 * dismisses the sheet.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AfterSaleReasonCloseClickListener implements View.OnClickListener {

  final ApplyAfterSaleActivity activity;

  private static JoinPoint.StaticPart joinPointStaticPart = null;

  static {
     AfterSaleReasonCloseClickListener.preClinit();
  }

  private static void preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ApplyAfterSaleActivity.java", AfterSaleReasonCloseClickListener.class);
    // Computed once at class load and reused for each click's join point.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.AfterSaleReasonCloseClickListener", "android.view.View", "view", "", "void"), 285);
  }

  AfterSaleReasonCloseClickListener(ApplyAfterSaleActivity activity) {
    this.activity = activity;
  }

  static final void onClickBody(AfterSaleReasonCloseClickListener listener, View view, JoinPoint point) {
    // This listener is attached only inside selectRefundReason after mRefundReasonDialog is
    // created, so the dialog exists by the time it is clicked.
    listener.activity.mRefundReasonDialog.dismiss();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(AfterSaleReasonCloseClickListener.joinPointStaticPart, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      Object[] args = new Object[]{this, view, point};
      // Whether the dismissal happens is decided by ClickAspect.aroundClick. The args order
      // matches the casts in the closure.
      runner.aroundClick(new AfterSaleReasonCloseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Checked throwables from the aspect are rethrown as they are, without being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
