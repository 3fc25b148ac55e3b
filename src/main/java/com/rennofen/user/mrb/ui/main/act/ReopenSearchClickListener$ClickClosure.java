package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReopenSearchClickListener$ClickClosure extends AroundClosure {

    public ReopenSearchClickListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in ReopenSearchClickListener.onClick: listener,
        // view, join point.
        ReopenSearchClickListener.onClickBody((ReopenSearchClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
