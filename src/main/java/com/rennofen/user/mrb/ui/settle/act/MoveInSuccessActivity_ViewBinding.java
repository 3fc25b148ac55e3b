/*
 * Wires MoveInSuccessActivity's views once its layout is in place. The constructor looks up seven
 * views by id, stores each in the activity's field, and gives three of them a debouncing click
 * listener that forwards to the activity's single onClick(View). Those three views are also kept
 * in private fields so that unbind can later detach their listeners. unbind reverses the
 * constructor by clearing the activity's fields and listeners, and it can run only once per
 * binding, since a second call finds target null and throws.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MoveInSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null first, and that is how a
   * repeated unbind is detected.
   */
  private MoveInSuccessActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view; the two view fields below
   * follow the same pattern.
   */
  private View viewMoveInCall;

  private View viewMoveInStart;

  private View viewDownloadB;

  @UiThread
  public MoveInSuccessActivity_ViewBinding(MoveInSuccessActivity target) {
    // Uses the window's decor view as the search root, so the lookups below succeed only after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveInSuccessActivity_ViewBinding(final MoveInSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.moveInIv = Utils.findRequiredViewAsType(source, R.id.move_in_iv, "field 'moveInIv'", AppCompatImageView.class);
    target.moveInTv = Utils.findRequiredViewAsType(source, R.id.move_in_tv, "field 'moveInTv'", AppCompatTextView.class);
    target.moveInTips = Utils.findRequiredViewAsType(source, R.id.move_in_tips, "field 'moveInTips'", AppCompatTextView.class);
    // Finding and then casting in two steps lets the same View both fill the field and receive the
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.move_in_call, "field 'moveInCall' and method 'onClick'");
    target.moveInCall = Utils.castView(view, R.id.move_in_call, "field 'moveInCall'", AppCompatTextView.class);
    viewMoveInCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity has to tell the views apart
        // by v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_in_start, "field 'moveInStart' and method 'onClick'");
    target.moveInStart = Utils.castView(view, R.id.move_in_start, "field 'moveInStart'", AppCompatTextView.class);
    viewMoveInStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_b, "field 'tvDownloadB' and method 'onClick'");
    target.tvDownloadB = Utils.castView(view, R.id.tv_download_b, "field 'tvDownloadB'", AppCompatTextView.class);
    viewDownloadB = view;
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
    MoveInSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moveInIv = null;
    target.moveInTv = null;
    target.moveInTips = null;
    target.moveInCall = null;
    target.moveInStart = null;
    target.tvDownloadB = null;

    // Detaching the listeners drops the anonymous classes' captured reference to target, which
    // would otherwise keep the activity reachable through its views.
    viewMoveInCall.setOnClickListener(null);
    viewMoveInCall = null;
    viewMoveInStart.setOnClickListener(null);
    viewMoveInStart = null;
    viewDownloadB.setOnClickListener(null);
    viewDownloadB = null;
  }
}
