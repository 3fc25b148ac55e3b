/*
 * Carries the listener, clicked view and join point for an album click, and when ClickAspect
 * proceeds, run casts them in that order and calls AlbumClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumClickClosure extends AroundClosure {
    public AlbumClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = this.state;
        AlbumClickListener.handleClick((AlbumClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
