/*
 * Holds the listener, the clicked view and the join point so that ClickAspect's around advice can
 * call ProjectMoreClickListener.onClickBody when it proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body from inside the click aspect's around advice.
public class ProjectMoreClickListener$OnClickClosure extends AroundClosure {
   public ProjectMoreClickListener$OnClickClosure(Object[] arguments) {
      super(arguments);
   }

   @Override
   public Object run(Object[] arguments) {
      // Slots 0 to 2 follow the order onClick packs them in; any other order would fail these
      // casts.
      Object[] state = this.state;
      ProjectMoreClickListener listener = (ProjectMoreClickListener)state[0];
      ProjectMoreClickListener.onClickBody(listener, (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
