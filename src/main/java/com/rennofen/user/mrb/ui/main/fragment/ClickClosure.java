/*
 * Carries the fragment, the clicked view and the click join point through ClickAspect, so that
 * when the aspect proceeds, run unpacks them in that order and calls
 * ProjectSearchFragment.handleClick.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面放行后执行原始的点击处理
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProjectSearchFragment outer = (ProjectSearchFragment) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ProjectSearchFragment.handleClick(outer, view, joinPoint);
        return null;
    }
}
