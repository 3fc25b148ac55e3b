/*
 * Closes the refund reason dialog. onClick wraps the click in a join point and a CloseClickClosure
 * and passes them to ClickAspect's around advice, whose run call reaches onClickAroundBody.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
  final ApplyRefundActivity owner;

	private static JoinPoint.StaticPart joinPointOnClick = null;

  static {
				preClinit();
}

	/**
	 * Called from the static initializer, so the static part exists before the first click.
	 */
	private static void preClinit() {
		Factory factory = new Factory("ApplyRefundActivity.java", CloseClickListener.class);
		joinPointOnClick = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CloseClickListener", "android.view.View", "view", "", "void"), 311);
	}

  CloseClickListener(ApplyRefundActivity owner) {
    this.owner = owner;
  }

  static final void onClickAroundBody(final CloseClickListener listener,
      final View view, JoinPoint joinPoint) {
      // mRefundReasonDialog is assigned before selectRefundReason creates this listener, so it is
      // set when the body runs from that dialog.
      listener.owner.mRefundReasonDialog.dismiss();
    }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(final View view) {
		try {
				JoinPoint joinPoint = Factory.makeJP(joinPointOnClick, this, this, view);
				ClickAspect.aspectOf().aroundClick(new CloseClickClosure(new Object[] {
												this, view, joinPoint }).linkClosureAndJoinPoint(69648));
				return;
		} catch (Throwable throwable) {
				throw rethrow(throwable);
		}
	}

  // Rethrows any throwable unchecked and unwrapped.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable from the advice leave onClick, which declares
    // none.
    throw (T) thrown;
  }
}
