/*
 * Holds the listener, the clicked view and the join point in its state array. When the around
 * advice proceeds, it passes them to ProjectBuyClickListener.onClickBody.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectBuyClickClosure extends AroundClosure {

    public ProjectBuyClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProjectBuyClickListener.onClickBody((ProjectBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
