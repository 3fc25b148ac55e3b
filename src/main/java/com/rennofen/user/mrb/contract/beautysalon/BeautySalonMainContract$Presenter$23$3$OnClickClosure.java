package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body from inside the click aspect's around advice.
public class BeautySalonMainContract$Presenter$23$3$OnClickClosure extends AroundClosure {
   public BeautySalonMainContract$Presenter$23$3$OnClickClosure(Object[] arguments) {
      super(arguments);
   }

   @Override
   public Object run(Object[] arguments) {
      Object[] state = this.state;
      // The state array captured in onClick supplies the listener, view and join point in that
      // order. The run arguments go unused.
      BeautySalonMainContract$Presenter$23$3 listener = (BeautySalonMainContract$Presenter$23$3)state[0];
      BeautySalonMainContract$Presenter$23$3.onClickBody(listener, (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
