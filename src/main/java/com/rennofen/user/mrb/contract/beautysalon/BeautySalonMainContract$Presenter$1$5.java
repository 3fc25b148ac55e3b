package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the host activity when clicked.
 */
class BeautySalonMainContract$Presenter$1$5 implements View.OnClickListener {
     final /* synthetic */ BeautySalonMainContract$Presenter$1 this$1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", BeautySalonMainContract$Presenter$1$5.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeautySalonMainContract$Presenter$1$5", "android.view.View", "v", "", "void"), 421);
    }

    BeautySalonMainContract$Presenter$1$5(BeautySalonMainContract$Presenter$1 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point names this listener as both this and target and carries the clicked
            // view as its only argument.
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new BeautySalonMainContract$Presenter$1$5$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The presenter's view must implement BeautySalonMainContract.View, or this cast fails when
     * the user clicks.
     */
    static final void onClickBody(BeautySalonMainContract$Presenter$1$5 listener, View v, JoinPoint jp) {
        ((BeautySalonMainContract.View) listener.this$1.presenter.getView()).getContextActivity().finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
