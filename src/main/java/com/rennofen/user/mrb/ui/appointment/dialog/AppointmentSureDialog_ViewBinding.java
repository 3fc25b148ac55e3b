/*
 * Butter Knife binding for AppointmentSureDialog. The constructor finds each required view in the
 * inflated layout and stores it in the matching dialog field. It wraps the cancel and confirm
 * views in debouncing listeners that both call onWidgtClick, which tells them apart by view id.
 * unbind clears those fields and listeners and may run only once per binding.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AppointmentSureDialog_ViewBinding implements Unbinder {
    private AppointmentSureDialog target;

    /**
     * The clickable views are held here so unbind can still remove their listeners after the
     * dialog's fields have been nulled.
     */
    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public AppointmentSureDialog_ViewBinding(AppointmentSureDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onWidgtClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores further taps until a reset posted to the main thread
        // has run, so a quick double tap reaches onWidgtClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onWidgtClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        // Every view listed here must exist in the layout with a matching type, or construction
        // throws and names the field.
        target.tv_address_ts = Utils.findRequiredViewAsType(source, R.id.tv_address_ts, "field 'tv_address_ts'", TextView.class);
        target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentSureDialog target = this.target;
        // A second unbind finds target already null and throws instead of touching the released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvPerson = null;
        target.tvTel = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.tv_address_ts = null;
        target.ll_person = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
