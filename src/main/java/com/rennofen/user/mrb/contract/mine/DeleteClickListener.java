/*
 * Removes a chosen picture from the appeal grid when its delete icon is tapped. The position is
 * captured when the cell is bound. The tap goes through ClickAspect.aroundClick with a closure,
 * which calls onClickBody. That method removes the entry from the adapter's shared list, then
 * gives the shortened list to the view's updateView.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final FeedbackImageAdapter adapter;
    /**
     * Index fixed at bind time; it is only correct while the list is unchanged since that bind.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AccountAppealContract.java", DeleteClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.DeleteClickListener", "android.view.View", "view", "", "void"), 156);
    }

    DeleteClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(DeleteClickListener listener, View view, JoinPoint joinPoint) {
        // position is an int, so this is ArrayList.remove(int), which removes by index; an index
        // at or past the list size throws IndexOutOfBoundsException.
        listener.adapter.list.remove(listener.position);
        ((AccountAppealContract.View) listener.adapter.presenter.getView()).updateView(listener.adapter.list);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aopAspectRunner.aroundClick(new DeleteClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
