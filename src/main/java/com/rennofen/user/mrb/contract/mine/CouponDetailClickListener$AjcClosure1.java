/*
 * Wraps the coupon detail click body in an AspectJ around closure, so advice that proceeds runs
 * CouponDetailClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponDetailClickListener$AjcClosure1 extends AroundClosure {
                    public CouponDetailClickListener$AjcClosure1(Object[] args) {
                        super(args);
                    }

                    @Override
                    public Object run(Object[] args) {
                        Object[] state = this.state;
                        // The state slots must follow the array order built in onClick: listener,
                        // then view, then join point. The run arguments are ignored.
                        CouponDetailClickListener.onClick_aroundBody0((CouponDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                        return null;
                    }
                }
