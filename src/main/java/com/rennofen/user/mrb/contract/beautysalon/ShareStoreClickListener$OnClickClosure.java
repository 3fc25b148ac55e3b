/*
 * Carries the share click's listener, view and join point into ClickAspect's advice; run unpacks
 * them from state in that order, calls onClickBody, and returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareStoreClickListener$OnClickClosure extends AroundClosure {
    public ShareStoreClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareStoreClickListener.onClickBody((ShareStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
