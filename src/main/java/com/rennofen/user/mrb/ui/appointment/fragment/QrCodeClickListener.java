/*
 * Handles taps on the QR code area of a state 2 card. Through the same closure-and-aspect
 * wrapping, onClickBody shows an AppointmentQrCodeDialog built from the bean's service code,
 * reservation number, project image and name, and affiliated store name. The dialog is shown
 * through the activity's support fragment manager.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentQrCodeDialog;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrCodeClickListener implements View.OnClickListener {
    /**
     * Reached for its fragment, whose activity hosts the dialog.
     */
    final ProjectItemAdapter adapter;
    final AppointmentDetailsBean data;

    QrCodeClickListener(ProjectItemAdapter adapter, AppointmentDetailsBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    /**
     * 二维码
     */
    @Override
    public void onClick(View v) {
        try {
            // The state order is listener, view, join point, and QrCodeClickListenerClosure.run
            // reads them by those indexes.
            ClickAspect.aspectOf().aroundClick(new QrCodeClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(QrCodeClickListener qrCodeClickListener, View v, JoinPoint joinPoint) {
        // Needs the fragment to be attached, since the dialog is shown on getActivity()'s support
        // fragment manager.
        AppointmentQrCodeDialog.newInstance(qrCodeClickListener.data.getServiceCode(),
                qrCodeClickListener.data.getReservationNo(), qrCodeClickListener.data.getProjectImage(),
                qrCodeClickListener.data.getProjectName(), qrCodeClickListener.data.getAffStoreName())
                .show(qrCodeClickListener.adapter.fragment.getActivity().getSupportFragmentManager());
    }

    /**
     * The erased cast lets the caught Throwable escape unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built at class load, before the first click reads it.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", QrCodeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.QrCodeClickListener", "android.view.View", "v", "", "void"), 406);
    }
}
