/*
 * Holds the activity, clicked view and join point for a screen click; when ClickAspect proceeds,
 * run casts them in that order and calls BrandStoreActivity.handleClick.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandStoreClickClosure extends AroundClosure {
    public BrandStoreClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = this.state;
        BrandStoreActivity.handleClick((BrandStoreActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
