/*
 * Connects the views of the appointment screen's layout to fields of AppointmentGoActivity and
 * sends clicks from eleven of those views to the activity's single onClick(View) method. The
 * constructor looks up each view by resource id under one root view and casts it to the field's
 * declared type. For every clickable view it keeps its own reference, so that unbind() can detach
 * the listener later. unbind() is the teardown step: it nulls the activity's fields, removes the
 * listeners, and may run only once per binding.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

/**
 * Holds one binding between an activity instance and its views. The binding is live from
 * construction until unbind().
 */
public class AppointmentGoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value is how a second unbind() call is
   * detected.
   */
  private AppointmentGoActivity target;

  /**
   * These View fields exist only so unbind() can remove the click listener. Views such as ll_store
   * have no activity field at all, so they would otherwise be lost.
   */
  private View viewSureSelect;

  private View viewServiceType;

  private View viewSelectStore;

  private View viewSelectPerson;

  private View viewSelectPersonTime;

  private View viewProject;

  private View viewAddress;

  private View viewDistanceMeters;

  private View viewStore;

  private View viewSelectService;

  private View viewTel;

  @UiThread
  public AppointmentGoActivity_ViewBinding(AppointmentGoActivity target) {
    // Uses the window's decor view as the search root, so a bound id can sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentGoActivity_ViewBinding(final AppointmentGoActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TTImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_money_go = Utils.findRequiredViewAsType(source, R.id.tv_money_go, "field 'tv_money_go'", TextView.class);
    target.tv_money_left = Utils.findRequiredViewAsType(source, R.id.tv_money_left, "field 'tv_money_left'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Found untyped first, then cast. The same View object is kept for the listener, while the
    // field gets the typed cast.
    view = Utils.findRequiredView(source, R.id.tv_sure_select, "field 'tvSureSelect' and method 'onClick'");
    target.tvSureSelect = Utils.castView(view, R.id.tv_sure_select, "field 'tvSureSelect'", TextView.class);
    viewSureSelect = view;
    // DebouncingOnClickListener ignores a second tap that arrives before its re-enable post runs
    // on the main thread. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the activity must tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.viewAddressLine = Utils.findRequiredView(source, R.id.view_address_line, "field 'viewAddressLine'");
    target.etServiceTel = Utils.findRequiredViewAsType(source, R.id.et_service_tel, "field 'etServiceTel'", EditText.class);
    // The id is tv_service_address, but it is looked up and cast as an EditText.
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aiv_service_type, "field 'aivServiceType' and method 'onClick'");
    target.aivServiceType = Utils.castView(view, R.id.aiv_service_type, "field 'aivServiceType'", AppointmentInfoView.class);
    viewServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_select_store, "field 'aivSelectStore' and method 'onClick'");
    target.aivSelectStore = Utils.castView(view, R.id.aiv_select_store, "field 'aivSelectStore'", AppointmentInfoView.class);
    viewSelectStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_select_person, "field 'aivSelectPerson' and method 'onClick'");
    target.aivSelectPerson = Utils.castView(view, R.id.aiv_select_person, "field 'aivSelectPerson'", AppointmentInfoView.class);
    viewSelectPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_select_person_time, "field 'aivSelectPersonTime' and method 'onClick'");
    target.aivSelectPersonTime = Utils.castView(view, R.id.aiv_select_person_time, "field 'aivSelectPersonTime'", AppointmentInfoView.class);
    viewSelectPersonTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the whole RelativeLayout is the click target, not a child view inside it.
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rl_project' and method 'onClick'");
    target.rl_project = Utils.castView(view, R.id.rl_project, "field 'rl_project'", RelativeLayout.class);
    viewProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These store-card views are display-only, so they get a field but no listener.
    target.tv_timeMin = Utils.findRequiredViewAsType(source, R.id.tv_timeMin, "field 'tv_timeMin'", TextView.class);
    target.tv_storeTotal = Utils.findRequiredViewAsType(source, R.id.tv_storeTotal, "field 'tv_storeTotal'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", TTImageView.class);
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    target.tv_businessTime = Utils.findRequiredViewAsType(source, R.id.tv_businessTime, "field 'tv_businessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The distance text is clickable as well as displayed. Its clicks reach the same onClick as
    // the address.
    view = Utils.findRequiredView(source, R.id.tv_distanceMeters, "field 'tv_distanceMeters' and method 'onClick'");
    target.tv_distanceMeters = Utils.castView(view, R.id.tv_distanceMeters, "field 'tv_distanceMeters'", TextView.class);
    viewDistanceMeters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_project_image = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'iv_project_image'", ImageView.class);
    // Bound only for its click. The activity gets no field for ll_store, and the reference lives
    // only in viewStore.
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_service, "method 'onClick'");
    viewSelectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like ll_store and tv_select_service, tv_tel carries a listener with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
    viewTel = view;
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
    AppointmentGoActivity target = this.target;
    // A second call throws instead of silently nulling again, which exposes double teardown in the
    // activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding is already marked as cleared while the
    // rest of the method runs.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after teardown.
    target.titleBar = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_money_go = null;
    target.tv_money_left = null;
    target.tvNumber = null;
    target.tvSureSelect = null;
    target.tvDistance = null;
    target.llAddress = null;
    target.viewAddressLine = null;
    target.etServiceTel = null;
    target.tvServiceAddress = null;
    target.aivServiceType = null;
    target.aivSelectStore = null;
    target.aivSelectPerson = null;
    target.aivSelectPersonTime = null;
    target.rl_project = null;
    target.tv_timeMin = null;
    target.tv_storeTotal = null;
    target.iv_logo = null;
    target.tv_storeName = null;
    target.tv_businessTime = null;
    target.tv_address = null;
    target.tv_distanceMeters = null;
    target.iv_project_image = null;

    // Each anonymous listener captures target. Removing it stops a view that outlives the binding
    // from still calling into the activity.
    viewSureSelect.setOnClickListener(null);
    viewSureSelect = null;
    viewServiceType.setOnClickListener(null);
    viewServiceType = null;
    viewSelectStore.setOnClickListener(null);
    viewSelectStore = null;
    viewSelectPerson.setOnClickListener(null);
    viewSelectPerson = null;
    viewSelectPersonTime.setOnClickListener(null);
    viewSelectPersonTime = null;
    viewProject.setOnClickListener(null);
    viewProject = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewDistanceMeters.setOnClickListener(null);
    viewDistanceMeters = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewSelectService.setOnClickListener(null);
    viewSelectService = null;
    // The last of the eleven clickable views. After this the binding keeps no views and no
    // activity reference.
    viewTel.setOnClickListener(null);
    viewTel = null;
  }
}
