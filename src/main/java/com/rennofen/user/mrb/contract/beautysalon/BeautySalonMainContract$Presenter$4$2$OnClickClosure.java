package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body from inside the click aspect's around advice.
public class BeautySalonMainContract$Presenter$4$2$OnClickClosure extends AroundClosure {
   public BeautySalonMainContract$Presenter$4$2$OnClickClosure(Object[] arguments) {
      super(arguments);
   }

   @Override
   public Object run(Object[] arguments) {
      Object[] state = this.state;
      // Indices 0, 1 and 2 follow the array built in onClick. The run arguments are unused.
      BeautySalonMainContract$Presenter$4$2 listener = (BeautySalonMainContract$Presenter$4$2)state[0];
      BeautySalonMainContract$Presenter$4$2.onClickBody(listener, (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
