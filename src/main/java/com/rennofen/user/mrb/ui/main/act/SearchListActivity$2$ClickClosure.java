package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchListActivity$2$ClickClosure extends AroundClosure {

    public SearchListActivity$2$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The state order must match the array built in SearchListActivity$2.onClick: listener,
        // view, join point.
        SearchListActivity$2.onClickBody((SearchListActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
