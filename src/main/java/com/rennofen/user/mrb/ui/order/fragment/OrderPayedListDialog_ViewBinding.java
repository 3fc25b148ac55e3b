/*
 * Binds the views of OrderPayedListDialog from a root view and sends clicks on its cancel and
 * submit buttons to the dialog's onWidgtClick. The constructor fills the dialog's fields and
 * installs the listeners. unbind later clears those fields and listeners. The binding is
 * single-use: after one unbind, any further call throws.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class OrderPayedListDialog_ViewBinding implements Unbinder {
    private com.rennofen.user.mrb.ui.order.fragment.OrderPayedListDialog target;
    /**
     * Each button is kept here so unbind can remove its listener after the dialog's own fields
     * have been cleared.
     */
    private View btnCancelView;
    private View btnSubmitView;

    @UiThread
    public OrderPayedListDialog_ViewBinding(final com.rennofen.user.mrb.ui.order.fragment.OrderPayedListDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // RecyclerView, so a mismatched layout fails at bind time.
        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onWidgtClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        this.btnCancelView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one's
        // handling is released, so a double tap triggers only one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Both buttons call the same handler, which must tell them apart by the clicked
                // view's id.
                target.onWidgtClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onWidgtClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onWidgtClick(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        com.rennofen.user.mrb.ui.order.fragment.OrderPayedListDialog target = this.target;
        // A second unbind, or an unbind on a binding that was never used, ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcv_order = null;
            target.btn_cancel = null;
            target.btn_submit = null;
            this.btnCancelView.setOnClickListener(null);
            this.btnCancelView = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
        }
    }
}
