/*
 * Around-advice closure for the fragment's dialog buttons: when the click aspect proceeds, it
 * unpacks the fragment, clicked view and join point from its state and calls
 * OrderPayedCouponFragment.handleClick.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayedCouponClickClosure extends AroundClosure {

      public OrderPayedCouponClickClosure(Object[] args) {
          super(args);
      }

      @Override
     public Object run(Object[] args) {
          Object[] state = this.state;
          OrderPayedCouponFragment.handleClick((OrderPayedCouponFragment) state[0], (View)state[1], (JoinPoint)state[2]);
          return null;
      }
  }
