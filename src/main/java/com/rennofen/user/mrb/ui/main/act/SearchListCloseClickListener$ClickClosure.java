package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchListCloseClickListener$ClickClosure extends AroundClosure {

    public SearchListCloseClickListener$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array built in SearchListCloseClickListener.onClick: listener,
        // view, join point.
        Object[] state = this.state;
        SearchListCloseClickListener.onClickBody((SearchListCloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
