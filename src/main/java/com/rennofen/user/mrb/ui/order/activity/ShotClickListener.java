/*
 * Opens the camera from the refund screen's image sheet. onClick hands a join point and a
 * ShotClickClosure to the advice, and the body closes the sheet and starts CameraActivity for
 * request 101.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Camera entry of the image sheet. Its click body runs inside the around advice reached through
 * ClickAspect.aspectOf().
 */
class ShotClickListener implements View.OnClickListener {
  final ApplyRefundActivity owner;

	private static JoinPoint.StaticPart joinPointOnClick = null;

  static {
				preClinit();
}

	/**
	 * Runs once at class load, filling joinPointOnClick before any onClick reads it.
	 */
	private static void preClinit() {
		Factory factory = new Factory("ApplyRefundActivity.java", ShotClickListener.class);
		joinPointOnClick = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.ShotClickListener", "android.view.View", "view", "", "void"), 250);
	}

  ShotClickListener(ApplyRefundActivity owner) {
    this.owner = owner;
  }

  static final void onClickAroundBody(final ShotClickListener listener,
      final View view, JoinPoint joinPoint) {
      // mBottomSheetDialog is set before showBottomSheetDialog builds this listener, so dismiss
      // has a dialog to act on.
      listener.owner.mBottomSheetDialog.dismiss();
      Intent goCamera = new Intent(listener.owner.getContextActivity(), CameraActivity.class);
      goCamera.putExtra("isforResult", true);
      goCamera.putExtra("camera_type", 1);
      // Request 101 is shared with the album, so the owner appends any paths returned under
      // extra_result_selection_path to pathList.
      listener.owner.startActivityForResult(goCamera, 101);
    }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(final View view) {
		try {
				JoinPoint joinPoint = Factory.makeJP(joinPointOnClick, this, this, view);
				ClickAspect.aspectOf().aroundClick(new ShotClickClosure(new Object[] {
												this, view, joinPoint }).linkClosureAndJoinPoint(69648));
				return;
		} catch (Throwable throwable) {
				throw rethrow(throwable);
		}
	}

  // Rethrows any throwable unchecked and unwrapped.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic throws clause lets a checked throwable leave onClick without wrapping; the
    // return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
