/*
 * Click handler that asks for calendar permission before acting. onClick routes through
 * ClickAspect's around advice via a closure, and onClickBody runs only when that advice proceeds.
 * onClickBody passes the presenter's activity to PermissionUtil.requestCalendarPermission with a
 * SeckillRemindPermissionListener wrapping this listener, so the follow-up work happens in that
 * callback. The join-point descriptor is built once in the static initializer.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SeckillRemindClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ProjectHeaderAdapter adapter;

    /**
     * This is the view holder of the row bound to this listener, and
     * SeckillRemindPermissionListener can reach it through the listener it wraps.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    SeckillRemindClickListener(ProjectHeaderAdapter adapter, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.holder = baseViewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailContract.java", SeckillRemindClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.SeckillRemindClickListener", "android.view.View", "v", "", "void"), 832);
    }

    static final void onClickBody(SeckillRemindClickListener listener, View v, JoinPoint joinPoint) {
        PermissionUtil.requestCalendarPermission(listener.adapter.presenter.getView().getContextActivity(), new SeckillRemindPermissionListener(listener));
    }

    @Override
    public void onClick(View v) {
        try {
            // The packing order must match the indices the closure reads in run.
            ClickAspect.aspectOf().aroundClick(new SeckillRemindClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows anything the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
