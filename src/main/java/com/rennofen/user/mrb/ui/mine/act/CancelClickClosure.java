/*
 * Holds the listener, view and join point that CancelClickListener.onClick packs into its state
 * array. When the click aspect's around advice calls run, it passes them to onClickAroundBody in
 * that index order and returns null.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure{
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener.onClickAroundBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
