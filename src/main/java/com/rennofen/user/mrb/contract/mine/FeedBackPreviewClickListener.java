/*
 * Click handler on a PicGridAdapter item that opens PhotoActivity with the whole image list and
 * the clicked index. onClick packs the listener, the view and a new join point into a
 * PreviewClickClosure for ClickAspect.aroundClick. onClickBody builds the intent from the activity
 * returned by the presenter's view and starts it. Both the list and the position are read when the
 * click arrives.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackPreviewClickListener implements View.OnClickListener {
  final PicGridAdapter adapter;
  final int position;

  FeedBackPreviewClickListener(PicGridAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private static JoinPoint.StaticPart joinPointStaticPart;
  static {
    Factory factory = new Factory("FeedBackContract.java", FeedBackPreviewClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.FeedBackPreviewClickListener", "android.view.View", "view", "", "void"), 143);
  }

  @Override
  public void onClick(android.view.View view) {
    try {
      PreviewClickClosure dSClick = new PreviewClickClosure(new Object[]{this,view,Factory.makeJP(joinPointStaticPart, this, this, view)});
      ClickAspect.aspectOf().aroundClick(dSClick.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }  
  static final void onClickBody(FeedBackPreviewClickListener previewClickListener,View view, JoinPoint joinPoint) {
            Intent intentPreview = new Intent(previewClickListener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            // Under the key index, the clicked position is sent: for example, 2 for the third
            // picture. The receiving screen must read index and imgList under these exact keys.
            intentPreview.putExtra("index", previewClickListener.position);
            // putStringArrayListExtra takes an ArrayList<String>, so adapter.list must keep that
            // type for this call to compile.
            intentPreview.putStringArrayListExtra( "imgList", previewClickListener.adapter.list);
            // The same activity that served as the intent's context starts it.
            previewClickListener.adapter.presenter.getView().getContextActivity().startActivity(intentPreview);
   }

  // rethrows any throwable from the aspect unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
