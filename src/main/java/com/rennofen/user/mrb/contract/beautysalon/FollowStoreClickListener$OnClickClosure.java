/*
 * Runs the follow-store click body for ClickAspect's around advice, unpacking listener, view and
 * join point from the state array at indices 0, 1 and 2, and returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowStoreClickListener$OnClickClosure extends AroundClosure {
    public FollowStoreClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowStoreClickListener.onClickBody((FollowStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
