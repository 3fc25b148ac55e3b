/*
 * Binds the views of an appointment-details layout to fields on its activity and sends clicks from
 * ten of those views to the activity's single onClick method, using ButterKnife's helper
 * utilities. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type, and attaches a debouncing click listener where a click is wanted. Every view that
 * gets a listener is also kept in a private field here. unbind reverses this: it nulls every bound
 * field on the activity, detaches each stored listener and drops its own references, and it may
 * run only once per instance.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.AppointmentInfoView;
import com.rennofen.user.mrb.widgets.OrderInfoItemView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Returned to the activity as an Unbinder, so the activity only needs to hold this object and call
 * unbind when it tears its views down.
 */
public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private AppointmentDetailsActivity target;

  /**
   * Each of the ten View fields below keeps a view that received a click listener, so unbind can
   * detach that listener later without going through the activity's fields.
   */
  private View tvStatusView;

  private View aivServiceNameView;

  private View rlQrcodeView;

  private View llStoreMsgView;

  private View llEvaluationView;

  private View llPhoneView;

  private View llCompleteView;

  private View llCancelView;

  private View llStoreView;

  /**
   * The address icon is bound only for its click and has no field on the activity, so this is the
   * only reference anyone holds to it.
   */
  private View ivAddressView;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Clickable views are fetched as a plain View first and then cast. That one raw reference is
    // both typed into the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach doClick.
    // All ten listeners forward to the same target.onClick, so that method has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This target is the constructor parameter captured by the listener, not the field.
        // Nulling the field in unbind does not cut this link, which is why unbind also removes
        // each listener.
        target.onClick(v);
      }
    });
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    target.llLove = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TTImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAppointmentTs = Utils.findRequiredViewAsType(source, R.id.tv_appointment_ts, "field 'tvAppointmentTs'", TextView.class);
    target.tvGoAppraise = Utils.findRequiredViewAsType(source, R.id.tv_go_appraise, "field 'tvGoAppraise'", TextView.class);
    target.btSelectDetails = Utils.findRequiredViewAsType(source, R.id.bt_select_details, "field 'btSelectDetails'", Button.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // No cast here because viewLove is declared as a plain View, so the type-checking variant is
    // not needed.
    target.viewLove = Utils.findRequiredView(source, R.id.view_love, "field 'viewLove'");
    target.tvAddressvalue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressvalue'", TextView.class);
    target.tvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'tvAddressDistance'", TextView.class);
    target.tvQrcodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_number, "field 'tvQrcodeNumber'", TextView.class);
    target.tvDetailsAll = Utils.findRequiredViewAsType(source, R.id.tv_details_all, "field 'tvDetailsAll'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.aivServiceType = Utils.findRequiredViewAsType(source, R.id.aiv_service_type, "field 'aivServiceType'", AppointmentInfoView.class);
    target.aivServiceStore = Utils.findRequiredViewAsType(source, R.id.aiv_service_store, "field 'aivServiceStore'", AppointmentInfoView.class);
    target.aivServiceTime = Utils.findRequiredViewAsType(source, R.id.aiv_service_time, "field 'aivServiceTime'", AppointmentInfoView.class);
    target.aivServicePerson = Utils.findRequiredViewAsType(source, R.id.aiv_service_person, "field 'aivServicePerson'", AppointmentInfoView.class);
    target.llGoAppraise = Utils.findRequiredViewAsType(source, R.id.ll_go_appraise, "field 'llGoAppraise'", LinearLayout.class);
    target.oivOrderNumber = Utils.findRequiredViewAsType(source, R.id.oiv_order_number, "field 'oivOrderNumber'", OrderInfoItemView.class);
    target.oivPayTime = Utils.findRequiredViewAsType(source, R.id.oiv_pay_time, "field 'oivPayTime'", OrderInfoItemView.class);
    target.oivAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.oiv_appointment_number, "field 'oivAppointmentNumber'", OrderInfoItemView.class);
    target.oivAppointmentTime = Utils.findRequiredViewAsType(source, R.id.oiv_appointment_time, "field 'oivAppointmentTime'", OrderInfoItemView.class);
    target.btCancelappointment = Utils.findRequiredViewAsType(source, R.id.bt_cancel_appointment, "field 'btCancelappointment'", Button.class);
    target.oiv_competeTime_time = Utils.findRequiredViewAsType(source, R.id.oiv_competeTime_time, "field 'oiv_competeTime_time'", OrderInfoItemView.class);
    target.oiv_cancelTime_time = Utils.findRequiredViewAsType(source, R.id.oiv_cancelTime_time, "field 'oiv_cancelTime_time'", OrderInfoItemView.class);
    target.oiv_cancellationFee = Utils.findRequiredViewAsType(source, R.id.oiv_cancellationFee, "field 'oiv_cancellationFee'", OrderInfoItemView.class);
    // Same four steps as tvStatus: find, cast into the activity field, remember for unbind, attach
    // a click listener.
    view = Utils.findRequiredView(source, R.id.ll_store_msg, "field 'll_store_msg' and method 'onClick'");
    target.ll_store_msg = Utils.castView(view, R.id.ll_store_msg, "field 'll_store_msg'", LinearLayout.class);
    llStoreMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'll_evaluation' and method 'onClick'");
    target.ll_evaluation = Utils.castView(view, R.id.ll_evaluation, "field 'll_evaluation'", LinearLayout.class);
    llEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete' and method 'onClick'");
    target.ll_complete = Utils.castView(view, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel' and method 'onClick'");
    target.ll_cancel = Utils.castView(view, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'll_store' and method 'onClick'");
    target.ll_store = Utils.castView(view, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three containers get no click handler, so only the typed lookup is done and nothing is
    // stored locally.
    target.ll_check_code = Utils.findRequiredViewAsType(source, R.id.ll_check_code, "field 'll_check_code'", LinearLayout.class);
    target.ll_empty_01 = Utils.findRequiredViewAsType(source, R.id.ll_empty_01, "field 'll_empty_01'", LinearLayout.class);
    target.ll_empty_02 = Utils.findRequiredViewAsType(source, R.id.ll_empty_02, "field 'll_empty_02'", LinearLayout.class);
    // The QR-code row is clickable while iv_qrcode inside it is bound without a listener, so taps
    // on the row reach onClick with the row's id.
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rl_qrcode' and method 'onClick'");
    target.rl_qrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rl_qrcode'", RelativeLayout.class);
    rlQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_star = Utils.findRequiredViewAsType(source, R.id.tv_store_star, "field 'tv_store_star'", TextView.class);
    target.aiv_appiontment_phone = Utils.findRequiredViewAsType(source, R.id.aiv_appiontment_phone, "field 'aiv_appiontment_phone'", AppointmentInfoView.class);
    // A custom AppointmentInfoView is made clickable here, unlike aiv_appiontment_phone above,
    // which is bound without a listener.
    view = Utils.findRequiredView(source, R.id.aiv_service_name, "field 'aiv_service_name' and method 'onClick'");
    target.aiv_service_name = Utils.castView(view, R.id.aiv_service_name, "field 'aiv_service_name'", AppointmentInfoView.class);
    aivServiceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", TTImageView.class);
    target.im_evaluation = Utils.findRequiredViewAsType(source, R.id.im_evaluation, "field 'im_evaluation'", TTImageView.class);
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    // The description names only the method, and the view is never cast or assigned to the
    // activity. It exists solely to deliver clicks.
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onClick'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind has to call this version or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call therefore
    // finds null and throws IllegalStateException instead of touching a half-cleared activity.
    AppointmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view hierarchy. After this,
    // activity code that reads any of these fields gets null, so it must not run once unbind has
    // been called.
    target.titleBar = null;
    target.tvStatus = null;
    target.llLoad = null;
    target.llLove = null;
    target.llTop = null;
    target.tvTs = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvAppointmentTs = null;
    target.tvGoAppraise = null;
    target.btSelectDetails = null;
    target.rlAddress = null;
    target.viewLove = null;
    target.tvAddressvalue = null;
    target.tvAddressDistance = null;
    target.tvQrcodeNumber = null;
    target.tvDetailsAll = null;
    target.nsv = null;
    target.aivServiceType = null;
    target.aivServiceStore = null;
    target.aivServiceTime = null;
    target.aivServicePerson = null;
    target.llGoAppraise = null;
    target.oivOrderNumber = null;
    target.oivPayTime = null;
    target.oivAppointmentNumber = null;
    target.oivAppointmentTime = null;
    target.btCancelappointment = null;
    target.oiv_competeTime_time = null;
    target.oiv_cancelTime_time = null;
    target.oiv_cancellationFee = null;
    target.ll_store_msg = null;
    target.ll_evaluation = null;
    target.ll_phone = null;
    target.ll_complete = null;
    target.ll_cancel = null;
    target.ll_store = null;
    target.ll_check_code = null;
    target.ll_empty_01 = null;
    target.ll_empty_02 = null;
    target.rl_qrcode = null;
    target.tv_store_name = null;
    target.tv_store_star = null;
    target.aiv_appiontment_phone = null;
    target.aiv_service_name = null;
    target.iv_qrcode = null;
    target.im_evaluation = null;
    target.tv_evaluation = null;

    // Each listener holds the activity through its captured reference. Setting it to null on every
    // stored view breaks that link even if a view outlives the binding. Each local reference is
    // then cleared so this object holds no views either.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    aivServiceNameView.setOnClickListener(null);
    aivServiceNameView = null;
    rlQrcodeView.setOnClickListener(null);
    rlQrcodeView = null;
    llStoreMsgView.setOnClickListener(null);
    llStoreMsgView = null;
    llEvaluationView.setOnClickListener(null);
    llEvaluationView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    // The address icon is released only here, since it never had an activity field to clear above.
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
  }
}
