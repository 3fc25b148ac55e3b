package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for a photo's delete icon. A new one is created for each bind.
 */
class PhoneErrorFragment$1$1 implements View.OnClickListener {
  static final void onClickBody(PhoneErrorFragment$1$1 objectRef, View v, JoinPoint tjp) {
    // The holder's adapter position is used as the index into mImageLists, because that list backs
    // the adapter.
    objectRef.adapter.fragment.mImageLists.remove(objectRef.helper.getAdapterPosition());
    objectRef.adapter.fragment.mAdapter.notifyDataSetChanged();
  }

  // The click body runs through the click aspect's around advice.
  @Override
  public void onClick(View v) {
    try {
      // Same pattern as the fragment's onClick: ClickAspect.aroundClick decides whether onClickBody runs.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      ClickAspect runner = ClickAspect.aspectOf();
      runner.aroundClick(new PhoneErrorFragment$1$1$AjcClosure1(new Object[]{
          this, v, point}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  final BaseHolder helper;

  final PhoneErrorFragment$1 adapter;

  PhoneErrorFragment$1$1(PhoneErrorFragment$1 adapter, BaseHolder helper) {
    this.adapter = adapter;
    this.helper = helper;
  }

  static final JoinPoint.StaticPart ajc$tjp_0;

  static {
    Factory factory = new Factory("PhoneErrorFragment.java", PhoneErrorFragment$1$1.class);
    // Describes onClick for the join point passed to the aspect.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.PhoneErrorFragment$1$1", "android.view.View", "v", "", "void"), 114);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
