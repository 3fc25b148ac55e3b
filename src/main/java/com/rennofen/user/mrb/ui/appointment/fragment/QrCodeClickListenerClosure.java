/*
 * Runs the QR click body for ClickAspect: run ignores its argument, unpacks the stored listener,
 * view and join point, calls onClickBody and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrCodeClickListenerClosure extends AroundClosure {
    public QrCodeClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QrCodeClickListener.onClickBody((QrCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
