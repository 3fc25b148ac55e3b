/*
 * Connects the cancel dialog's layout to its fields: the constructor finds tv_money, tv_cancel and
 * tv_sure in the inflated view, assigns them to the dialog and routes both button clicks to
 * onWidgtClick. unbind reverses this once, clearing the fields and the click listeners.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AppointmentCancelDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private AppointmentCancelDialog target;

    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public AppointmentCancelDialog_ViewBinding(final AppointmentCancelDialog target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // A missing view id makes this throw, with the description string in the message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onWidgtClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener helps keep a quick double tap from firing onWidgtClick twice,
        // for example running the confirm action two times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgtClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onWidgtClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgtClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentCancelDialog target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvCancel = null;
        target.tvSure = null;

        // Detaching the listeners stops the views from holding the anonymous listeners that
        // reference the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
