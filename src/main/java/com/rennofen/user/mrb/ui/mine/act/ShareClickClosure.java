/*
 * Wraps a share-button click as a closure over the listener, the clicked view and its join point,
 * so an around-click advice can run showShareDialog with them. Its state array order must match
 * the one ShareClickListener builds.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {
    public ShareClickClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] params){
        Object[] state = this.state;
        ShareClickListener.showShareDialog((ShareClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
