/*
 * Binds the activity's view fields by looking each id up in a source view and casting it, and
 * routes the confirm button's clicks to the activity's onClick through a debouncing listener.
 * unbind clears every bound field and the click listener, and can run only once.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AppointmentSelectPersonActivity_ViewBinding implements Unbinder {
  private AppointmentSelectPersonActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View view7f0907ae;

  @UiThread
  public AppointmentSelectPersonActivity_ViewBinding(AppointmentSelectPersonActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set for
    // the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectPersonActivity_ViewBinding(final AppointmentSelectPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the source or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TTImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The confirm button is looked up once and used both as the field and as the click source, so
    // its description names both.
    view = Utils.findRequiredView(source, R.id.tv_sure_select, "field 'tvSureSelect' and method 'onClick'");
    target.tvSureSelect = Utils.castView(view, R.id.tv_sure_select, "field 'tvSureSelect'", TextView.class);
    view7f0907ae = view;
    // DebouncingOnClickListener ignores clicks until its reset, posted after a handled click, has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SearchView.class);
    target.llSstore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llSstore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectPersonActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivImage = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.rbStore = null;
    target.tvServiceNumber = null;
    target.ivRight = null;
    target.ivLocation = null;
    target.tvAdress = null;
    target.tvDistance = null;
    target.tvPersonNumber = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSureSelect = null;
    target.sv = null;
    target.llSstore = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    view7f0907ae.setOnClickListener(null);
    view7f0907ae = null;
  }
}
