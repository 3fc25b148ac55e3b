/*
 * Connects the activity's annotated fields and its click handler to views found under a given
 * root. Each required view is looked up by id and cast, and the lookup fails at once if the view
 * is missing or of the wrong type. Four views get debounced click listeners that all forward to
 * onViewClicked. Their references are kept so unbind can detach those listeners. unbind nulls
 * every bound field and can succeed only once per binding.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IndependentStoreSettledActivity_ViewBinding implements Unbinder {
  private IndependentStoreSettledActivity target;

  /**
   * Click-bound views are kept only so unbind can clear their listeners; there is one field for
   * each such view.
   */
  private View view7f090715;

  private View view7f0902e8;

  private View view7f0900f6;

  private View view7f0906dd;

  @UiThread
  public IndependentStoreSettledActivity_ViewBinding(IndependentStoreSettledActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndependentStoreSettledActivity_ViewBinding(final IndependentStoreSettledActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has a different type, and
    // names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStoreManager = Utils.findRequiredViewAsType(source, R.id.et_store_manager, "field 'etStoreManager'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Click-bound views are first fetched as plain views, so the same instance can be cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view7f090715 = view;
    // The listener suppresses rapid repeat clicks and then passes the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddr = Utils.findRequiredViewAsType(source, R.id.et_detail_addr, "field 'etDetailAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_name_title, "field 'tvStoreNameTitle'", TextView.class);
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'tvManagerTitle'", TextView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTips = Utils.findRequiredViewAsType(source, R.id.login_tips, "field 'loginTips'", AppCompatTextView.class);
    // tv_modify has no field and is bound only for its click, so the message names only the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndependentStoreSettledActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used even if a later step throws.
    this.target = null;

    target.titleBar = null;
    target.etStoreName = null;
    target.etStoreManager = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvPosition = null;
    target.etDetailAddr = null;
    target.ivSelect = null;
    target.tvStoreNameTitle = null;
    target.tvManagerTitle = null;
    target.tvLocationTitle = null;
    target.btnConfirm = null;
    target.loginTips = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
  }
}
