/*
 * Carries the more-listener, the clicked view and the join point, so the click aspect can invoke
 * the listener's body when it proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeauticianMoreClickListener$AjcClosure1 extends AroundClosure {
    public BeauticianMoreClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes follow the array order built in BeauticianMoreClickListener.onClick.
        BeauticianMoreClickListener.onClickBody((BeauticianMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
