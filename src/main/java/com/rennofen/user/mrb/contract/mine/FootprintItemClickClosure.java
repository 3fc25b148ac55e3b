/*
 * Passes a browse-history row click to ClickAspect as an around closure. Its run method ignores
 * its argument, takes the listener, view and join point stored at construction, and calls the
 * listener's click body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FootprintItemClickClosure extends AroundClosure {
    public FootprintItemClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override  //  org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        FootprintItemClickListener.onClick_aroundBody0((FootprintItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
