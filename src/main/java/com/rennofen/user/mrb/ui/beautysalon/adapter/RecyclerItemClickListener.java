/*
 * Row click listener that routes each click through ClickAspect before passing it to the adapter's
 * item click callback, using the position captured at bind time. onClick packs itself, the view
 * and a join point into a closure and calls aroundClick, which decides whether the body
 * onClick_aroundBody0 runs. The static initializer builds the join point's static part before any
 * click can occur.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclerItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclerBaseAdapter.java", RecyclerItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.adapter.RecyclerItemClickListener", "android.view.View", "v", "", "void"), 52);
    }

    final RecyclerBaseAdapter adapter;

    RecyclerItemClickListener(RecyclerBaseAdapter recyclerBaseAdapter, int i) {
        this.adapter = recyclerBaseAdapter;
        this.position = i;
    }

    static final void onClick_aroundBody0(RecyclerItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.mClickListener.onItemClick(v, listener.position);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new RecyclerItemClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable from the aspect unchanged, checked exceptions included, without onClick
     * having to declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
