/*
 * Handles a tap on a whole row. The tap goes through the same click aspect as the check box: the
 * aspect receives an ItemClickClosure and runs onClickBody, which selects or clears this row's
 * bean through the presenter's view. The join point static part is created in the static
 * initializer before any click.
 */
package com.rennofen.user.mrb.contract.appointment;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final SelectProjectAdapter adapter;
    final AppointmentProjectBean bean;

    ItemClickListener(SelectProjectAdapter adapter, AppointmentProjectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the woven click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The array order must match the indices ItemClickClosure.run casts from: 0 listener,
            // 1 view, 2 join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, escapes onClick unwrapped through the unchecked
            // generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ItemClickListener listener, View view, JoinPoint joinPoint) {
        // Has the same toggle rule as the check box. A row whose id equals the selected id sends
        // null, and any other row sends itself as the new selection.
        if (listener.adapter.selectedBean != null && listener.bean.getId() == listener.adapter.selectedBean.getId()) {
            listener.adapter.presenter.getView().setSelect(listener.adapter.items, null);
        } else {
            listener.adapter.presenter.getView().setSelect(listener.adapter.items, listener.bean);
        }
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SelectProjectContract.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.appointment.ItemClickListener", "android.view.View", "v", "", "void"), 115);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
