/*
 * Fills PhoneErrorFragment's view fields from an inflated layout and routes submit taps to the
 * fragment's onClick. unbind undoes all of this. Each view is looked up by id and must exist with
 * the stated type, or binding fails. The submit view is kept so unbind can detach its listener.
 * unbind clears target first, so it works once and throws on a second call.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class PhoneErrorFragment_ViewBinding implements Unbinder {
  private PhoneErrorFragment target;

  private View tvSubmitView;

  @UiThread
  public PhoneErrorFragment_ViewBinding(final PhoneErrorFragment target, View source) {
    this.target = target;

    View view;
    target.tvTypeNameTs = Utils.findRequiredViewAsType(source, R.id.tv_type_name_ts, "field 'tvTypeNameTs'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    // The submit view is fetched untyped once, so the same instance serves the tvSubmit field, the
    // listener and the saved tvSubmitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The anonymous listener captures target, so clicks reach the fragment only while this
    // listener stays attached.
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
    PhoneErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeNameTs = null;
    target.etPhone = null;
    target.rcvImage = null;
    target.tvTs = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's hold on the fragment it captured in the
    // constructor.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
