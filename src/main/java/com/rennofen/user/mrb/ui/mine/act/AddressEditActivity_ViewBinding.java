/*
 * Binds the address edit form. Seven views are stored in the activity's fields, and the
 * select-address and save buttons are also stored and wired to the activity's onViewClicked.
 * References to those two buttons are kept here so unbind can remove their click listeners after
 * nulling all nine fields. unbind clears the activity reference first and throws if called again.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's own field has been nulled.
   */
  private View btSelectAddressView;

  private View btSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mEtAddressDesc = Utils.findRequiredViewAsType(source, R.id.et_address_desc, "field 'mEtAddressDesc'", EditText.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View. That one
    // instance is then used for the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.bt_select_address, "field 'mBtSelectAddress' and method 'onViewClicked'");
    // castView throws, naming the field, if the found view is not a Button.
    target.mBtSelectAddress = Utils.castView(view, R.id.bt_select_address, "field 'mBtSelectAddress'", Button.class);
    btSelectAddressView = view;
    // Clicks from either button go to the single onViewClicked, which branches on the view id. The
    // debouncing listener drops clicks that arrive before the previous click has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtLinkMan = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'mEtLinkMan'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind fails here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvAddressTitle = null;
    target.mEtAddressDesc = null;
    target.mTvAddressDetail = null;
    // Nulling the button fields does not detach their listeners; that happens below through the
    // kept references.
    target.mBtSelectAddress = null;
    target.mEtLinkMan = null;
    target.mEtPhone = null;
    target.mLlAddress = null;
    target.mBtSave = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    btSelectAddressView.setOnClickListener(null);
    btSelectAddressView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
