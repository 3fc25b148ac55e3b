/*
 * Connects the cancellation screen's views to the activity's fields and sends every click on the
 * six checkboxes, six reason rows and the commit button to onViewClicked. The constructor looks up
 * each view by id under a root view. It stores the checkboxes, input and title bar on the activity
 * and keeps its own reference to each clickable view. unbind reverses this by clearing the
 * activity's view fields and detaching every listener, and it may be called only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CancellationAccountActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later, including the rows that
   * have no field on the activity.
   */
  private View cbCheck1View;

  private View cbCheck2View;

  private View cbCheck3View;

  private View cbCheck4View;

  private View cbCheck5View;

  private View cbCheck6View;

  private View llReason1View;

  private View llReason2View;

  private View llReason3View;

  private View llReason4View;

  private View llReason5View;

  private View llReason6View;

  private View btnCommitView;

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    // Each checkbox is both a field and a click target. It is looked up once, cast into its field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.cb_check1, "field 'cb_check1' and method 'onViewClicked'");
    target.cb_check1 = Utils.castView(view, R.id.cb_check1, "field 'cb_check1'", CheckBox.class);
    cbCheck1View = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the re-enable step
    // it posts after a click has run on the main thread. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check2, "field 'cb_check2' and method 'onViewClicked'");
    target.cb_check2 = Utils.castView(view, R.id.cb_check2, "field 'cb_check2'", CheckBox.class);
    cbCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check3, "field 'cb_check3' and method 'onViewClicked'");
    target.cb_check3 = Utils.castView(view, R.id.cb_check3, "field 'cb_check3'", CheckBox.class);
    cbCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check4, "field 'cb_check4' and method 'onViewClicked'");
    target.cb_check4 = Utils.castView(view, R.id.cb_check4, "field 'cb_check4'", CheckBox.class);
    cbCheck4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check5, "field 'cb_check5' and method 'onViewClicked'");
    target.cb_check5 = Utils.castView(view, R.id.cb_check5, "field 'cb_check5'", CheckBox.class);
    cbCheck5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check6, "field 'cb_check6' and method 'onViewClicked'");
    target.cb_check6 = Utils.castView(view, R.id.cb_check6, "field 'cb_check6'", CheckBox.class);
    cbCheck6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field has no click handler, so it is only looked up and stored.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // Reason rows have no field on the activity. They are looked up only to attach the listener,
    // and findRequiredView still throws if a row is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_reason1, "method 'onViewClicked'");
    llReason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason2, "method 'onViewClicked'");
    llReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason3, "method 'onViewClicked'");
    llReason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason4, "method 'onViewClicked'");
    llReason4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason5, "method 'onViewClicked'");
    llReason5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason6, "method 'onViewClicked'");
    llReason6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is wired the same way. onViewClicked tells all thirteen click sources
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    CancellationAccountActivity target = this.target;
    // After a first unbind, target is already null, so a repeat call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the guard above holds even if a later step fails.
    this.target = null;

    // After unbind, any use of these fields gets null rather than a view from the old layout.
    target.mTitlebar = null;
    target.cb_check1 = null;
    target.cb_check2 = null;
    target.cb_check3 = null;
    target.cb_check4 = null;
    target.cb_check5 = null;
    target.cb_check6 = null;
    target.et_input = null;

    // Removing each listener drops that listener's reference to the activity. The stored view
    // reference is then cleared as well.
    cbCheck1View.setOnClickListener(null);
    cbCheck1View = null;
    cbCheck2View.setOnClickListener(null);
    cbCheck2View = null;
    cbCheck3View.setOnClickListener(null);
    cbCheck3View = null;
    cbCheck4View.setOnClickListener(null);
    cbCheck4View = null;
    cbCheck5View.setOnClickListener(null);
    cbCheck5View = null;
    cbCheck6View.setOnClickListener(null);
    cbCheck6View = null;
    llReason1View.setOnClickListener(null);
    llReason1View = null;
    llReason2View.setOnClickListener(null);
    llReason2View = null;
    llReason3View.setOnClickListener(null);
    llReason3View = null;
    llReason4View.setOnClickListener(null);
    llReason4View = null;
    llReason5View.setOnClickListener(null);
    llReason5View = null;
    llReason6View.setOnClickListener(null);
    llReason6View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
