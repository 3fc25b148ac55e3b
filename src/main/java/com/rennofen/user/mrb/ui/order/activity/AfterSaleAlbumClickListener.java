/*
 * Handles the album choice in the photo bottom sheet of ApplyAfterSaleActivity. A click does not
 * run the body directly: onClick passes ClickAspect.aroundClick a closure that later calls
 * onClickBody. onClickBody closes the sheet, sets Matisse to images only with a total cap of three
 * photos, and opens MatisseActivity for a result under request code 101. The activity's
 * onActivityResult then appends the returned paths to pathList.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.blankj.utilcode.aop.ClickAspect;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AfterSaleAlbumClickListener implements View.OnClickListener {

  final ApplyAfterSaleActivity activity;

  private static JoinPoint.StaticPart joinPointStaticPart = null;

  static {
     AfterSaleAlbumClickListener.preClinit();
  }

  private static void preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ApplyAfterSaleActivity.java", AfterSaleAlbumClickListener.class);
    // Built once when the class loads and shared by the join point of every click.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.AfterSaleAlbumClickListener", "android.view.View", "view", "", "void"), 234);
  }

  AfterSaleAlbumClickListener(ApplyAfterSaleActivity activity) {
    this.activity = activity;
  }

  static final void onClickBody(AfterSaleAlbumClickListener listener, View view, JoinPoint point) {
    // The sheet is never null here, because this listener is only attached inside
    // showBottomSheetDialog after the sheet is created.
    listener.activity.mBottomSheetDialog.dismiss();
    // The pick limit is 3 minus the photos already held. For example, two paths in pathList leave
    // one more pick.
    Matisse.from(listener.activity).choose(MimeType.ofImage(), false).countable(true).addFilter(new GifSizeFilter(32, 32, 5 * 1024 * 1024)).maxSelectable(3 - listener.activity.pathList.size()).originalEnable(true).maxOriginalSize(10).imageEngine(new Glide4Engine());
    Intent intent = new Intent(listener.activity, MatisseActivity.class);
    intent.putExtra("isInsert", false);
    intent.putExtra("isforResult", true);
    listener.activity.startActivityForResult(intent, 101);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(AfterSaleAlbumClickListener.joinPointStaticPart, this, this, view);
      ClickAspect runner = ClickAspect.aspectOf();
      Object[] args = new Object[]{this, view, point};
      // The body runs only if ClickAspect proceeds with the closure. The order of args must match
      // the casts in AfterSaleAlbumClickListener$AjcClosure1.run.
      runner.aroundClick(new AfterSaleAlbumClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any throwable from the aspect or the body, checked or not, leaves onClick unchanged.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
