/*
 * Handles the delete button on a photo cell. The click goes through ClickAspect's around advice,
 * and onClickBody runs only if the advice proceeds. The body removes the entry at the holder's
 * current adapter position from the fragment's image list and redraws the grid. It reaches that
 * list through the adapter it was created with.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhoneErrorImageDeleteClickListener implements View.OnClickListener {
  static final void onClickBody(PhoneErrorImageDeleteClickListener listener, View v, JoinPoint tjp) {
    // The position is read at click time, so the right entry is removed even after earlier deletes
    // shifted the cells.
    listener.adapter.fragment.mImageLists.remove(listener.helper.getAdapterPosition());
    // A full redraw recomputes which cell is last, so the placeholder keeps its own image and its
    // hidden delete button.
    listener.adapter.fragment.mAdapter.notifyDataSetChanged();
  }

  // The click body runs through the click aspect's around advice.
  @Override
  public void onClick(View v) {
    try {
      // Same pattern as the fragment's onClick: ClickAspect.aroundClick decides whether onClickBody runs.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      ClickAspect runner = ClickAspect.aspectOf();
      runner.aroundClick(new PhoneErrorImageDeleteClickListener$AjcClosure1(new Object[]{
          this, v, point}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  final BaseHolder helper;

  final PhoneErrorImageAdapter adapter;

  PhoneErrorImageDeleteClickListener(PhoneErrorImageAdapter adapter, BaseHolder helper) {
    this.adapter = adapter;
    this.helper = helper;
  }

  /**
   * Static description of onClick, built once and combined with this listener and the view into a
   * join point on each click.
   */
  static final JoinPoint.StaticPart ajc$tjp_0;

  static {
    Factory factory = new Factory("PhoneErrorFragment.java", PhoneErrorImageDeleteClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.PhoneErrorImageDeleteClickListener", "android.view.View", "v", "", "void"), 114);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
