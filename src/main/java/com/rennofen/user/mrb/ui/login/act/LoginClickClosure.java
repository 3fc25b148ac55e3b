/*
 * Closure that ClickAspect runs for a login click; run ignores its argument and passes the stored
 * activity, view and join point to LoginActivity.handleClick.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClickClosure extends AroundClosure {
    public LoginClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.handleClick((LoginActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
