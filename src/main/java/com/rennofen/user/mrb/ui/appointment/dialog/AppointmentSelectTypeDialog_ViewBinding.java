/*
 * Butter Knife binding for AppointmentSelectTypeDialog: the constructor finds the list and cancel
 * views in the inflated layout and stores them in the dialog's fields. It also sends cancel taps
 * through a debouncing listener to onWidgtClick, and unbind undoes all of this once.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AppointmentSelectTypeDialog_ViewBinding implements Unbinder {
    private AppointmentSelectTypeDialog target;

    /**
     * Kept only so unbind can detach the click listener from the cancel view.
     */
    private View tvCancelView;

    @UiThread
    public AppointmentSelectTypeDialog_ViewBinding(AppointmentSelectTypeDialog target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        View view;
        // This is a required lookup: if the view is missing, Butter Knife throws here and names
        // the field in the message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onWidgtClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentSelectTypeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail the null check above instead of running
        // twice.
        this.target = null;

        target.rcv = null;
        target.tvCancel = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
