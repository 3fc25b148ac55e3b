/*
 * Binds the views of MyInformationActivity: the title bar, the avatar, an editable nickname field,
 * and the account number, gender, age and submit texts. Five of them (avatar, account number,
 * gender, age and submit) are clickable and all route to the activity's single onClick. The
 * nickname field and title bar get no listener. Each clickable view is also kept here so unbind
 * can detach its listener after the activity's fields are cleared, and unbind may run only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * These five fields exist only for unbind, because the activity's own references are nulled
   * before the listeners are removed.
   */
  private View avatarClickView;

  private View accountNumberClickView;

  private View genderClickView;

  private View ageClickView;

  private View submitClickView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // The decor view is used as the source, so the activity's content view must already be set;
    // each required lookup throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onClick'");
    target.mIvUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'", TTImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname is the only editable view, and like the title bar it gets no click listener
    // here.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_account_number, "field 'mTvAccountNumber' and method 'onClick'");
    target.mTvAccountNumber = Utils.castView(view, R.id.tv_account_number, "field 'mTvAccountNumber'", TextView.class);
    accountNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onClick'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    genderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onClick'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    ageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    // Submit uses the same onClick as the other four views, so the activity's handler must tell
    // the clicks apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    // A second call throws because target is already null, so each listener below is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mIvUserAvatar = null;
    target.mTvNickname = null;
    target.mTvAccountNumber = null;
    target.mTvGender = null;
    target.mTvAge = null;
    target.tvSubmit = null;

    // Each listener holds the activity, so clearing them lets the views stop reaching it.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    accountNumberClickView.setOnClickListener(null);
    accountNumberClickView = null;
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    ageClickView.setOnClickListener(null);
    ageClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
