/*
 * Holds the arguments of one onClick call so the click aspect can run the real click body later;
 * run ignores its own argument and unpacks the stored state instead.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentSelectStoreActivity$SelectClickClosure extends AroundClosure {
    public AppointmentSelectStoreActivity$SelectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onClick: activity, then view, then join
        // point.
        AppointmentSelectStoreActivity.onClick_aroundBody0((AppointmentSelectStoreActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
