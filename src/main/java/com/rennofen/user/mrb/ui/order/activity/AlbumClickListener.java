/*
 * Opens the image picker from the refund screen's bottom sheet. onClick wraps the click in a join
 * point and an AlbumClickClosure and hands both to ClickAspect's around advice. The closure's run
 * calls onClickAroundBody, which closes the sheet, sets picker limits from the owner's pathList
 * and starts MatisseActivity for request 101.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.blankj.utilcode.aop.ClickAspect;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlbumClickListener implements View.OnClickListener {
  final ApplyRefundActivity owner;

	private static JoinPoint.StaticPart joinPointOnClick = null;

  static {
				preClinit();
}

	/**
	 * Runs once at class load, so joinPointOnClick is set before any onClick builds a join point
	 * from it.
	 */
	private static void preClinit() {
		Factory factory = new Factory("ApplyRefundActivity.java", AlbumClickListener.class);
		joinPointOnClick = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.AlbumClickListener", "android.view.View", "view", "", "void"), 260);
	}

  AlbumClickListener(ApplyRefundActivity owner) {
    this.owner = owner;
  }

  static final void onClickAroundBody(final AlbumClickListener listener,
      final View view, JoinPoint joinPoint) {
			listener.owner.mBottomSheetDialog.dismiss();
			// Allows up to three images in all: with one path already in pathList the picker caps
			// at 2, and with three it caps at 0. The filter's size argument is 5*1024*1024 =
			// 5,242,880.
			Matisse.from(listener.owner)
					.choose(MimeType.ofImage(), false)//图片类型
					.countable(true)
					.addFilter(new GifSizeFilter(32, 32, 5 * 1024 * 1024))
					.maxSelectable(3-listener.owner.pathList.size())
					.originalEnable(true)
					.maxOriginalSize(10)
					.imageEngine(new Glide4Engine());
			Intent goGallery = new Intent(listener.owner, MatisseActivity.class);
			goGallery.putExtra("isInsert", false);
			goGallery.putExtra("isforResult", true);
			// Request code 101 routes the returned paths to the owner's onActivityResult, which
			// appends them to pathList.
			listener.owner.startActivityForResult(goGallery, 101);
    }

  // The click body runs through the aspect's around advice.
  @Override
  public void onClick(final View view) {
		try {
				JoinPoint joinPoint = Factory.makeJP(joinPointOnClick, this, this, view);
				ClickAspect.aspectOf().aroundClick(new AlbumClickClosure(new Object[] {
												this, view, joinPoint }).linkClosureAndJoinPoint(69648));
				return;
		} catch (Throwable throwable) {
				throw rethrow(throwable);
		}
	}

  // Rethrows any throwable unchecked and unwrapped.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
