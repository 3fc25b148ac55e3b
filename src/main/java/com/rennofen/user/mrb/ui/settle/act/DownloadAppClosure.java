/*
 * Holds one click's listener, view and join point for ClickAspect's around advice and, when run,
 * calls DownloadAppClickListener's click body with them.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadAppClosure extends AroundClosure {
    public DownloadAppClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadAppClickListener.onClickAroundBody((DownloadAppClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
