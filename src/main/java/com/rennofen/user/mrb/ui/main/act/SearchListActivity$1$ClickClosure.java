package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchListActivity$1$ClickClosure extends AroundClosure {

    public SearchListActivity$1$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array built in SearchListActivity$1.onClick: listener,
        // view, join point.
        Object[] state = (Object[])this.state;
        SearchListActivity$1.onClickBody((SearchListActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
