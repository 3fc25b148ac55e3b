/*
 * Handles the shot choice in the photo bottom sheet of ApplyAfterSaleActivity. As with the album
 * listener, onClick routes the click through ClickAspect.aroundClick, and the closure it passes
 * calls onClickBody. The body closes the sheet and starts CameraActivity for a result under
 * request code 101, the same code the album uses, so onActivityResult handles both alike.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AfterSaleShotClickListener implements View.OnClickListener {

  final ApplyAfterSaleActivity activity;

  private static JoinPoint.StaticPart joinPointStaticPart = null;

  static {
     AfterSaleShotClickListener.preClinit();
  }

  private static void preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ApplyAfterSaleActivity.java", AfterSaleShotClickListener.class);
    // The static part is made once at class load and shared by every click.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.AfterSaleShotClickListener", "android.view.View", "view", "", "void"), 224);
  }

  AfterSaleShotClickListener(ApplyAfterSaleActivity activity) {
    this.activity = activity;
  }

  static final void onClickBody(AfterSaleShotClickListener listener, View view, JoinPoint point) {
    // Safe to dismiss without a null check, since this listener is created only after
    // mBottomSheetDialog is assigned.
    listener.activity.mBottomSheetDialog.dismiss();
    Intent intent = new Intent(listener.activity.getContextActivity(), CameraActivity.class);
    intent.putExtra("isforResult", true);
    // The camera_type of 1 is read by CameraActivity.
    intent.putExtra("camera_type", 1);
    listener.activity.startActivityForResult(intent, 101);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(AfterSaleShotClickListener.joinPointStaticPart, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      Object[] args = new Object[]{this, view, point};
      // The body runs only if the aspect proceeds with the closure.
      runner.aroundClick(new AfterSaleShotClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Throwables escape onClick unchanged.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
