/*
 * Connects a BeautyPersonMainActivity to its layout: the constructor looks up each required view
 * by id, stores it in the matching field of the activity, and attaches click listeners to six
 * views that all forward to the activity's single onClick(View). The class keeps its own
 * references to the target and to the clickable views so that unbind() can later null the
 * activity's fields and detach every listener. A binding is released once; a second unbind()
 * throws.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BeautyPersonMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private BeautyPersonMainActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind() still needs
   * them to remove listeners after it has nulled the activity's fields; tvCertificateMoreView has
   * no activity field at all.
   */
  private View ivReturnView;

  private View ivMsgView;

  private View ivFollowView;

  private View tvSharePersonView;

  private View tvServiceStoreView;

  private View tvCertificateMoreView;

  @UiThread
  public BeautyPersonMainActivity_ViewBinding(BeautyPersonMainActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this runs; otherwise the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyPersonMainActivity_ViewBinding(final BeautyPersonMainActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is absent or the view has another type, so a layout change that drops or retypes a
    // view fails here at bind time rather than later as a null reference.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", TTImageView.class);
    View view;
    // A view that both fills a field and takes a click is found once, then cast, so the same
    // object lands in the activity field and in ivReturnView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click's re-enable
    // step has run, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick with the clicked view as argument, so any
        // per-button behaviour there has to be chosen from that view.
        target.onClick(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", TTImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", MrbStringFormatTextView.class);
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tabLayoutItem = Utils.findRequiredViewAsType(source, R.id.tabLayout_item, "field 'tabLayoutItem'", MySlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'tvStarScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_person, "field 'tvSharePerson' and method 'onClick'");
    target.tvSharePerson = Utils.castView(view, R.id.tv_share_person, "field 'tvSharePerson'", TextView.class);
    tvSharePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_store, "field 'tvServiceStore' and method 'onClick'");
    target.tvServiceStore = Utils.castView(view, R.id.tv_service_store, "field 'tvServiceStore'", TextView.class);
    tvServiceStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceProject = Utils.findRequiredViewAsType(source, R.id.tv_service_project, "field 'tvServiceProject'", TextView.class);
    target.rcvProject = Utils.findRequiredViewAsType(source, R.id.rcv_project, "field 'rcvProject'", RecyclerView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.tvTypeDetails = Utils.findRequiredViewAsType(source, R.id.tv_type_details, "field 'tvTypeDetails'", TextView.class);
    target.recCertificate = Utils.findRequiredViewAsType(source, R.id.rec_certificate, "field 'recCertificate'", RecyclerView.class);
    target.llGoodAt = Utils.findRequiredViewAsType(source, R.id.ll_good_at, "field 'llGoodAt'", LinearLayout.class);
    target.llTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_type_details, "field 'llTypeDetails'", LinearLayout.class);
    target.llPersonCertificate = Utils.findRequiredViewAsType(source, R.id.ll_person_certificate, "field 'llPersonCertificate'", LinearLayout.class);
    target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    // The field name and the id differ here: tvErrorMsg receives the view whose id is tv_msg, so
    // renaming either side must keep this pairing in step.
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.titlBar2 = Utils.findRequiredViewAsType(source, R.id.title_bar2, "field 'titlBar2'", MyCommonTitleBar.class);
    // Only the click is bound for this view; the activity has no field for it, so its sole
    // reference from this binding lives in tvCertificateMoreView.
    view = Utils.findRequiredView(source, R.id.tv_certificate_more, "method 'onClick'");
    tvCertificateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the activity's view fields and
   * these listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second call sees
    // null and throws instead of clearing twice.
    BeautyPersonMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that reads any of these fields after unbind() sees null.
    target.layout = null;
    target.titleBar = null;
    target.appbar = null;
    target.ivBg = null;
    target.ivReturn = null;
    target.ivHead = null;
    target.tvName = null;
    target.rbStore = null;
    target.tvServiceNumber = null;
    target.rlDetails = null;
    target.ivMsg = null;
    target.ivFollow = null;
    target.tvNotice = null;
    target.tabLayoutItem = null;
    target.vp = null;
    target.tvStarScore = null;
    target.tvSharePerson = null;
    target.tvServiceStore = null;
    target.tvServiceProject = null;
    target.rcvProject = null;
    target.tvWork = null;
    target.tvGoodAt = null;
    target.tvTypeDetails = null;
    target.recCertificate = null;
    target.llGoodAt = null;
    target.llTypeDetails = null;
    target.llPersonCertificate = null;
    target.rlDown = null;
    target.tvErrorMsg = null;
    target.tvOther = null;
    target.titlBar2 = null;

    // Removing each listener drops the anonymous class that captured target; the stored view
    // reference is then cleared, so these fields are non-null only between construction and
    // unbind().
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    tvSharePersonView.setOnClickListener(null);
    tvSharePersonView = null;
    tvServiceStoreView.setOnClickListener(null);
    tvServiceStoreView = null;
    tvCertificateMoreView.setOnClickListener(null);
    tvCertificateMoreView = null;
  }
}
