/*
 * An AspectJ around-closure that replays a click: run reads the listener from state slot 0 and the
 * view from slot 1, ignores its own args parameter, and calls onClick.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class CertificatePhotoClickListener$AjcClosure1 extends AroundClosure {
    public CertificatePhotoClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((CertificatePhotoClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
