/*
 * Wraps the click body of FeedbackClickSpan so that the click aspect's around advice can run it
 * later through run.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackClickSpan$OnClickClosure extends AroundClosure {
    public FeedbackClickSpan$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Reads the span, view and join point captured at construction and ignores run's own args.
        // Returns null because the click body is void.
        Object[] state = this.state;
        FeedbackClickSpan.onClickAroundBody((FeedbackClickSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
