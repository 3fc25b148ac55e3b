/*
 * Connects the QR code dialog's layout to its fields: the constructor assigns seven views,
 * including the card captured on save, and routes clicks on tv_save and iv_close to onWidgtClick
 * through debouncing listeners. unbind clears the fields and both listeners and may run only once
 * per binding.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class AppointmentQrCodeDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; null means the bindings were already cleared.
     */
    private AppointmentQrCodeDialog target;

    private View ivCloseView;
    private View tvSaveView;

    @UiThread
    public AppointmentQrCodeDialog_ViewBinding(final AppointmentQrCodeDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", TTImageView.class);
        target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onWidgtClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgtClick(p0);
            }
        });
        // Must be bound because the save click passes this card to savePic as the view to capture.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.iv_project_image = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'iv_project_image'", TTImageView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);

        // iv_close has no field on the dialog, so it is bound only for its click and kept here so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onWidgtClick'");
        ivCloseView = view;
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
        AppointmentQrCodeDialog target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;
        target.tvQrcode = null;
        target.tvSave = null;
        target.mCardView = null;
        target.iv_project_image = null;
        target.tv_project_name = null;
        target.tv_storeName = null;

        // Removing the listeners keeps these views from referencing the dialog through the
        // anonymous listeners.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
