/*
 * Butter Knife binding for MineFragment. The constructor looks up each required view under the
 * root view, assigns the fragment's fields, and gives the seven click targets a debouncing
 * listener that forwards to MineFragment.onClick. It keeps those seven views so unbind can detach
 * the listeners and null every field. unbind may run only once.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTabLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Held only so unbind can clear their listeners; settings, collection, focus, footprint and
   * share have no matching field on the fragment.
   */
  private View viewHeadImg;
  private View viewNotLogin;
  private View viewSettings;
  private View viewTheCollection;
  private View viewFocus;
  private View viewFootprint;
  private View viewShare;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", MyCommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Views that are both a field and a click target are found once, then cast separately for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_headImg, "field 'iv_headImg' and method 'onClick'");
    target.iv_headImg = Utils.castView(view, R.id.iv_headImg, "field 'iv_headImg'", TTImageView.class);
    viewHeadImg = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_footprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tv_footprint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notLogin, "field 'll_notLogin' and method 'onClick'");
    target.ll_notLogin = Utils.castView(view, R.id.ll_notLogin, "field 'll_notLogin'", LinearLayout.class);
    viewNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_order_shape = Utils.findRequiredViewAsType(source, R.id.ll_order_shape, "field 'll_order_shape'", LinearLayout.class);
    // Only a listener is attached here; the fragment keeps no reference to the settings view.
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_theCollection, "method 'onClick'");
    viewTheCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onClick'");
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onClick'");
    viewFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails fast instead of nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view has been destroyed.
    target.tablayoutOrder = null;
    target.recyclerView = null;
    target.iv_headImg = null;
    target.tv_userName = null;
    target.tv_collection = null;
    target.tv_focus = null;
    target.tv_footprint = null;
    target.ll_notLogin = null;
    target.ll_order_shape = null;

    // Clearing each listener drops the views' references to the fragment through the anonymous
    // click handlers.
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewNotLogin.setOnClickListener(null);
    viewNotLogin = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewTheCollection.setOnClickListener(null);
    viewTheCollection = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewFootprint.setOnClickListener(null);
    viewFootprint = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
