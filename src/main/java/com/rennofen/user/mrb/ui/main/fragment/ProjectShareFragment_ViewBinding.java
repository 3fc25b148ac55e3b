/*
 * Binds the views of a ProjectShareFragment layout onto the fragment's fields and routes taps on
 * the save-picture, share and moments buttons to its onWidgtClick method. unbind later clears
 * those fields and listeners. The constructor runs once with the fragment's inflated root, and
 * unbind may follow only once, because a second call throws.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class ProjectShareFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. It is set to null there, which is how a repeated unbind
   * is detected.
   */
  private ProjectShareFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSavePic;

  private View viewWxShare;

  private View viewWxPyq;

  @UiThread
  public ProjectShareFragment_ViewBinding(final ProjectShareFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type, and names the field in the
    // message.
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'mIvProjectImage'", TTImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_savepic, "method 'onWidgtClick'");
    viewSavePic = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. All three buttons share one
    // handler, which tells them apart by the view passed in.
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
    ProjectShareFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProjectImage = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mIvQrcode = null;
    target.mCardView = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    viewWxShare.setOnClickListener(null);
    viewWxShare = null;
    viewWxPyq.setOnClickListener(null);
    viewWxPyq = null;
  }
}
