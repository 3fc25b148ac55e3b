/*
 * Connects InvitationShareFragment's annotated fields and its click handler to views in the given
 * layout, and unbind undoes this. The constructor finds each view by id and fails if one is
 * missing or has the wrong type. Clicks on the three buttons reach onWidgtClick through debouncing
 * listeners. The button views are kept so unbind can remove their listeners, and target is cleared
 * so that a second unbind throws.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class InvitationShareFragment_ViewBinding implements Unbinder {
  private InvitationShareFragment target;

  /**
   * The button views are kept only so that unbind can detach the listeners set in the constructor.
   */
  private View viewSavePic;

  private View viewWxShare;

  private View viewWxPyq;

  @UiThread
  public InvitationShareFragment_ViewBinding(final InvitationShareFragment target, View source) {
    this.target = target;

    View view;
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", TTImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The description text names the bound method and appears in the error if no view has this id.
    view = Utils.findRequiredView(source, R.id.iv_savepic, "method 'onWidgtClick'");
    viewSavePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxshare, "method 'onWidgtClick'");
    viewWxShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxpyq, "method 'onWidgtClick'");
    viewWxPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationShareFragment target = this.target;
    // Because target is cleared first, a repeat call fails here instead of clearing the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves the fragment holding no references to the layout's views
    // after unbind.
    target.mIvQrcode = null;
    target.mCardView = null;
    target.ll_back = null;
    target.tv_desc = null;

    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    viewWxShare.setOnClickListener(null);
    viewWxShare = null;
    viewWxPyq.setOnClickListener(null);
    viewWxPyq = null;
  }
}
