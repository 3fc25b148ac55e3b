package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessDistrictActivity$8$AjcClosure1 extends AroundClosure {
    public BusinessDistrictActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are read in the order onClick packs them: listener, view, join point. Both sides
        // must change together.
        Object[] state = this.state;
        BusinessDistrictActivity$8.onClickBody((BusinessDistrictActivity$8) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
