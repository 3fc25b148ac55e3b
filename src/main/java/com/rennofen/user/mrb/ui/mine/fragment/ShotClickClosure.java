/*
 * Holds the listener, view and join point packed by ShotClickListener.onClick; run ignores its
 * argument and passes those three to the body that starts the save.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShotClickClosure extends AroundClosure {

    public ShotClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShotClickListener.onClick_aroundBody0((ShotClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
