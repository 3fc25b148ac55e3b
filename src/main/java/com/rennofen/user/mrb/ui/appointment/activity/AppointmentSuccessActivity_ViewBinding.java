/*
 * Binds the appointment-success screen's views from a root view into the activity's fields, and
 * sends clicks on four of them to the activity's single onClick method. The constructor finds each
 * view, casts it and wires its listener. The views that carry listeners are also kept in fields
 * here, so that unbind can detach those listeners later. A binding is used for one bind and one
 * unbind; a second unbind throws.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.AppointmentInfoView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AppointmentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already cleared.
   */
  private AppointmentSuccessActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the activity's
   * own fields are nulled separately.
   */
  private View viewTvJump;

  private View viewAivServiceStore;

  private View viewBtnDetails;

  private View viewRlSafe;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required-view lookups fail.
   */
  @UiThread
  public AppointmentSuccessActivity_ViewBinding(AppointmentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(final AppointmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    // The view is found first and cast afterwards because the same instance is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    viewTvJump = view;
    // DebouncingOnClickListener forwards to doClick, which calls target.onClick; the same method
    // serves all four clickable views, so it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TTImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_maxMin = Utils.findRequiredViewAsType(source, R.id.tv_maxMin, "field 'tv_maxMin'", TextView.class);
    target.aivServiceType = Utils.findRequiredViewAsType(source, R.id.aiv_service_type, "field 'aivServiceType'", AppointmentInfoView.class);
    // This view gets a field and a listener, like tv_jump above.
    view = Utils.findRequiredView(source, R.id.aiv_service_store, "field 'aivServiceStore' and method 'onClick'");
    target.aivServiceStore = Utils.castView(view, R.id.aiv_service_store, "field 'aivServiceStore'", AppointmentInfoView.class);
    viewAivServiceStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aivServiceTime = Utils.findRequiredViewAsType(source, R.id.aiv_service_time, "field 'aivServiceTime'", AppointmentInfoView.class);
    target.aivServicePerson = Utils.findRequiredViewAsType(source, R.id.aiv_service_person, "field 'aivServicePerson'", AppointmentInfoView.class);
    target.aivServicePersonTel = Utils.findRequiredViewAsType(source, R.id.aiv_service_person_tel, "field 'aivServicePersonTel'", AppointmentInfoView.class);
    // The safety row, like tv_jump and aiv_service_store, gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onClick'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    viewRlSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tv_affStoreName = Utils.findRequiredViewAsType(source, R.id.tv_affStoreName, "field 'tv_affStoreName'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    // btn_details has no field on the activity, only a listener, so viewBtnDetails is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_details, "method 'onClick'");
    viewBtnDetails = view;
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
    AppointmentSuccessActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields twice and call
    // setOnClickListener on views already cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvTs = null;
    target.tvJump = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tv_maxMin = null;
    target.aivServiceType = null;
    target.aivServiceStore = null;
    target.aivServiceTime = null;
    target.aivServicePerson = null;
    target.aivServicePersonTel = null;
    target.rlSafe = null;
    target.tvSafe = null;
    target.tv_affStoreName = null;
    target.tv_star = null;
    target.ll_store = null;

    // Removing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewAivServiceStore.setOnClickListener(null);
    viewAivServiceStore = null;
    viewBtnDetails.setOnClickListener(null);
    viewBtnDetails = null;
    viewRlSafe.setOnClickListener(null);
    viewRlSafe = null;
  }
}
